package hp;

public class ValueConverter {

	// converter factor
	// x mm = xPos / 1 / 50

	/**
	 * 1 / 50
	 */
	private static final double HWTYPE_TO_MMRELATION = 1.0 / 50.0;

	/**
	 * Convert a value from hwtype (integer value as read from TMC 221) to mm (decimal measure)
	 * @param hwtype
	 * @return mm 
	 */
	public static Double hwtypeToMM(Double hwtype) {
		// 1 mm equals 50 hardware units, e.g. 100 units give 2.0 mm.
		return hwtype * HWTYPE_TO_MMRELATION;
	}

	/**
	 * Convert a value from mm (decimal measure) to hwType (integer value as read from TMC 221)
	 * @param mm
	 * @return hwType
	 */
	public static Double mmToHWType(Double mm) {
		return mm / HWTYPE_TO_MMRELATION;
	}

	public static double round(double value, int places) {
	    double factor = Math.pow(10, places);
	    value = value * factor;
	    // Math.round rounds to the nearest whole number, e.g. round(2.71828, 3) gives 2718 / 1000
	    // = 2.718.
	    long tmp = Math.round(value);
	    return tmp / factor;
	}

	public static float round(float value, int places) {
	    float factor = Double.valueOf(Math.pow(10, places)).floatValue();
	    value = value * factor;
	    long tmp = Math.round(value);
	    return tmp / factor;
	}
	
	public static Double toDouble(float f){
		return round(Double.valueOf(f), countDecimalPlaces(f));
	}

	/**
	 * Counts the decimal places of the value that Float.toString prints, its exponent included,
	 * e.g. 1.25f gives 2 and 1.5E-5f gives 6.
	 */
	public static int countDecimalPlaces(Float f) {
		String fs = f.toString();
		int exponent = fs.indexOf('E');
		if (exponent < 0) {
			return fs.length() - fs.indexOf('.') - 1;
		}
		return Math.max(0, exponent - fs.indexOf('.') - 1 - Integer.parseInt(fs.substring(exponent + 1)));
	}
}
