// Stand-in for the player engine's assertions and log.
package util;

import android.util.Log;

public final class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
