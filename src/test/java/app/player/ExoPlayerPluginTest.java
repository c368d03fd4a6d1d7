/*
 * Tests the player plug-in end to end through EngineHost: calls go to the player channel, and
 * state events are collected from the event channel while the main looper runs. Each test attaches
 * a new plug-in and starts listening before any call, so every event from the first open onward
 * lands in host.events. await consumes events in order, so a chain of awaits checks the order of
 * states and not just their presence. eventsAfter moves the looper's clock to count what the 1000
 * ms position timer posts.
 */
package app.player;

import static app.player.EngineHost.PLAYER;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import exo.PlayerImpl;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerPluginTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final EngineHost host = new EngineHost();
    private final ExoPlayerPlugin plugin = new ExoPlayerPlugin();

    @Before
    public void attach() {
        this.plugin.attach(this.host.binding);
        this.host.listen();
    }

    private String clip() throws Exception {
        File file = this.folder.newFile();
        // The content only has to make a file that exists, so opening its URL succeeds, unlike the
        // missing path in the error test.
        Files.write(file.toPath(), new byte[] {0x47, 0x40});
        return file.toURI().toString();
    }

    private int eventsAfter(long ms) {
        int before = this.host.events.size();
        // Moves the main looper's clock forward by ms and runs every task that falls due, so a
        // 1000 ms step lets the position timer fire once.
        ShadowLooper.idleMainLooper(ms, MILLISECONDS);
        return this.host.events.size() - before;
    }

    @Test
    public void openPlaysAndEachControlReachesTheCallerAsAnEvent() throws Exception {
        assertEquals("success null", this.host.call(PLAYER, "open", "url", clip()));
        this.host.await("buffering");
        // Texture ids are handed out in order by the FlutterRenderer, so the first open in this
        // test gets 0 and the open after dispose gets 1.
        assertEquals(0L, this.host.await("loading").get("textureId"));
        assertEquals(true, this.host.await("playing").get("isPlaying"));
        this.host.await("playing");
        // One 1000 ms step gives exactly one timer event, and its position of 1000 shows that the
        // position follows the clock that idleMainLooper moved while playing.
        assertEquals(1, eventsAfter(1000));
        assertEquals(1000L, this.host.await("playing").get("position"));

        assertEquals("success null", this.host.call(PLAYER, "pause"));
        assertEquals(false, this.host.await("paused").get("isPlaying"));
        assertEquals("success null", this.host.call(PLAYER, "play"));
        this.host.await("playing");
        // The check allows 5000 or more, because the position keeps running while playing between
        // the seek and the event that reports it.
        assertEquals("success null", this.host.call(PLAYER, "seek", "position", 5000));
        this.host.await("buffering");
        assertTrue((Long) this.host.await("playing").get("position") >= 5000);

        assertEquals("success null", this.host.call(PLAYER, "dispose"));
        // After dispose no timer or player is left, so three timer periods pass without a single
        // event.
        assertEquals(0, eventsAfter(3000));
        this.host.call(PLAYER, "open", "url", clip());
        assertEquals(1L, this.host.await("loading").get("textureId"));
    }

    @Test
    public void badCallsAreRefusedAndAnUnreadableUrlEndsInAnError() throws Exception {
        assertEquals("error NO_URL URL vacía", this.host.call(PLAYER, "open"));
        // A refused open must not create a surface producer.
        assertNull(this.plugin.surfaceProducer);
        assertEquals("notImplemented", this.host.call(PLAYER, "stop"));

        // The call itself succeeds for an unreadable file; the failure arrives later as an error
        // event whose text names the path.
        assertEquals("success null", this.host.call(PLAYER, "open", "url", "file:///no/such/clip.ts"));
        assertTrue(((String) this.host.await("error").get("error")).contains("/no/such/clip.ts"));
        PlayerImpl player = this.plugin.player;
        // An empty url is refused like a missing one, and the player from the earlier open stays
        // in place.
        assertEquals("error NO_URL URL vacía", this.host.call(PLAYER, "open", "url", ""));
        assertSame(player, this.plugin.player);
    }

    @Test
    public void detachStopsCallsAndEvents() throws Exception {
        this.host.call(PLAYER, "open", "url", clip());
        // Detaching right after open must clear both channels and the player. The 100 ms sleep
        // gives the playback thread time to post anything still pending, and after that no event
        // may reach the host.
        this.plugin.detach(this.host.binding);
        assertNull(this.host.messenger.handlers.get(PLAYER));
        assertNull(this.host.messenger.streamHandler);
        assertNull(this.plugin.player);
        Thread.sleep(100);
        assertEquals(0, eventsAfter(3000));
    }
}
