// Stand-in for the player engine's listener.
package media;

public interface PlayerListener {
    void onPlayingChanged(boolean playing);

    void onVideoSizeChanged(VideoDimensions videoSize);

    void onStateChanged(int state);

    void onError(PlaybackError error);
}
