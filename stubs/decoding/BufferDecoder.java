// Stand-in for the player engine's metadata decoder base.
package decoding;

import buffers.InputBuffer;

import java.nio.ByteBuffer;

import media.MetadataGroup;

public abstract class BufferDecoder {
    public final int id;

    public BufferDecoder(int id) {
        this.id = id;
    }

    public abstract MetadataGroup decode(InputBuffer inputBuffer, ByteBuffer byteBuffer);
}
