/*
 * Drives a video player through two channels: a method channel carries commands and an event
 * stream carries state maps. attach stores the context, the texture registry and both channels,
 * and handleCall dispatches play, pause, seek, open and dispose to the current player. openSource
 * first tears down any previous timer, player and surface. It then reuses or creates one
 * surface-texture entry, builds a new player with edited track-selection parameters and fixed
 * buffer sizes, loads one item from the URL and starts playback. Events built by buildStateEvent
 * and buildErrorEvent reach the stream through sendEvent on the main thread, and release frees the
 * timer, player, surface and texture entry in that order.
 */
package app.player;

import allocation.BufferAllocator;

import analytics.AnalyticsSink;
import analytics.EventCallback;
import analytics.EventMoment;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import bindings.EngineBinding;

import calls.ChannelCall;

import channels.CallChannel;

import com.google.common.collect.ImmutableList;

import common.TaskRunnable;

import exo.BufferPolicy;
import exo.FixedSupplier;
import exo.HolderSnapshot;
import exo.PlaybackLoop;
import exo.PlaybackState;
import exo.PlayerBuilder;
import exo.PlayerImpl;
import exo.PlaylistSnapshot;
import exo.RendererSetup;
import exo.SeekTarget;
import exo.SourceHolder;
import exo.SourceListUpdate;

import handlers.StreamCallbacks;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.SurfaceTextureRegistryEntry;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import media.MediaEntry;
import media.SeekPositionException;
import media.TimelineData;
import media.TimelinePeriod;
import media.VideoDimensions;

import messaging.CallHandler;
import messaging.EventSink;
import messaging.Messenger;

import platform.CallResult;
import platform.ContextHelper;

import plugins.EnginePlugin;

import source.IndexShuffle;
import source.PeriodKey;
import source.SourceBase;
import source.WrappedSource;

import tracks.ParametersBuilder;
import tracks.SelectionParameters;
import tracks.TrackSelectorImpl;

import updates.InfoUpdate;

import util.Checks;
import util.DispatchTask;
import util.MessageHandler;
import util.PendingMessage;
import util.TimeUnits;

