// Stand-in for the player engine's timeline window.
package media;

public final class TimelineWindow {
    public Object uid;
    public long durationUs;
}
