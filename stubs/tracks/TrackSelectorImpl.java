// Stand-in for the player engine's track selector: its parameters and the loop it tells of new ones.
package tracks;

import android.content.Context;

import exo.PlaybackLoop;

public final class TrackSelectorImpl {
    public final Object lock = new Object();
    public SelectionParameters parameters = new SelectionParameters(new ParametersBuilder());
    public final Context context;
    public PlaybackLoop listener;

    public TrackSelectorImpl(Context context) {
        this.context = context;
    }
}
