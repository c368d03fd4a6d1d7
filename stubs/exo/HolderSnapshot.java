// Stand-in for the player engine's playlist entry as the timeline sees it.
package exo;

import source.WrappedSource;

public final class HolderSnapshot {
    public final Object uid;
    public final WrappedSource source;

    public HolderSnapshot(Object uid, WrappedSource source) {
        this.uid = uid;
        this.source = source;
    }
}
