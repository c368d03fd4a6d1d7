// Stand-in for the player engine's seek message.
package exo;

import media.TimelineData;

public final class SeekTarget {
    public final TimelineData timeline;
    public final int window;
    public final long positionUs;

    public SeekTarget(TimelineData timeline, int window, long positionUs) {
        this.timeline = timeline;
        this.window = window;
        this.positionUs = positionUs;
    }
}
