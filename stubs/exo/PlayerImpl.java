// Stand-in for the player engine: keeps the masked playback state and talks to its PlaybackLoop; decodes nothing.
package exo;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import analytics.AnalyticsSink;

import java.util.ArrayList;
import java.util.Random;

import media.MediaEntry;
import media.PlayerListener;
import media.TimelineData;
import media.TimelinePeriod;
import media.TimelineWindow;
import media.VideoDimensions;

import source.IndexShuffle;
import source.SourceBase;

import tracks.TrackSelectorImpl;

import updates.InfoUpdate;

import util.TimeUnits;

public final class PlayerImpl {
    public PlaybackState playbackInfo = new PlaybackState();
    public final AnalyticsSink analytics = new AnalyticsSink();
    public int pendingAcks;
    public final UpdateListener updateListener = new UpdateListener();
    public final Handler updateHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    public final PlaybackLoop internal = new PlaybackLoop(this, this.playbackInfo);
    public final ArrayList<PlayerListener> listeners = new ArrayList<>();
    public final SourceFactory sourceFactory = SourceBase::new;
    public final ArrayList<HolderSnapshot> holders = new ArrayList<>();
    public IndexShuffle shuffleOrder = new IndexShuffle(new int[0], new Random(0));
    public boolean lazyPreparation;
    // No audio focus is requested, so playback goes on exactly when it is wanted.
    public final FocusManager focusManager = (state, playWhenReady) -> playWhenReady ? 1 : -1;
    public final TimelinePeriod period = new TimelinePeriod();
    public final TimelineWindow window = new TimelineWindow();
    public final VideoDimensions videoSize = new VideoDimensions(0, 0, 1f);
    public final TrackSelectorImpl trackSelector;
    public final BufferPolicy loadControl;
    public Surface surface;

    public PlayerImpl(PlayerBuilder builder) {
        this.trackSelector = (TrackSelectorImpl) builder.trackSelectorSupplier.get();
        this.loadControl = (BufferPolicy) builder.loadControlSupplier.get();
        this.trackSelector.listener = this.internal;
    }

    public final void verifyThread() {
        if (Looper.myLooper() != this.updateHandler.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public final int getPlaybackState() {
        return this.playbackInfo.state;
    }

    public final boolean getPlayWhenReady() {
        return this.playbackInfo.playWhenReady;
    }

    /**
     * Always false in this stub, whereas the engine reports true while an ad is playing.
     */
    public final boolean isPlayingAd() {
        return false;
    }

    public final TimelineData getTimeline() {
        return this.playbackInfo.timeline;
    }

    public final int getWindowIndex() {
        return windowIndexOf(this.playbackInfo);
    }

    public final int windowIndexOf(PlaybackState state) {
        return state.timeline.getIndexOfPeriod(state.periodKey.uid);
    }

    public final long getPosition() {
        return positionOf(this.playbackInfo);
    }

    public final long positionOf(PlaybackState state) {
        return state.positionMs();
    }

    public final PeriodPosition resolvePosition(TimelineData timeline, int window, long positionMs) {
        Object uid = timeline.isEmpty() ? new Object() : timeline.getWindow(window, this.window, 0L).uid;
        return new PeriodPosition(uid, TimeUnits.msToUs(positionMs));
    }

    public final PlaybackState maskTimeline(PlaybackState state, TimelineData timeline, PeriodPosition position) {
        return state.withPosition(timeline, position.uid, position.positionUs);
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        verifyThread();
        applyPlayWhenReady(this.focusManager.evaluate(getPlaybackState(), playWhenReady), 1, playWhenReady);
    }

    public final void applyPlayWhenReady(int focus, int reason, boolean playWhenReady) {
        boolean effective = playWhenReady && focus != -1;
        if (effective == this.playbackInfo.playWhenReady) {
            return;
        }
        this.pendingAcks++;
        this.internal.handler.obtain(1, effective).send();
        PlaybackState next = this.playbackInfo.withPlayWhenReady(effective);
        updateState(next, 0, false, 5, positionOf(next), -1);
    }

    /**
     * Only state, playing and error changes reach listeners here, and the timeline reason,
     * position and old window are ignored, whereas the engine also reports timeline changes and
     * position discontinuities to its listeners.
     */
    public final void updateState(PlaybackState state, int timelineReason, boolean discontinuity, int discontinuityReason, long positionUs, int oldWindow) {
        PlaybackState old = this.playbackInfo;
        this.playbackInfo = state;
        // Reason 1 is a seek: it ends the seek that analytics was told of.
        if (discontinuity && discontinuityReason == 1) {
            this.analytics.seekStarted = false;
        }
        for (PlayerListener listener : new ArrayList<>(this.listeners)) {
            if (old.state != state.state) {
                listener.onStateChanged(state.state);
            }
            if (old.isPlaying() != state.isPlaying()) {
                listener.onPlayingChanged(state.isPlaying());
            }
            if (state.error != null && state.error != old.error) {
                listener.onError(state.error);
            }
        }
    }

    /**
     * Applies the loop's state once every operation sent to it is acknowledged.
     */
    public final void onInfoUpdate(InfoUpdate update) {
        this.pendingAcks -= update.operationAcks;
        if (this.pendingAcks == 0) {
            updateState(update.playbackInfo, 1, false, 5, positionOf(update.playbackInfo), getWindowIndex());
        }
    }

    /**
     * The surface is only stored here, whereas the engine hands it to its video renderer to draw
     * on.
     */
    public final void setSurface(Surface surface) {
        this.surface = surface;
    }

    public final void setSurfaceSize(int width, int height) {
        // Nothing is rendered, so the surface size is not used.
    }

    public final void release() {
        this.listeners.clear();
        this.internal.quit();
    }

    public interface SourceFactory {
        SourceBase create(MediaEntry entry);
    }

    public interface FocusManager {
        int evaluate(int state, boolean playWhenReady);
    }

    public final class UpdateListener {
        public final PlayerImpl player = PlayerImpl.this;
    }

    public static final class PeriodPosition {
        public final Object uid;
        public final long positionUs;

        PeriodPosition(Object uid, long positionUs) {
            this.uid = uid;
            this.positionUs = positionUs;
        }
    }
}
