/*
 * Binds each IK220 call to a native method of the same name, so calls work only after
 * IK220WrapperLoader.loadIK220Dlls has loaded the wrapper library; before that, a call throws
 * UnsatisfiedLinkError.
 */
package hp;

/**
 * Interface for native functions.
 * 
 */
public final class IK220Wrapper implements IK220 {

	@Override
	public native long[] IK220Find();

	@Override
	public native long[] IK220Find64();

	@Override
	public native boolean IK220Init(int axis);

	@Override
	public native long[] IK220DllStatus();
	@Override
	public native String[] IK220Version(int axis);

	@Override
	public native boolean IK220Led(int axis, int mode);

	@Override
	public native boolean IK220SysLed(int card, int mode);

	@Override
	public native Double IK220Read48(int axis, int latch);

	@Override
	public native boolean IK220WritePar(int axis, int parNum, int parVal);

	@Override
	public native boolean IK220Reset(int axis);

	@Override
	public native boolean IK220Start(int axis);

	@Override
	public native boolean IK220Stop(int axis);

}
