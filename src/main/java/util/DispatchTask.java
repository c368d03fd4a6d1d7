package util;

import app.player.ExoPlayerPlugin;

import exo.PlayerImpl;

import messaging.EventSink;

import updates.InfoUpdate;

/**
 * Id 10 delivers an event map to the plugin's sink, if one listens. Id 1 hands a playback
 * info update to the player.
 */
public final class DispatchTask implements Runnable {
    public final int id;
    public final Object target;
    public final Object value;

    public DispatchTask(int id, Object target, Object value) {
        this.id = id;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Every id other than 10 is taken as a player update. A target or value of another type
        // throws ClassCastException.
        switch (this.id) {
            case 10:
                EventSink sink = ((ExoPlayerPlugin) this.target).eventSink;
                // Events sent while no one listens are dropped, not queued.
                if (sink != null) {
                    sink.success(this.value);
                }
                return;
            default:
                ((PlayerImpl) this.target).onInfoUpdate((InfoUpdate) this.value);
        }
    }
}
