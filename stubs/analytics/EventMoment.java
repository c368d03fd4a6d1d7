// Stand-in for the player engine's analytics event time.
package analytics;

public final class EventMoment {
    public final long realtimeMs;

    public EventMoment(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
