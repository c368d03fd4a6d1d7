package common;

import app.player.ExoPlayerPlugin;
import app.player.VideoStateListener;

import exo.PlayerImpl;

/**
 * The plugin's position timer. While the plugin still has a player and this is its timer,
 * it sends the state event and runs again 1000 ms later.
 */
public final class TaskRunnable implements Runnable {
    public final int id;
    public final ExoPlayerPlugin plugin;

    public TaskRunnable(int id, ExoPlayerPlugin plugin) {
        this.id = id;
        this.plugin = plugin;
    }

    @Override
    public final void run() {
        ExoPlayerPlugin plugin = this.plugin;
        PlayerImpl player = plugin.player;
        // A timer that is no longer plugin.positionTimer stops without posting again. This is how
        // a replaced or cleared timer dies out.
        if (player == null || plugin.positionTimer != this) {
            return;
        }
        // The listener's mapping and texture id give the same state event that a state change sends.
        new VideoStateListener(player, plugin, plugin.surfaceProducer).onStateChanged(player.getPlaybackState());
        // One event per 1000 ms is what the plugin test expects.
        plugin.handler.postDelayed(this, 1000L);
    }
}
