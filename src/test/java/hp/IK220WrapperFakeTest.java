/*
 * Checks the file- and array-driven fake card, which turns graph points in millimetres into counts
 * at 50 counts per mm: the first column drives axis 0 and the second drives axis 1.
 */
package hp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IK220WrapperFakeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each expected value costs one IK220Read48 call on the axis, so the order of the arguments is
	 * the order of the reads.
	 */
	private static void assertReads(IK220 card, int axis, double... counts) {
		for (double count : counts) {
			assertEquals(count, card.IK220Read48(axis, 0), 1e-6);
		}
	}

	@Test
	public void simulatesCardFromGraph() {
		IK220 card = new IK220WrapperFake(new float[][] { { 1f, 2f }, { 1.5f, 3f }, { 2f, 4f }, { 3f, 5f } });
		assertTrue(card.IK220Init(0));
		assertTrue(card.IK220Init(1));
		// Only axes 0 and 1 exist on this fake.
		assertFalse(card.IK220Init(2));

		assertReads(card, 0, 50, 75);
		assertTrue(card.IK220Stop(0));
		// While the axis is stopped, repeated reads return the same 100.
		assertReads(card, 0, 100, 100);
		assertTrue(card.IK220Start(0));
		assertReads(card, 0, 100, 150, 150);
		assertReads(card, 1, 100, 150);

		assertTrue(card.IK220Reset(1));
		// After the reset, axis 1 restarts at 0.
		assertReads(card, 1, 0, 50);

		assertFalse(card.IK220Start(2));
		assertFalse(card.IK220Stop(2));
	}

	@Test
	public void readsGraphFile() throws IOException {
		File file = folder.newFile("graph.csv");
		FileWriter writer = new FileWriter(file);
		// The line x;y is not numeric.
		writer.write("1;2\n1;3\n2;2\nx;y\n3;4\n");
		writer.close();

		IK220 card = new IK220WrapperFake(file);
		card.IK220Init(0);
		card.IK220Init(1);
		assertReads(card, 0, 50, 150, 150);
		assertReads(card, 1, 100, 200);
	}
}
