// Stand-in for the player engine's analytics listener call.
package analytics;

public final class EventCallback {
    public final int id;

    public EventCallback(int id) {
        this.id = id;
    }
}
