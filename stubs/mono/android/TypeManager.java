// Stand-in for the Mono for Android runtime's TypeManager (not served by any registry). On a
// device, Activate creates the managed object behind a Java callable wrapper; here the managed
// side (the app's code, or the example and tests in its place) registers a peer for each managed
// type name, and Activate attaches that peer to the new wrapper.
package mono.android;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeManager {
    /** The managed side of a wrapper: gets each callback by its Java name with its arguments. */
    public interface ManagedPeer {
        Object invoke(String method, Object[] args);
    }

    private static final Map<String, ManagedPeer> registered = new ConcurrentHashMap<>();
    private static final Map<Object, ManagedPeer> activated =
            Collections.synchronizedMap(new WeakHashMap<>());

    private TypeManager() {
    }

    public static void registerPeer(String managedTypeName, ManagedPeer peer) {
        registered.put(managedTypeName, peer);
    }

    /**
     * Here signature and args go unused; the Mono runtime passes them to the managed constructor.
     */
    public static void Activate(String typeName, String signature, Object instance, Object[] args) {
        ManagedPeer peer = registered.get(typeName);
        if (peer == null) {
            throw new IllegalStateException("No managed type registered as " + typeName);
        }
        activated.put(instance, peer);
    }

    static ManagedPeer peerOf(Object instance) {
        ManagedPeer peer = activated.get(instance);
        if (peer == null) {
            throw new IllegalStateException("No managed peer activated for " + instance);
        }
        return peer;
    }
}
