/*
 * Stand-in for the IK220 counter card with its driver and DLLs, which can't be had here.
 * It implements the native methods of hp.IK220Wrapper as one card with two axes, 0 and 1,
 * whose counts move on by a fixed step with each read while the axis runs.
 */
#include <jni.h>

#define AXES 2
#define STEP 50.0

static double count[AXES];
static int stopped[AXES];

static int hasAxis(jint axis) {
	return axis >= 0 && axis < AXES;
}

static jboolean setStopped(jint axis, int value) {
	if (!hasAxis(axis)) {
		return JNI_FALSE;
	}
	stopped[axis] = value;
	return JNI_TRUE;
}

static jlongArray newLongs(JNIEnv *env, jsize length, const jlong *values) {
	jlongArray array = (*env)->NewLongArray(env, length);
	if (array != NULL) {
		(*env)->SetLongArrayRegion(env, array, 0, length, values);
	}
	return array;
}

JNIEXPORT jlongArray JNICALL Java_hp_IK220Wrapper_IK220Find(JNIEnv *env, jobject self) {
	jlong found[16] = { 0x220, 0x221 };
	return newLongs(env, 16, found);
}

JNIEXPORT jlongArray JNICALL Java_hp_IK220Wrapper_IK220Find64(JNIEnv *env, jobject self) {
	return Java_hp_IK220Wrapper_IK220Find(env, self);
}

JNIEXPORT jboolean JNICALL Java_hp_IK220Wrapper_IK220Init(JNIEnv *env, jobject self, jint axis) {
	return setStopped(axis, 0);
}

JNIEXPORT jlongArray JNICALL Java_hp_IK220Wrapper_IK220DllStatus(JNIEnv *env, jobject self) {
	jlong status[2] = { 0, 0 };
	return newLongs(env, 2, status);
}

JNIEXPORT jobjectArray JNICALL Java_hp_IK220Wrapper_IK220Version(JNIEnv *env, jobject self, jint axis) {
	const char *versions[3] = { "IK220 stand-in card", "IK220 stand-in driver", "IK220 stand-in DLL" };
	jobjectArray array;
	int i;
	if (!hasAxis(axis)) {
		return NULL;
	}
	array = (*env)->NewObjectArray(env, 3, (*env)->FindClass(env, "java/lang/String"), NULL);
	for (i = 0; array != NULL && i < 3; i++) {
		(*env)->SetObjectArrayElement(env, array, i, (*env)->NewStringUTF(env, versions[i]));
	}
	return array;
}

JNIEXPORT jboolean JNICALL Java_hp_IK220Wrapper_IK220Led(JNIEnv *env, jobject self, jint axis, jint mode) {
	return hasAxis(axis) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_hp_IK220Wrapper_IK220SysLed(JNIEnv *env, jobject self, jint card, jint mode) {
	return card == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jobject JNICALL Java_hp_IK220Wrapper_IK220Read48(JNIEnv *env, jobject self, jint axis, jint latch) {
	jclass doubleClass;
	double value;
	if (!hasAxis(axis)) {
		return NULL;
	}
	value = count[axis];
	if (!stopped[axis]) {
		count[axis] += STEP;
	}
	doubleClass = (*env)->FindClass(env, "java/lang/Double");
	return (*env)->CallStaticObjectMethod(env, doubleClass,
			(*env)->GetStaticMethodID(env, doubleClass, "valueOf", "(D)Ljava/lang/Double;"), value);
}

JNIEXPORT jboolean JNICALL Java_hp_IK220Wrapper_IK220WritePar(JNIEnv *env, jobject self, jint axis, jint parNum, jint parVal) {
	return hasAxis(axis) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_hp_IK220Wrapper_IK220Reset(JNIEnv *env, jobject self, jint axis) {
	if (!hasAxis(axis)) {
		return JNI_FALSE;
	}
	count[axis] = 0;
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_hp_IK220Wrapper_IK220Start(JNIEnv *env, jobject self, jint axis) {
	return setStopped(axis, 0);
}

JNIEXPORT jboolean JNICALL Java_hp_IK220Wrapper_IK220Stop(JNIEnv *env, jobject self, jint axis) {
	return setStopped(axis, 1);
}
