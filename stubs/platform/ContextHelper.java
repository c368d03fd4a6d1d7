// Stand-in for the player engine's context helper.
package platform;

import android.content.Context;

public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
