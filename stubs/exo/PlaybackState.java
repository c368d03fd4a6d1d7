// Stand-in for the player engine's playback info: immutable, each copy takes the position anew.
package exo;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Random;

import media.PlaybackError;
import media.TimelineData;

import source.IndexShuffle;
import source.PeriodKey;

import util.TimeUnits;

public final class PlaybackState implements Cloneable {
    public TimelineData timeline = new PlaylistSnapshot(new ArrayList<>(), new IndexShuffle(new int[0], new Random(0)));
    public PeriodKey periodKey = new PeriodKey(new Object());
    public int state = 1;
    public boolean playWhenReady;
    public int suppressionReason;
    public PlaybackError error;
    public long positionUs;
    public long takenAtMs = SystemClock.elapsedRealtime();

    public final boolean isPlaying() {
        return this.state == 3 && this.playWhenReady && this.suppressionReason == 0;
    }

    public final long positionMs() {
        return TimeUnits.usToMs(this.positionUs) + (isPlaying() ? SystemClock.elapsedRealtime() - this.takenAtMs : 0);
    }

    private PlaybackState copy() {
        try {
            PlaybackState copy = (PlaybackState) clone();
            copy.positionUs = TimeUnits.msToUs(positionMs());
            copy.takenAtMs = SystemClock.elapsedRealtime();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final PlaybackState withState(int state) {
        PlaybackState copy = copy();
        copy.state = state;
        return copy;
    }

    public final PlaybackState withError(PlaybackError error) {
        PlaybackState copy = copy();
        copy.error = error;
        return copy;
    }

    public final PlaybackState withPlayWhenReady(boolean playWhenReady) {
        PlaybackState copy = copy();
        copy.playWhenReady = playWhenReady;
        return copy;
    }

    public final PlaybackState withPosition(TimelineData timeline, Object uid, long positionUs) {
        PlaybackState copy = copy();
        copy.timeline = timeline;
        copy.periodKey = new PeriodKey(uid);
        copy.positionUs = positionUs == TimeUnits.TIME_UNSET ? 0 : positionUs;
        return copy;
    }
}
