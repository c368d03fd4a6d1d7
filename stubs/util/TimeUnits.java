// Stand-in for the player engine's time conversions; TIME_UNSET stays unset.
package util;

public final class TimeUnits {
    public static final long TIME_UNSET = -9223372036854775807L;

    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET ? TIME_UNSET : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }
}
