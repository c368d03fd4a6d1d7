// Stand-in for the player engine's media item.
package media;

public final class MediaEntry {
    public final String uri;

    private MediaEntry(String uri) {
        this.uri = uri;
    }

    public static MediaEntry fromUri(String uri) {
        return new MediaEntry(uri);
    }
}
