// Stand-in for the player engine's buffer allocator; nothing is buffered.
package allocation;

public final class BufferAllocator {
}
