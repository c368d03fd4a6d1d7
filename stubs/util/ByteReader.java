// Stand-in for the player engine's byte reader: NUL-ended strings and big-endian numbers up to the limit.
package util;

import java.nio.charset.StandardCharsets;

public final class ByteReader {
    public final byte[] data;
    public int position;
    public final int limit;

    public ByteReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public final String readString() {
        if (this.position >= this.limit) {
            return null;
        }
        int end = this.position;
        while (end < this.limit && this.data[end] != 0) {
            end++;
        }
        String value = new String(this.data, this.position, end - this.position, StandardCharsets.UTF_8);
        this.position = end < this.limit ? end + 1 : end;
        return value;
    }

    public final long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (this.data[this.position++] & 0xFF);
        }
        return value;
    }
}
