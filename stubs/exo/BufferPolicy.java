// Stand-in for the player engine's load control: its buffer durations in ms.
package exo;

import allocation.BufferAllocator;

public final class BufferPolicy {
    public final BufferAllocator allocator;
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;

    /**
     * The engine's load control checks these durations when it is constructed; this stub stores
     * them unchecked.
     */
    public BufferPolicy(BufferAllocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        this.allocator = allocator;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    public static void checkAtLeast(int value, int min, String name, String minName) {
        if (value < min) {
            throw new IllegalArgumentException(name + " cannot be less than " + minName);
        }
    }
}
