// Stand-in for the player engine's analytics collector; the program registers no analytics listener.
package analytics;

import android.os.SystemClock;

public final class AnalyticsSink {
    public boolean seekStarted;

    public final EventMoment currentEventMoment() {
        return new EventMoment(SystemClock.elapsedRealtime());
    }

    public final void send(EventMoment moment, int eventFlag, EventCallback callback) {
        // No listener is registered, so there is no one to tell.
    }
}
