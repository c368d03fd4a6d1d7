// Stand-in for the player engine's media source: opening it reads the start of its URL.
package source;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import media.MediaEntry;

public final class SourceBase {
    public final MediaEntry entry;

    public SourceBase(MediaEntry entry) {
        this.entry = entry;
    }

    public final void open() throws IOException {
        try (InputStream stream = new URL(this.entry.uri).openStream()) {
            stream.read();
        }
    }
}
