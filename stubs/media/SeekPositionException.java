// Stand-in for the player engine's illegal seek position exception.
package media;

public final class SeekPositionException extends RuntimeException {
}
