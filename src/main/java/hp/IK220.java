/*
 * Declares the calls to counter cards: finding cards, setting up, starting, stopping, resetting
 * and reading an axis, writing parameters, driving LEDs, and reading versions and status.
 */
package hp;

public interface IK220 {

	/**
	 * Decimal places to which IK220WrapperFake rounds an axis reading when it resets that axis.
	 */
	int DECIMALS = 3;

	public long[] IK220Find();

	public long[] IK220Find64();

	public boolean IK220Init(int axis);

	public long[] IK220DllStatus();

	/**
	 * READ VERSION; OK - return String[], ERROR - return null
	 */
	public String[] IK220Version(int axis);

	public boolean IK220Led(int axis, int mode);

	public boolean IK220SysLed(int card, int mode);

	public Double IK220Read48(int axis, int latch);

	public boolean IK220WritePar(int axis, int parNum, int parVal);

	public boolean IK220Reset(int axis);

	public boolean IK220Start(int axis);

	public boolean IK220Stop(int axis);

}
