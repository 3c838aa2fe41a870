// Stand-in for the Mono for Android runtime's Runtime.register (not served by any registry). It
// binds each n_* native of a wrapper class, through JNI RegisterNatives in runtime.c, to a
// trampoline that hands the call and its arguments to the wrapper's managed peer (TypeManager)
// and its answer back to Java.
package mono.android;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public final class Runtime {
    // Trampoline shapes in runtime.c: ()V, (Object)V and (Object)Z.
    private static final int NO_ARGUMENT = 0;
    private static final int ONE_ARGUMENT = 1;
    private static final int ONE_ARGUMENT_BOOLEAN = 2;

    static {
        // A library file can be loaded by one class loader only, so each loader gets its own copy.
        try (InputStream in = Runtime.class.getResourceAsStream("libmonoruntime.so")) {
            if (in == null) {
                throw new IllegalStateException("libmonoruntime.so is not on the classpath");
            }
            Path copy = Files.createTempFile("monoruntime", ".so");
            copy.toFile().deleteOnExit();
            Files.copy(in, copy, StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Runtime() {
    }

    private static native void bind(Class<?> type, String name, String signature, int shape);

    /** Binds each line "name:signature:handler:invoker" of methods to the managed peer. */
    public static void register(String managedType, Class<?> type, String methods) {
        // managedType and the handler and invoker fields go unused here; the Mono runtime uses
        // them to reach managed code.
        for (String line : methods.split("\n")) {
            if (line.isEmpty()) {
                continue;
            }
            String[] fields = line.split(":", 4);
            bind(type, fields[0], fields[1], shapeOf(fields[1]));
        }
    }

    private static int shapeOf(String signature) {
        if (signature.equals("()V")) {
            return NO_ARGUMENT;
        }
        int end = signature.indexOf(';');
        if (signature.startsWith("(L") && end == signature.length() - 3 && signature.charAt(end + 1) == ')') {
            switch (signature.charAt(end + 2)) {
                case 'V':
                    return ONE_ARGUMENT;
                case 'Z':
                    return ONE_ARGUMENT_BOOLEAN;
                default:
                    break;
            }
        }
        // Other signatures throw here; the Mono runtime binds any.
        throw new UnsupportedOperationException("No trampoline for native signature " + signature);
    }

    // Called by the trampolines: the n_* native frame below this one names the callback.
    static Object dispatch(Object self, Object[] args) {
        String nativeName = StackWalker.getInstance().walk(frames -> frames
                .map(StackWalker.StackFrame::getMethodName)
                .filter(name -> name.startsWith("n_"))
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("Not called from a wrapper native")));
        return TypeManager.peerOf(self).invoke(nativeName.substring(2), args);
    }
}
