// Stand-in for the player engine's charsets.
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    public static final Charset urlCharset = StandardCharsets.US_ASCII;
}
