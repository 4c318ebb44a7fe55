package hp;

import java.io.File;
import java.util.Arrays;

/**
 * Example of a caller: reads both axes of a card, simulated from a graph file (x;y in mm) or
 * real through the native libraries under a folder.
 */
public class IK220Example {

	private static final int READS = 3;

	/**
	 * @param args
	 *            one argument, a graph file or the folder holding the native lib directories
	 */
	public static void main(String[] args) throws Throwable {
		if (args.length != 1) {
			System.err.println("usage: IK220Example <graph file | native lib folder>");
			System.exit(1);
		}
		File source = new File(args[0]);
		final IK220 card;
		if (source.isDirectory()) {
			IK220WrapperLoader.loadIK220Dlls(source);
			card = new IK220Wrapper();
		} else {
			card = new IK220WrapperFake(source);
		}

		System.out.println("found: " + Arrays.toString(card.IK220Find()));
		for (int axis = 0; axis < 2; axis++) {
			if (!card.IK220Init(axis)) {
				System.err.println("axis " + axis + ": IK220Init failed");
				System.exit(1);
			}
			System.out.println("axis " + axis + " version: " + Arrays.toString(card.IK220Version(axis)));
		}
		for (int axis = 0; axis < 2; axis++) {
			for (int i = 0; i < READS; i++) {
				read(card, axis, "read");
			}
		}
		card.IK220Stop(0);
		read(card, 0, "stopped");
		card.IK220Start(0);
		card.IK220Reset(0);
		read(card, 0, "reset");
	}

	private static void read(IK220 card, int axis, String what) {
		Double count = card.IK220Read48(axis, 0);
		double mm = ValueConverter.round(ValueConverter.hwtypeToMM(count), IK220.DECIMALS);
		System.out.println("axis " + axis + " " + what + ": " + count + " counts = " + mm + " mm");
	}
}
