/*
 * Builds binary sections by hand and checks what SubtitleParser makes of them. A parser built with
 * 0 reads an application table into one ControlUrl entry for each application that has both a base
 * and a path. A parser built with 1 reads an event message into one StreamEvent. The last test
 * writes a ControlUrl to a parcel and reads it back through CREATOR, which works only while the
 * write order matches ParcelCreator's read order.
 */
package app.subtitles;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import events.StreamEvent;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import media.MetadataGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtitleParserTest {
    /** One application: ids, control code, then a transport descriptor with the base and a location descriptor with the path. */
    private static byte[] application(int controlCode, String base, String path) {
        ByteArrayOutputStream descriptors = new ByteArrayOutputStream();
        if (base != null) {
            descriptors.writeBytes(new byte[] {2, (byte) (base.length() + 5), 0, 3, 0, (byte) base.length()});
            descriptors.writeBytes(base.getBytes(US_ASCII));
            descriptors.write(0);
        }
        if (path != null) {
            // The path follows its tag and a one-byte length, with no terminator.
            descriptors.writeBytes(new byte[] {21, (byte) path.length()});
            descriptors.writeBytes(path.getBytes(US_ASCII));
        }
        ByteArrayOutputStream application = new ByteArrayOutputStream();
        // Byte 6 is the control code. The last two bytes give the descriptor loop length, with
        // 0xF0 above and the size in the low byte, so each application's descriptors must stay
        // under 256 bytes.
        application.writeBytes(new byte[] {0, 0, 0, 1, 0, 1, (byte) controlCode, (byte) 0xF0, (byte) descriptors.size()});
        application.writeBytes(descriptors.toByteArray());
        return application.toByteArray();
    }

    /** A section: header, no common descriptors, the application loop, then 4 CRC bytes. */
    private static ByteBuffer table(int tableId, byte[]... applications) {
        ByteArrayOutputStream loop = new ByteArrayOutputStream();
        for (byte[] application : applications) {
            loop.writeBytes(application);
        }
        int sectionLength = 7 + 2 + loop.size() + 4;
        ByteArrayOutputStream section = new ByteArrayOutputStream();
        section.writeBytes(new byte[] {(byte) tableId, (byte) 0xB0, (byte) sectionLength, 0, 16, (byte) 0xC1, 0, 0, (byte) 0xF0, 0, (byte) 0xF0, (byte) loop.size()});
        section.writeBytes(loop.toByteArray());
        section.writeBytes(new byte[4]);
        return ByteBuffer.wrap(section.toByteArray());
    }

    @Test
    public void applicationTableGivesAUrlForEachCompleteApplication() {
        // The second application has no path, so only the first and third give entries, and they
        // keep table order.
        MetadataGroup group = new SubtitleParser(0).decode(null, table(116,
                application(1, "http://tv.example/", "app/index.html"),
                application(2, "http://tv.example/", null),
                application(4, "http://b.example/", "start")));
        assertEquals(2, group.entries.length);
        assertEquals("Ait(controlCode=1,url=http://tv.example/app/index.html)", group.entries[0].toString());
        assertEquals("Ait(controlCode=4,url=http://b.example/start)", group.entries[1].toString());
    }

    @Test
    public void otherTablesAndTablesWithoutACompleteApplicationGiveNull() {
        // Table id 117 is not read as an application table. An application without a base gives
        // nothing, and a table with no applications gives null rather than an empty group.
        assertNull(new SubtitleParser(0).decode(null, table(117, application(1, "http://a/", "b"))));
        assertNull(new SubtitleParser(0).decode(null, table(116, application(1, null, "b"))));
        assertNull(new SubtitleParser(0).decode(null, table(116)));
    }

    @Test
    public void eventMessageGivesOneStreamEvent() {
        ByteBuffer buffer = ByteBuffer.allocate(31);
        // Two zero-terminated strings (6 and 3 bytes), the duration, the id (16 bytes together)
        // and 3 data bytes make 28 of the 31 bytes. flip limits the buffer to those 28, so the
        // message data is exactly the last 3 bytes written.
        buffer.put("urn:x\0v1\0".getBytes(US_ASCII)).putLong(3000L).putLong(-2L).put(new byte[] {7, 8, 9}).flip();
        StreamEvent event = (StreamEvent) new SubtitleParser(1).decode(null, buffer).entries[0];
        assertEquals("urn:x", event.schemeIdUri);
        assertEquals("v1", event.value);
        assertEquals(3000L, event.durationMs);
        assertEquals(-2L, event.id);
        assertArrayEquals(new byte[] {7, 8, 9}, event.messageData);
    }

    @Test
    public void controlUrlReadsBackFromAParcel() {
        Parcel parcel = Parcel.obtain();
        new ControlUrl("http://tv.example/a", 2).writeToParcel(parcel, 0);
        // Without rewinding to 0, the read would start at the end of the written data.
        parcel.setDataPosition(0);
        ControlUrl read = ControlUrl.CREATOR.createFromParcel(parcel);
        assertEquals("http://tv.example/a", read.url);
        assertEquals(2, read.controlCode);
    }
}
