// Stand-in for the player engine's metadata input buffer; the decoders read the ByteBuffer instead.
package buffers;

public final class InputBuffer {
}
