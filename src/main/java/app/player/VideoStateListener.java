/*
 * Turns player callbacks into event maps for the plugin. Playing, size and state changes pick a
 * label from the playback state and the play-when-ready flag, then post buildStateEvent's map
 * through sendEvent. Errors post buildErrorEvent's map instead. The texture id always comes from
 * the entry held since construction, so every event names the texture this player draws into.
 */
package app.player;

import exo.PlayerImpl;

import io.flutter.view.TextureRegistry;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import media.PlaybackError;
import media.PlayerListener;
import media.VideoDimensions;

public final class VideoStateListener implements PlayerListener {

    public final PlayerImpl player;

    public final ExoPlayerPlugin plugin;

    public final TextureRegistry.SurfaceTextureEntry textureEntry;

    public VideoStateListener(PlayerImpl player, ExoPlayerPlugin exoPlayerPlugin, TextureRegistry.SurfaceTextureEntry textureEntry) {
        this.player = player;
        this.plugin = exoPlayerPlugin;
        this.textureEntry = textureEntry;
    }

    @Override
    public final void onPlayingChanged(boolean playing) {
        String str;
        PlayerImpl player = this.player;
        // A stop in playing while the state is 2 is dropped; onStateChanged has already reported
        // that state as buffering.
        if (!playing && player.getPlaybackState() == 2) {
            return;
        }
        if (playing) {
            str = "playing";
        } else {
            str = "paused";
        }
        ExoPlayerPlugin exoPlayerPlugin = this.plugin;
        exoPlayerPlugin.sendEvent(ExoPlayerPlugin.buildStateEvent(exoPlayerPlugin, player, str, this.textureEntry.id()));
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        PlayerImpl player = this.player;
        int state = player.getPlaybackState();
        String str = "idle";
        // State 2 maps to buffering, 3 to playing or paused depending on play-when-ready, 4 to
        // ended, and anything else to idle.
        if (state != 2) {
            if (state != 3) {
                if (state == 4) {
                    str = "ended";
                }
            } else {
                str = player.getPlayWhenReady() ? "playing" : "paused";
            }
        } else {
            str = "buffering";
        }
        ExoPlayerPlugin exoPlayerPlugin = this.plugin;
        exoPlayerPlugin.sendEvent(ExoPlayerPlugin.buildStateEvent(exoPlayerPlugin, player, str, this.textureEntry.id()));
    }

    @Override
    public final void onStateChanged(int state) {
        String str;
        PlayerImpl player = this.player;
        // Same mapping as onVideoSizeChanged, but it uses the state value passed in rather than
        // reading it again from the player.
        if (state != 2) {
            if (state != 3) {
                if (state == 4) {
                    str = "ended";
                } else {
                    str = "idle";
                }
            } else if (player.getPlayWhenReady()) {
                str = "playing";
            } else {
                str = "paused";
            }
        } else {
            str = "buffering";
        }
        ExoPlayerPlugin exoPlayerPlugin = this.plugin;
        exoPlayerPlugin.sendEvent(ExoPlayerPlugin.buildStateEvent(exoPlayerPlugin, player, str, this.textureEntry.id()));
    }

    @Override
    public final void onError(PlaybackError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String message = error.getMessage();
        // A null error message falls back to a fixed text, so the event always carries a message.
        if (message == null) {
            message = "Error de reproducción";
        }
        Map map = ExoPlayerPlugin.buildErrorEvent(message, this.textureEntry.id());
        this.plugin.sendEvent(map);
    }
}
