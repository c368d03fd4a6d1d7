// Stand-in for the player engine's playlist holder of one source.
package exo;

import source.SourceBase;
import source.WrappedSource;

public final class SourceHolder {
    public final Object uid = new Object();
    public final WrappedSource source;

    /**
     * The lazy flag is ignored in this stub; the engine's holder uses it when it wraps the source.
     */
    public SourceHolder(SourceBase source, boolean lazy) {
        this.source = new WrappedSource(source);
    }
}