public final class ExoPlayerPlugin implements EnginePlugin, CallHandler {
    /**
     * Command channel whose handler is this plugin. It stays unset until attach.
     */
    public CallChannel methodChannel;
    /**
     * Used as the event stream: its stream handler is set in attach and cleared in detach.
     */
    public EngineBinding eventChannel;
    public Context context;
    /**
     * Texture registry used in openSource to create the surface-texture entry the first time it is
     * needed.
     */
    public FlutterRenderer textureRegistry;
    /**
     * Created on the first open and kept across later opens, so the texture id in events stays the
     * same until release.
     */
    public SurfaceTextureRegistryEntry surfaceProducer;
    /**
     * Null until an open succeeds and again after release. play, pause and seek do nothing on null
     * but still report success.
     */
    public PlayerImpl player;
    /**
     * Task scheduled one second after each open. It is cancelled before a new player is built and
     * in release.
     */
    public TaskRunnable positionTimer;
    /**
     * Wraps the entry's SurfaceTexture. It is released and recreated on every open.
     */
    public Surface surface;
    /**
     * Sink for event maps; detach sets it to null before releasing the player.
     */
    public EventSink eventSink;
    /**
     * Main-looper handler: sendEvent posts here and the position timer runs here, so events and
     * timer cancellation both happen on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void attach(EngineBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Context applicationContext = binding.applicationContext;
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        FlutterRenderer textures = binding.textureRegistry;
        Intrinsics.checkNotNullExpressionValue(textures, "getTextureRegistry(...)");
        this.textureRegistry = textures;

        Messenger binaryMessenger = binding.messenger;
        this.methodChannel = new CallChannel(binaryMessenger, "com.mastv.celular/exoplayer");
        this.methodChannel.setHandler(this);

        this.eventChannel = new EngineBinding(binaryMessenger);
        // The stream callbacks receive this plugin; detach unregisters them before release.
        this.eventChannel.setStreamHandler(new StreamCallbacks(8, this));
    }

    @Override
    public final void detach(EngineBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        CallChannel channel = this.methodChannel;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
            throw null;
        }
        channel.setHandler(null);
        EngineBinding events = this.eventChannel;
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventChannel");
            throw null;
        }
        events.setStreamHandler(null);
        // The sink is dropped before release, after both channels have been unregistered.
        this.eventSink = null;
        release();
    }

    @Override
    public final void handleCall(ChannelCall call, CallResult result) {
        Intrinsics.checkNotNullParameter(call, "call");
        String str = call.method;
        // A null method name is answered before the switch, because switching on a null String
        // throws.
        if (str == null) {
            result.notImplemented();
            return;
        }
        switch (str) {
            case "play": {
                PlayerImpl player = this.player;
                // Without an opened player the call is accepted silently.
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
                result.success(null);
                return;
            }
            case "seek": {
                // Position arrives as an Integer number of milliseconds; when it is missing the
                // seek goes to 0.
                Integer num = (Integer) call.argument("position");
                long positionMs = num != null ? num.intValue() : 0L;
                PlayerImpl player2 = this.player;
                if (player2 != null) {
                    // The seek stays in the current window, and an index of -1 means the request
                    // is ignored.
                    int windowIndex = player2.getWindowIndex();
                    player2.verifyThread();
                    if (windowIndex != -1) {
                        Checks.checkArgument(windowIndex >= 0);
                        TimelineData timeline = player2.playbackInfo.timeline;
                        // The index must fall inside the timeline unless the timeline is empty, in
                        // which case the seek is still recorded.
                        if (timeline.isEmpty() || windowIndex < timeline.getWindowCount()) {
                            AnalyticsSink analytics = player2.analytics;
                            // The seek-start analytics event is sent only while the flag is not
                            // already set.
                            if (!analytics.seekStarted) {
                                EventMoment moment = analytics.currentEventMoment();
                                analytics.seekStarted = true;
                                analytics.send(moment, -1, new EventCallback(8));
                            }
                            // Counts this operation as awaiting acknowledgement before either
                            // branch runs; the ad branch acknowledges it straight away through a
                            // posted update.
                            player2.pendingAcks++;
                            if (player2.isPlayingAd()) {
                                Checks.warn("ExoPlayerImpl", "seekTo ignored because an ad is playing");
                                InfoUpdate update = new InfoUpdate(player2.playbackInfo);
                                update.addOperationAcks(1);
                                PlayerImpl target = player2.updateListener.player;
                                target.updateHandler.post(new DispatchTask(1, target, update));
                            } else {
                                PlaybackState info = player2.playbackInfo;
                                int state = info.state;
                                // && binds tighter than ||, so this reads state == 3 || (state ==
                                // 4 && timeline not empty). A ready state, or an ended state with
                                // a non-empty timeline, is shown as state 2 while the loop
                                // performs the seek; the listener reports state 2 as buffering.
                                PlaybackState base = state == 3 || state == 4 && !timeline.isEmpty() ? player2.playbackInfo.withState(2) : info;
                                int previousWindow = player2.getWindowIndex();
                                // The masked state already holds the resolved target, so the
                                // player reports the new position before the loop finishes the
                                // seek.
                                PlaybackState masked = player2.maskTimeline(base, timeline, player2.resolvePosition(timeline, windowIndex, positionMs));
                                PlaybackLoop internal = player2.internal;
                                long positionUs = TimeUnits.msToUs(positionMs);
                                // The loop receives the seek in microseconds, so a position of
                                // 90000 ms is sent as 90,000,000 µs.
                                internal.handler.obtain(3, new SeekTarget(timeline, windowIndex, positionUs)).send();
                                player2.updateState(masked, 0, true, 1, player2.positionOf(masked), previousWindow);
                            }
                        }
                    }
                }
                // Success is returned even when the seek was ignored because there is no player,
                // no window or an ad is playing.
                result.success(null);
                return;
            }
            case "pause": {
                PlayerImpl player3 = this.player;
                if (player3 != null) {
                    player3.setPlayWhenReady(false);
                }
                result.success(null);
                return;
            }
            // dispose also frees the texture entry, so the next open creates a new texture id.
            case "dispose":
                release();
                result.success(null);
                return;
            case "open": {
                String url = (String) call.argument("url");
                // A missing or empty URL is rejected before any teardown, so the current player
                // keeps running.
                if (url == null || url.length() == 0) {
                    result.error("NO_URL", "URL vacía", null);
                    return;
                }
                Boolean bool = (Boolean) call.argument("hwdec");
                // Hardware decoding defaults to true when the argument is absent.
                boolean booleanValue = bool != null ? bool.booleanValue() : true;
                try {
                    openSource(url, booleanValue);
                    result.success(null);
                    return;
                } catch (Exception e3) {
                    String message = e3.getMessage();
                    if (message == null) {
                        message = "No se pudo abrir el stream";
                    }
                    SurfaceTextureRegistryEntry producer = this.surfaceProducer;
                    sendEvent(buildErrorEvent(message, producer != null ? Long.valueOf(producer.id) : null));
                    result.error("OPEN_FAILED", e3.getMessage(), null);
                    return;
                }
            }
            default:
                break;
        }
        result.notImplemented();
    }

    public final void openSource(String uri, boolean hardwareAccel) {
        // The previous timer, player and surface are torn down first so at most one player exists
        // at a time; the texture entry is kept.
        TaskRunnable timerRunnable = this.positionTimer;
        if (timerRunnable != null) {
            this.handler.removeCallbacks(timerRunnable);
        }
        this.positionTimer = null;
        PlayerImpl previousPlayer = this.player;
        if (previousPlayer != null) {
            previousPlayer.release();
        }
        this.player = null;
        Surface prevSurface = this.surface;
        if (prevSurface != null) {
            prevSurface.release();
        }
        this.surface = null;

        SurfaceTextureRegistryEntry producer = this.surfaceProducer;
        // The entry is created only once and then reused, which keeps the texture id stable across
        // opens.
        if (producer == null) {
            FlutterRenderer textures = this.textureRegistry;
            if (textures == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textureRegistry");
                throw null;
            }
            producer = textures.createSurfaceTexture();
            this.surfaceProducer = producer;
        }

        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Copia los parámetros del selector de pistas, activa una opción y los reemplaza.
        TrackSelectorImpl trackSelector = new TrackSelectorImpl(context);
        SelectionParameters currentParameters;
        // Parameters are read under the selector's lock, then replaced under it again, which also
        // tells whether they changed.
        synchronized (trackSelector.lock) {
            currentParameters = trackSelector.parameters;
        }
        Objects.requireNonNull(currentParameters);
        ParametersBuilder edit = new ParametersBuilder(currentParameters);
        edit.optionFlag = true;
        SelectionParameters updatedParameters = new SelectionParameters(edit);
        boolean unchanged;
        synchronized (trackSelector.lock) {
            unchanged = trackSelector.parameters.equals(updatedParameters);
            trackSelector.parameters = updatedParameters;
        }
        // The warning check and the listener notification run only when the parameters actually
        // changed, and the notification also needs a listener to be set.
        if (!unchanged) {
            if (updatedParameters.audioChannelConstraints && trackSelector.context == null) {
                Checks.warn("DefaultTrackSelector",
                        "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
            }
            PlaybackLoop loop = trackSelector.listener;
            if (loop != null) {
                loop.handler.sendEmpty(10);
            }
        }
        // Buffers: 2500/15000 ms, 500 ms para arrancar y 1000 ms tras un rebuffer.
        BufferPolicy.checkAtLeast(500, 0, "bufferForPlaybackMs", "0");
        BufferPolicy.checkAtLeast(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferPolicy.checkAtLeast(2500, 500, "minBufferMs", "bufferForPlaybackMs");
        BufferPolicy.checkAtLeast(2500, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        BufferPolicy.checkAtLeast(15000, 2500, "maxBufferMs", "minBufferMs");
        BufferAllocator allocator = new BufferAllocator();
        // Arguments follow the checks: min 2500, max 15000, 500 to start, 1000 after a rebuffer.
        BufferPolicy loadControl = new BufferPolicy(allocator, 2500, 15000, 500, 1000);
        Context context2 = this.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        RendererSetup setup = new RendererSetup();
        setup.context = context2;
        setup.helper = new ContextHelper(context2);
        // Opción invertida respecto a hwdec.
        setup.decoderFlag = !hardwareAccel;
        Context context3 = this.context;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        PlayerBuilder builder = new PlayerBuilder(context3, setup);
        // Each supplier may only be set while the builder is unbuilt. Setting built to true before
        // constructing the player stops the builder from being reused.
        Checks.checkState(!builder.built);
        builder.trackSelectorSupplier = new FixedSupplier(1, trackSelector);
        Checks.checkState(!builder.built);
        builder.loadControlSupplier = new FixedSupplier(0, loadControl);
        Checks.checkState(!builder.built);
        builder.built = true;
        PlayerImpl newPlayer = new PlayerImpl(builder);

        // Frames are decoded into the entry's SurfaceTexture, which the UI shows by its texture
        // id.
        SurfaceTexture texture = producer.textureWrapper.surfaceTexture();
        Surface createSurface = this.surface = new Surface(texture);
        newPlayer.verifyThread();
        newPlayer.setSurface(createSurface);
        newPlayer.setSurfaceSize(-1, -1);

        // Player callbacks are turned into event maps by this listener and sent through sendEvent.
        VideoStateListener stateListener = new VideoStateListener(newPlayer, this, producer);
        newPlayer.listeners.add(stateListener);
        // Exactly one media item is built, from the URL.
        ImmutableList mediaItems = ImmutableList.of(MediaEntry.fromUri(uri));
        newPlayer.verifyThread();
        ArrayList sources = new ArrayList<>();
        for (int i = 0; i < mediaItems.size(); i++) {
            sources.add(newPlayer.sourceFactory.create((MediaEntry) mediaItems.get(i)));
        }
        newPlayer.verifyThread();
        newPlayer.windowIndexOf(newPlayer.playbackInfo);
        newPlayer.getPosition();
        // Counts the replace-the-list operation as awaiting acknowledgement.
        newPlayer.pendingAcks++;
        // Vacía la lista actual y reajusta el orden aleatorio sin esos índices.
        ArrayList holders = newPlayer.holders;
        if (!holders.isEmpty()) {
            int size = holders.size();
            for (int i = size - 1; i >= 0; i--) {
                holders.remove(i);
            }
            IndexShuffle oldShuffle = newPlayer.shuffleOrder;
            int[] oldIndices = oldShuffle.indices;
            int[] newIndices = new int[oldIndices.length - size];
            int removed = 0;
            // Example: size 2 with old indices [2,0,3,1] gives [0,1]. Indices 0 and 1 are dropped,
            // and 2 and 3 shift down by 2 while keeping their order.
            for (int i = 0; i < oldIndices.length; i++) {
                int index = oldIndices[i];
                if (index >= 0 && index < size) {
                    removed++;
                } else {
                    int target = i - removed;
                    if (index >= 0) {
                        index -= size;
                    }
                    newIndices[target] = index;
                }
            }
            // The new generator is seeded from the old one, so the shuffle sequence follows on
            // from the previous generator.
            long nextLong = oldShuffle.random.nextLong();
            Random random = new Random(nextLong);
            newPlayer.shuffleOrder = new IndexShuffle(newIndices, random);
        }
        ArrayList holderList = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            SourceBase source = (SourceBase) sources.get(i);
            boolean lazy = newPlayer.lazyPreparation;
            SourceHolder holder = new SourceHolder(source, lazy);
            holderList.add(holder);
            Object uid = holder.uid;
            WrappedSource wrapped = holder.source;
            // Holder snapshots are added at the same positions as holderList, so the timeline
            // below and the loop message describe the same list.
            holders.add(i, new HolderSnapshot(uid, wrapped));
        }
        // The shuffle order grows by the number of sources added, which is one here.
        newPlayer.shuffleOrder = newPlayer.shuffleOrder.withAppended(holderList.size());
        PlaylistSnapshot timeline = new PlaylistSnapshot(holders, newPlayer.shuffleOrder);
        int windowCount = timeline.windowCount;
        if (!timeline.isEmpty() && -1 >= windowCount) {
            throw new SeekPositionException();
        }
        // Playback starts at the timeline's first window, with TIME_UNSET as the start position.
        int startWindow = timeline.getFirstWindowIndex(false);
        PlaybackState masked = newPlayer.maskTimeline(newPlayer.playbackInfo, timeline, newPlayer.resolvePosition(timeline, startWindow, TimeUnits.TIME_UNSET));
        int state = masked.state;
        int endedState = 4;
        // When there is a start window and the state is not 1, the state becomes 2 if that window
        // exists in a non-empty timeline and 4 otherwise. With one item, window 0 and a count of
        // 1, the state becomes 2.
        if (startWindow != -1 && state != 1) {
            if (!timeline.isEmpty() && startWindow < windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        PlaybackState newState = masked.withState(state);
        PlaybackLoop internal = newPlayer.internal;
        long startPositionUs = TimeUnits.msToUs(TimeUnits.TIME_UNSET);
        IndexShuffle shuffle = newPlayer.shuffleOrder;
        // The loop receives the holders, shuffle, start window and position as one message. The
        // masked state is applied right after it, so listeners see it immediately.
        internal.handler.obtain(17, new SourceListUpdate(holderList, shuffle, startWindow, startPositionUs)).send();
        newPlayer.updateState(newState, 0, !newPlayer.playbackInfo.periodKey.uid.equals(newState.periodKey.uid) && !newPlayer.playbackInfo.timeline.isEmpty(), 4, newPlayer.positionOf(newState), -1);
        newPlayer.verifyThread();
        boolean playWhenReady = newPlayer.getPlayWhenReady();
        // A focus result of -1 selects 2 as the second argument; any other result selects 1.
        int focus = newPlayer.focusManager.evaluate(2, playWhenReady);
        newPlayer.applyPlayWhenReady(focus, focus == -1 ? 2 : 1, playWhenReady);
        PlaybackState info = newPlayer.playbackInfo;
        // Only a player still in state 1 (reported as idle) takes this step: the error is cleared,
        // the state becomes 2 for a non-empty timeline or 4 otherwise, and the loop is sent a
        // message.
        if (info.state == 1) {
            PlaybackState cleared = info.withError(null);
            PlaybackState preparing = cleared.withState(!cleared.timeline.isEmpty() ? 2 : endedState);
            newPlayer.pendingAcks++;
            MessageHandler messages = newPlayer.internal.handler;
            Objects.requireNonNull(messages);
            PendingMessage pending = MessageHandler.obtainPending();
            pending.message = messages.handler.obtainMessage(29);
            pending.send();
            newPlayer.updateState(preparing, 1, false, 5, TimeUnits.TIME_UNSET, -1);
        }
        // Playback starts once buffered, without waiting for a separate play call.
        newPlayer.setPlayWhenReady(true);

        // A "loading" event with zero duration and position goes out before the player is stored.
        sendEvent(MapsKt.mapOf(new Pair("state", "loading"), new Pair("textureId", producer.id), new Pair("isPlaying", Boolean.FALSE), new Pair("duration", 0L), new Pair("position", 0L)));

        // The player is stored only after every step above succeeded; if any step threw, the field
        // stays null because it was cleared at the top.
        this.player = newPlayer;
        // Any pending timer is cancelled again before a single new task is scheduled 1000 ms later
        // on the main handler.
        TaskRunnable previousTimer = this.positionTimer;
        if (previousTimer != null) {
            this.handler.removeCallbacks(previousTimer);
        }
        TaskRunnable timer = new TaskRunnable(7, this);
        this.positionTimer = timer;
        this.handler.postDelayed(timer, 1000L);
    }

    public final void release() {
        // The timer is cancelled first so no scheduled task runs after the player is gone. Every
        // field is checked and set to null, so repeated calls do nothing more.
        TaskRunnable timer = this.positionTimer;
        if (timer != null) {
            this.handler.removeCallbacks(timer);
        }
        this.positionTimer = null;
        PlayerImpl currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }
        this.player = null;
        Surface surface = this.surface;
        if (surface != null) {
            surface.release();
        }
        this.surface = null;
        SurfaceTextureRegistryEntry surfaceProducer = this.surfaceProducer;
        if (surfaceProducer != null) {
            surfaceProducer.release();
        }
        this.surfaceProducer = null;
    }

    public final void sendEvent(Map map) {
        // The map is posted to the main looper rather than sent inline, so delivery happens on the
        // main thread whichever thread calls this.
        this.handler.post(new DispatchTask(10, this, map));
    }

    public static final Map buildStateEvent(ExoPlayerPlugin plugin, PlayerImpl player, String state, long textureId) {
        boolean isPlaying;
        // The map holds six keys: state, textureId, isPlaying, duration, position and aspect.
        Pair stateValue = new Pair("state", state);
        Pair textureValue = new Pair("textureId", Long.valueOf(textureId));
        long durationMs;
        // isPlaying is true only in state 3, with play-when-ready set and a suppression reason of
        // 0.
        if (player.getPlaybackState() == 3 && player.getPlayWhenReady()) {
            player.verifyThread();
            if (player.playbackInfo.suppressionReason == 0) {
                isPlaying = true;
            } else {
                isPlaying = false;
            }
        } else {
            isPlaying = false;
        }
        Pair playingValue = new Pair("isPlaying", Boolean.valueOf(isPlaying));
        TimelinePeriod period = player.period;
        player.verifyThread();
        // During an ad the duration is the ad's own; otherwise it is the current window's
        // duration, or TIME_UNSET for an empty timeline. Any negative result is sent as 0.
        if (player.isPlayingAd()) {
            PlaybackState playbackInfo = player.playbackInfo;
            PeriodKey playPos = playbackInfo.periodKey;
            playbackInfo.timeline.getPeriod(playPos.uid, period);
            durationMs = TimeUnits.usToMs(period.getAdDurationUs(playPos.adGroupIndex, playPos.adIndexInGroup));
        } else {
            TimelineData source = player.getTimeline();
            if (!source.isEmpty()) {
                durationMs = TimeUnits.usToMs(source.getWindow(player.getWindowIndex(), player.window, 0L).durationUs);
            } else {
                durationMs = TimeUnits.TIME_UNSET;
            }
        }
        if (durationMs < 0) {
            durationMs = 0;
        }
        Long duration = Long.valueOf(durationMs);
        Pair durationValue = new Pair("duration", duration);

        // A negative position is also reported as 0.
        long positionMs = player.getPosition();
        if (positionMs < 0) {
            positionMs = 0;
        }
        Long position = Long.valueOf(positionMs);
        Pair positionValue = new Pair("position", position);

        player.verifyThread();
        VideoDimensions video = player.videoSize;
        Intrinsics.checkNotNullExpressionValue(video, "getVideoSize(...)");
        double aspect = 0.0d;
        // Width times pixel ratio divided by height, so 1920×1080 with ratio 1.0 gives about
        // 1.778. A zero or negative side leaves 0.0.
        if (video.width > 0 && video.height > 0) {
            aspect = (double) video.width * video.pixelRatio / video.height;
        }
        return MapsKt.mapOf(stateValue, textureValue, playingValue, durationValue, positionValue, new Pair("aspect", Double.valueOf(aspect)));
    }

    public static Map buildErrorEvent(String message, Long textureId) {
        // Uses the same keys as a state event without aspect, plus "error"; textureId may be null.
        return MapsKt.mapOf(new Pair("state", "error"), new Pair("error", message), new Pair("textureId", textureId), new Pair("isPlaying", Boolean.FALSE), new Pair("duration", 0L), new Pair("position", 0L));
    }
}
