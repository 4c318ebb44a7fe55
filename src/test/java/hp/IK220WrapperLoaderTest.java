/*
 * Checks that a bad folder throws and leaves the wrapper unbound, then loads the libraries from a
 * folder.
 */
package hp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Test;

public class IK220WrapperLoaderTest {

	@Test
	public void loadsNativeLibrariesAndBindsWrapper() throws Throwable {
		try {
			IK220WrapperLoader.loadIK220Dlls(new File("src"));
			fail();
		} catch (IllegalArgumentException e) {
			assertFalse(IK220WrapperLoader.isWrapperLoaded());
		}
		// built from stubs/ik220 by the test build
		assertTrue(IK220WrapperLoader.loadIK220Dlls(new File("target/ik220")));

		// Calls each native binding once and checks only the array lengths (16 from both Find
		// calls, 2 from DllStatus, 3 from Version) or success flags, not the card values.
		IK220 card = new IK220Wrapper();
		assertEquals(16, card.IK220Find().length);
		assertEquals(16, card.IK220Find64().length);
		assertTrue(card.IK220Init(0));
		assertEquals(2, card.IK220DllStatus().length);
		assertEquals(3, card.IK220Version(0).length);
		assertTrue(card.IK220Led(0, 1));
		assertTrue(card.IK220SysLed(0, 1));
		assertNotNull(card.IK220Read48(0, 0));
		assertTrue(card.IK220WritePar(0, 1, 0));
		assertTrue(card.IK220Reset(0));
		assertTrue(card.IK220Start(0));
		assertTrue(card.IK220Stop(0));
	}
}
