// Stand-in for the player engine's playback exception.
package media;

public final class PlaybackError extends Exception {
    public PlaybackError(String message, Throwable cause) {
        super(message, cause);
    }
}
