/*
 * Decodes a metadata sample in one of two formats chosen by mode. Mode 0 walks a bit-packed
 * section of nested length-prefixed entries and descriptors and returns ControlUrl entries. Every
 * other mode reads one StreamEvent made of two strings, two longs and the remaining bytes. In mode
 * 0 an entry yields a URL only when it has both a base, from a tag-2 descriptor with sub-type 3,
 * and a path, from a tag-21 descriptor. Mode 0 returns null when the first byte is not 116 or when
 * no entry produced a URL.
 */
package app.subtitles;

import buffers.InputBuffer;

import decoding.BufferDecoder;

import events.StreamEvent;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import media.MetadataEntry;
import media.MetadataGroup;

import parsing.BitReader;

import text.Encodings;

import util.ByteReader;

public final class SubtitleParser extends BufferDecoder {
    public final int mode;

    public SubtitleParser(int mode) {
        super(7);
        this.mode = mode;
    }

    public static StreamEvent readMetadata(ByteReader reader) {
        String schemeIdUri = reader.readString();
        Objects.requireNonNull(schemeIdUri);
        String value = reader.readString();
        Objects.requireNonNull(value);
        long durationMs = reader.readLong();
        long id = reader.readLong();
        // The payload is a copy of every byte left between the reader's position and its limit
        // once the four fields are read.
        byte[] payload = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
        return new StreamEvent(schemeIdUri, value, durationMs, id, payload);
    }

    @Override
    public final MetadataGroup decode(InputBuffer inputBuffer, ByteBuffer byteBuffer) {
        switch (this.mode) {
            case 0:
                MetadataGroup group = null;
                // This check uses the buffer's own position, while the bit reader below covers the
                // backing array from its start up to the limit.
                if (byteBuffer.get() != 116) {
                    return null;
                }
                byte[] array = byteBuffer.array();
                int limit = byteBuffer.limit();
                BitReader bits = new BitReader(array, limit);
                bits.skipBits(12);
                int sectionLength = bits.readBits(12);
                // The 12-bit length counts from the byte after the length field, and the last 4
                // bytes are excluded. With the reader at byte 3 and a length of 100, parsing stops
                // at byte 99.
                int sectionEnd = (bits.getBytePosition() + sectionLength) - 4;
                bits.skipBits(44);
                // A 12-bit length gives the number of bytes to skip.
                bits.skipBytes(bits.readBits(12));
                bits.skipBits(16);
                ArrayList arrayList = new ArrayList();
                while (bits.getBytePosition() < sectionEnd) {
                    bits.skipBits(48);
                    int controlCode = bits.readBits(8);
                    bits.skipBits(4);
                    // Each entry skips 48 bits, reads an 8-bit control code, skips 4 bits, then
                    // reads a 12-bit length for its descriptors.
                    int entryLength = bits.readBits(12);
                    int entryEnd = bits.getBytePosition() + entryLength;
                    String urlBase = null;
                    String urlPath = null;
                    while (bits.getBytePosition() < entryEnd) {
                        int tag = bits.readBits(8);
                        int length = bits.readBits(8);
                        int descriptorEnd = bits.getBytePosition() + length;
                        // Descriptors with other tags are skipped by the reposition at the end of
                        // the loop.
                        if (tag != 2) {
                            if (tag == 21) {
                                Charset charset = Encodings.urlCharset;
                                byte[] pathBytes = new byte[length];
                                bits.readBytes(pathBytes, length);
                                urlPath = new String(pathBytes, charset);
                            }
                        } else {
                            int subType = bits.readBits(16);
                            bits.skipBits(8);
                            if (subType == 3) {
                                // Each pass reads a length-prefixed base and then skips a counted
                                // list of length-prefixed extensions. A later base overwrites an
                                // earlier one, so the last one wins.
                                while (bits.getBytePosition() < descriptorEnd) {
                                    int baseLength = bits.readBits(8);
                                    Charset charset2 = Encodings.urlCharset;
                                    byte[] baseBytes = new byte[baseLength];
                                    bits.readBytes(baseBytes, baseLength);
                                    urlBase = new String(baseBytes, charset2);
                                    int extensionCount = bits.readBits(8);
                                    for (int i = 0; i < extensionCount; i++) {
                                        bits.skipBytes(bits.readBits(8));
                                    }
                                }
                            }
                        }
                        // Jumping to the declared end, given in bits, keeps parsing aligned even
                        // when a descriptor was skipped or not fully read.
                        bits.setPosition(descriptorEnd * 8);
                    }
                    // The same realignment applies at the entry level.
                    bits.setPosition(entryEnd * 8);
                    if (urlBase != null && urlPath != null) {
                        // The base and path are joined with no separator, so "a/" and "b" give
                        // "a/b".
                        arrayList.add(new ControlUrl(urlBase.concat(urlPath), controlCode));
                    }
                }
                // An empty result gives null rather than an empty group.
                if (!arrayList.isEmpty()) {
                    group = new MetadataGroup(arrayList);
                }
                return group;
            default:
                // Every other mode wraps one StreamEvent, read from the buffer's array up to its
                // limit, in a group of one entry.
                return new MetadataGroup(new MetadataEntry[]{readMetadata(new ByteReader(byteBuffer.array(), byteBuffer.limit()))});
        }
    }
}
