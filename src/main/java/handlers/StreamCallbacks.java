package handlers;

import app.player.ExoPlayerPlugin;

import messaging.EventSink;

/**
 * The event channel's stream handler. Events reach the plugin's sink while one listens.
 */
public final class StreamCallbacks {
    public final int id;
    public final ExoPlayerPlugin plugin;

    public StreamCallbacks(int id, ExoPlayerPlugin plugin) {
        this.id = id;
        this.plugin = plugin;
    }

    public final void onListen(Object arguments, EventSink events) {
        this.plugin.eventSink = events;
    }

    public final void onCancel(Object arguments) {
        // After cancel, events are dropped, because DispatchTask sends only when the sink is not
        // null.
        this.plugin.eventSink = null;
    }
}
