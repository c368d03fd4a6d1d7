// Stand-in for the player engine's timeline.
package media;

public interface TimelineData {
    boolean isEmpty();

    int getWindowCount();

    TimelinePeriod getPeriod(Object uid, TimelinePeriod period);

    TimelineWindow getWindow(int index, TimelineWindow window, long defaultPositionProjectionUs);

    int getIndexOfPeriod(Object uid);
}
