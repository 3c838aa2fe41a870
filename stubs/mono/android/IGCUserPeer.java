// Stand-in for the Mono for Android runtime's IGCUserPeer (not served by any registry): the
// interface that every Java callable wrapper of a managed object implements.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
