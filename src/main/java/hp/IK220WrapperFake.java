package hp;

import com.Ostermiller.util.CSVParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A fake wrapper instance for test purpose, applications can run without real TMC 221 hardware. 
 * Currently values are return from a fixed graph (two dimensional float array).
 * 
 * To use a fixed graph then call
 * <code>new IK220WrapperFake(float[][] graph)</code>
 * 
 *
 */
public class IK220WrapperFake implements IK220 {

	private static final boolean REPEAT = false;

	private static final boolean FIND = true;

	private final boolean stopped[] = new boolean[2];

	// example graph for initialization
	private final float exampleGraph[][];
	
	/**
	 * Current graph position per axis.
	 * After reaching the end point of the graph the last graph position is retained.
	 */
	private final Map<Integer, Integer> axisCounter = new HashMap<Integer, Integer>();

	public IK220WrapperFake(File graphFile) {
		this.exampleGraph = getGraph(graphFile);
	}

	public IK220WrapperFake(float[][] graph) {
		this.exampleGraph = graph;
	}

	/**
	 * Reads a semicolon-separated file with x in column 0 and y in column 1. Throws an
	 * IllegalArgumentException if the file cannot be opened or read, or is empty. Rows that fail
	 * to parse or have fewer than two columns are skipped.
	 */
	private float[][] getGraph(File f) {
		CSVParser parser;
		try {
			parser = new CSVParser(new FileInputStream(f), ';');
		} catch (FileNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
		String allValues[][];
		try {
			allValues = parser.getAllValues();
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		} finally {
			try {
				parser.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (allValues == null || allValues.length == 0) {
			throw new IllegalArgumentException("Empty graph file " + f);
		}
		List<Float> xList = new ArrayList<>(allValues.length);
		List<Float> yList = new ArrayList<>(allValues.length);
		for (String values[] : allValues) {
			String xStr = values[0];
			String yStr = values.length > 1 ? values[1] : "";

			final Float x;
			final Float y;
			try {
				x = Float.parseFloat(xStr);
				y = Float.parseFloat(yStr);

				Float lastX = xList.isEmpty() ? null : xList.get(xList
						.size() - 1);
				if (lastX == null) {
					xList.add(x);
					yList.add(y);
				} else {
					Float lastY = yList.isEmpty() ? null : yList.get(yList
							.size() - 1);
					// A row is dropped when either value equals that of the previous kept row, so
					// consecutive kept rows differ on both axes.
					if (x.equals(lastX) || y.equals(lastY)) {
						// do not add the elements x, y to the list
					} else {
						xList.add(x);
						yList.add(y);
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}
		float exampleGraph[][] = new float[xList.size()][2];
		for (int i = 0; i < xList.size(); i++) {
			exampleGraph[i][0] = xList.get(i);
			exampleGraph[i][1] = yList.get(i);
		}
		return exampleGraph;
	}

	@Override
	public long[] IK220Find() {
		/*
		 * entry 0 and 1: negative values, entry 2 to 15: 0
		 */
		long ad1 = -4043968921L;
		long ad2 = -4043968920L;
		return new long[] { ad1, ad2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	}

	@Override
	public long[] IK220Find64() {
		return IK220Find();
	}

	@Override
	public boolean IK220Init(int axis) {

		// Only an axis that has already been read is rewound to the first graph row.
		if (this.axisCounter != null && axisCounter.get(axis) != null) {
			axisCounter.put(axis, 0);
		}
		// Both stop flags are cleared whatever the axis, but only axes 0 and 1 report success.
		this.stopped[0] = false;
		this.stopped[1] = false;
		return axis == 0 || axis == 1;
	}

	@Override
	public long[] IK220DllStatus() {

		return new long[] { 0L, 0L };
	}

	@Override
	public String[] IK220Version(int axis) {

		if (axis < 0 || axis > 1) {
			return null;
		}
		final String v = "V 6.0.0.0(R)";
		return new String[] { v, v, v };
	}

	@Override
	public boolean IK220Led(int axis, int mode) {

		return axis >= 0 && axis < 2;
	}

	@Override
	public boolean IK220SysLed(int card, int mode) {

		return true;
	}

	@Override
	public Double IK220Read48(int axis, int latch) {
		/*
		 * exampleGraph[][0] = l1; exampleGraph[][1] = l2;
		 */
		/*
		 * axis is 0 for l1 or 1 for l2
		 */
		Integer axisCount = this.axisCounter.get(axis);
		if (axisCount == null)
			axisCount = 0;
		// The axis selects the graph column, so only 0 and 1 index it. Graph values are in mm and
		// are returned in hardware units, e.g. 1.5 mm gives 75.
		Double val = (double) exampleGraph[axisCount][axis];

		// While stopped, repeated reads return the same row. Otherwise the counter advances and
		// stays on the last row once the end is reached.
		if (!stopped[axis]) {
			axisCount = axisCount + 1;
			if (axisCount >= this.exampleGraph.length)
				axisCount--;
			this.axisCounter.put(axis, axisCount);
		}

		return ValueConverter.mmToHWType(val);
	}

	@Override
	public boolean IK220WritePar(int axis, int parNum, int parVal) {
		return true;
	}

	@Override
	public boolean IK220Reset(int axis) {

		//Set to 0 logic
		IK220Stop(axis);
		// Read while stopped so the counter does not advance; the result is the current position
		// in mm, rounded to three places.
		Double hwValue = IK220Read48(axis, 0);
		float resetDifference = ValueConverter.round(ValueConverter.hwtypeToMM(hwValue).floatValue(),DECIMALS);
		IK220Start(axis);
		
		// Shifting the whole column makes the current row read 0. This changes the graph array
		// itself, including one passed to the constructor.
		for(int i = 0 ; i < exampleGraph.length; i++){
			exampleGraph[i][axis] = exampleGraph[i][axis] - resetDifference;
		}

		return true;
	}

	@Override
	public boolean IK220Start(int axis) {

		if (axis >= 0 && axis < 2) {
			this.stopped[axis] = false;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean IK220Stop(int axis) {

		if (axis >= 0 && axis < 2) {
			this.stopped[axis] = true;
			return true;
		} else {
			return false;
		}
	}

}
