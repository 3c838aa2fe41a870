/* Stand-in for the Mono for Android runtime's native side: binds a wrapper's n_* natives to
   trampolines that call mono.android.Runtime.dispatch, which reaches the managed peer. */
#include <jni.h>
#include <string.h>

static jobject dispatch(JNIEnv *env, jobject self, jobject arg, jsize argc)
{
    /* Looked up on each call: every class loader (each Robolectric sandbox) has its own Runtime. */
    jclass runtime = (*env)->FindClass(env, "mono/android/Runtime");
    if (runtime == NULL)
        return NULL;
    jmethodID method = (*env)->GetStaticMethodID(env, runtime, "dispatch",
            "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
    jclass object = (*env)->FindClass(env, "java/lang/Object");
    if (method == NULL || object == NULL)
        return NULL;
    jobjectArray args = (*env)->NewObjectArray(env, argc, object, arg);
    if (args == NULL)
        return NULL;
    return (*env)->CallStaticObjectMethod(env, runtime, method, self, args);
}

static void no_argument(JNIEnv *env, jobject self)
{
    dispatch(env, self, NULL, 0);
}

static void one_argument(JNIEnv *env, jobject self, jobject arg)
{
    dispatch(env, self, arg, 1);
}

static jboolean one_argument_boolean(JNIEnv *env, jobject self, jobject arg)
{
    jobject answer = dispatch(env, self, arg, 1);
    if (answer == NULL || (*env)->ExceptionCheck(env))
        return JNI_FALSE;
    jclass type = (*env)->FindClass(env, "java/lang/Boolean");
    jmethodID value = (*env)->GetMethodID(env, type, "booleanValue", "()Z");
    return (*env)->CallBooleanMethod(env, answer, value);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass runtime, jclass type,
        jstring name, jstring signature, jint shape)
{
    static void *const trampolines[] = { no_argument, one_argument, one_argument_boolean };
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *s = (*env)->GetStringUTFChars(env, signature, NULL);
    JNINativeMethod method = { (char *) n, (char *) s, trampolines[shape] };
    (*env)->RegisterNatives(env, type, &method, 1);
    (*env)->ReleaseStringUTFChars(env, signature, s);
    (*env)->ReleaseStringUTFChars(env, name, n);
}
