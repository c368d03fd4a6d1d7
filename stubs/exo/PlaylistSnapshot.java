// Stand-in for the player engine's playlist timeline: one window a holder, live, so its duration is unknown.
package exo;

import java.util.List;

import media.TimelineData;
import media.TimelinePeriod;
import media.TimelineWindow;

import source.IndexShuffle;

import util.TimeUnits;

public final class PlaylistSnapshot implements TimelineData {
    public final List<HolderSnapshot> holders;
    public final IndexShuffle shuffle;
    public final int windowCount;

    public PlaylistSnapshot(List<HolderSnapshot> holders, IndexShuffle shuffle) {
        this.holders = holders;
        this.shuffle = shuffle;
        this.windowCount = holders.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.windowCount == 0;
    }

    @Override
    public final int getWindowCount() {
        return this.windowCount;
    }

    public final int getFirstWindowIndex(boolean shuffled) {
        return isEmpty() ? -1 : shuffled ? this.shuffle.indices[0] : 0;
    }

    @Override
    public final TimelinePeriod getPeriod(Object uid, TimelinePeriod period) {
        period.uid = uid;
        return period;
    }

    /**
     * Every window gets an unset duration and the projection argument is ignored, whereas the
     * engine fills in each window's real duration and default position.
     */
    @Override
    public final TimelineWindow getWindow(int index, TimelineWindow window, long defaultPositionProjectionUs) {
        window.uid = this.holders.get(index).uid;
        window.durationUs = TimeUnits.TIME_UNSET;
        return window;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        for (int i = 0; i < this.windowCount; i++) {
            if (this.holders.get(i).uid.equals(uid)) {
                return i;
            }
        }
        return -1;
    }
}
