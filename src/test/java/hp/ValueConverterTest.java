/*
 * Checks the scale of 50 counts per mm in both directions and rounding to three decimals for
 * double and float.
 */
package hp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValueConverterTest {

	@Test
	public void convertsCountsAndMillimetres() {
		assertEquals(2.0, ValueConverter.hwtypeToMM(100.0), 1e-9);
		assertEquals(75.0, ValueConverter.mmToHWType(1.5), 1e-9);
	}

	@Test
	public void roundsAndKeepsPrintedDecimals() {
		assertEquals(2.718, ValueConverter.round(2.71828, 3), 0.0);
		assertEquals(2.718f, ValueConverter.round(2.71828f, 3), 0.0f);
		// The expected value is the decimal 0.1, not the widened float 0.10000000149.
		assertEquals(Double.valueOf(0.1), ValueConverter.toDouble(0.1f));
	}
}
