// Stand-in for the player engine's playback info update, with the operations it acknowledges.
package updates;

import exo.PlaybackState;

public final class InfoUpdate {
    public final PlaybackState playbackInfo;
    public int operationAcks;

    public InfoUpdate(PlaybackState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public final void addOperationAcks(int count) {
        this.operationAcks += count;
    }
}
