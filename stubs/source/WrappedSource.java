// Stand-in for the player engine's source wrapper that a playlist holder keeps.
package source;

public final class WrappedSource {
    public final SourceBase source;

    public WrappedSource(SourceBase source) {
        this.source = source;
    }
}
