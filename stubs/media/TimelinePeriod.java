// Stand-in for the player engine's timeline period; the stand-in has no ads.
package media;

import util.TimeUnits;

public final class TimelinePeriod {
    public Object uid;

    public final long getAdDurationUs(int adGroupIndex, int adIndexInGroup) {
        return TimeUnits.TIME_UNSET;
    }
}
