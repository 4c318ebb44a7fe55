package hp;

import java.io.File;
import java.util.Properties;

public class IK220WrapperLoader {

	private static final String IK220Drv = "IK220Drv.sys";
	private static final String IK220Dll = "IK220Dll.dll";
	private static final String IK220Dll64 = "IK220Dll64.dll";

	private static final String WRAPPER_NAME_64BIT = "IK220Wrapper64.dll";
	private static final String WRAPPER_NAME_32BIT = "IK220Wrapper32.dll";

	private static boolean wrapperLoaded = false;

	/**
	 * @return <code>true</code> if and only if the wrapper was loaded
	 */
	public static boolean isWrapperLoaded() {
		return wrapperLoaded;
	}

	/**
	 * @return <code>true</code> if and only if the architecture is <code>x86</code>
	 */
	public static boolean isX86() {

		Properties sp = System.getProperties();
		String osArch = sp.getProperty("os.arch");
		if (osArch != null) {
			return osArch.equalsIgnoreCase("x86");
		}
		return false;
	}


	/**
	 * @param baseDirectory
	 *            The directory containing the <code>x86</code> / <code>x64</code> native lib directories.
	 * @return <code>true</code> if and only if the wrapper was loaded successful
	 */
	public static boolean loadIK220Dlls(File baseDirectory) throws Throwable {

		String baseDir = baseDirectory.getAbsolutePath() + File.separatorChar;

		// Native libraries come from the x86 subdirectory on a 32-bit x86 JVM and from x64
		// otherwise.
		File directory = new File(baseDir + (isX86() ? "x86" : "x64"));
		if (!directory.exists())
			throw new IllegalArgumentException("native lib directory not found: " + directory.getAbsolutePath());
		String dir = directory.getAbsolutePath() + File.separatorChar;
		// The wrapper is loaded last. Any load failure throws out of this method, and
		// wrapperLoaded stays false.
		System.load(dir + (isX86() ? IK220Dll : IK220Dll64));
		System.load(dir + IK220Drv);
		System.load(dir + (isX86() ? WRAPPER_NAME_32BIT : WRAPPER_NAME_64BIT));

		// Reached only when all three libraries loaded.
		wrapperLoaded = true;

		return wrapperLoaded;
	}

}
