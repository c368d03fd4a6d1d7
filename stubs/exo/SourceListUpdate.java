// Stand-in for the player engine's message that sets the playlist.
package exo;

import java.util.List;

import source.IndexShuffle;

public final class SourceListUpdate {
    public final List<SourceHolder> holders;
    public final IndexShuffle shuffle;
    public final int window;
    public final long positionUs;

    public SourceListUpdate(List<SourceHolder> holders, IndexShuffle shuffle, int window, long positionUs) {
        this.holders = holders;
        this.shuffle = shuffle;
        this.window = window;
        this.positionUs = positionUs;
    }
}
