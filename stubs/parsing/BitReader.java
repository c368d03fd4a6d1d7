// Stand-in for the player engine's bit reader: most-significant bit first, up to the limit.
package parsing;

import util.Checks;

public final class BitReader {
    private final byte[] data;
    private final int limit;
    private int position;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /**
     * No bound check here, unlike the engine's reader, which checks the new position against the
     * limit.
     */
    public final void skipBits(int count) {
        this.position += count;
    }

    public final int readBits(int count) {
        Checks.checkState(this.position + count <= this.limit * 8);
        int value = 0;
        for (int i = 0; i < count; i++, this.position++) {
            value = value << 1 | (this.data[this.position >> 3] >> (7 - (this.position & 7))) & 1;
        }
        return value;
    }

    public final int getBytePosition() {
        return this.position >> 3;
    }

    public final void skipBytes(int count) {
        this.position += count * 8;
    }

    public final void readBytes(byte[] buffer, int length) {
        for (int i = 0; i < length; i++) {
            buffer[i] = (byte) readBits(8);
        }
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
