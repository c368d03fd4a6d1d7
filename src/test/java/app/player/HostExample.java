/*
 * Walks both plug-ins through one session in call order: the player's open, play, seek, pause and
 * dispose, then the keep-alive start and stop, and finally it detaches both. Each step gives the
 * playback thread and the main looper time to run before the next call, so the printed events
 * appear under the call that caused them. Robolectric only records service starts, so the
 * keep-alive service is built by hand from the queued intent.
 */
package app.player;

import static app.player.EngineHost.KEEP_ALIVE;
import static app.player.EngineHost.PLAYER;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.mastv.celular.CastKeepAliveService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The example host, run on demand: attaches both plug-ins as the engine would, drives them as a
 * Dart caller would and prints every reply and event. -Durl= is the stream, -Dtext= the
 * keep-alive notification's text.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private final EngineHost host = new EngineHost();

    private void send(String channel, String method, Object... keysAndValues) throws InterruptedException {
        System.out.println(method + " -> " + this.host.call(channel, method, keysAndValues));
        // Runs ten rounds of a 50 ms real sleep and 100 ms of looper time. The sleep lets the
        // background playback thread post its updates, and the looper run delivers them; the 1000
        // ms of looper time per step lets the position timer fire about once.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, MILLISECONDS);
        }
    }

    @Test
    public void run() throws InterruptedException {
        ExoPlayerPlugin player = new ExoPlayerPlugin();
        CastKeepAlivePlugin keepAlive = new CastKeepAlivePlugin();
        player.attach(this.host.binding);
        keepAlive.attach(this.host.binding);
        // Printing is switched on after both attaches, and listening starts last, so every event
        // sent during the session is printed.
        this.host.print = true;
        this.host.listen();

        String url = System.getProperty("url");
        // Without -Durl the open carries no url, and the printed reply is the NO_URL error.
        send(PLAYER, "open", url == null ? new Object[0] : new Object[] {"url", url});
        send(PLAYER, "play");
        send(PLAYER, "seek", "position", 5000);
        send(PLAYER, "pause");
        send(PLAYER, "dispose");

        String text = System.getProperty("text");
        // Without -Dtext the plug-in's default text goes into the intent and then into the
        // notification.
        send(KEEP_ALIVE, "start", text == null ? new Object[0] : new Object[] {"text", text});
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<CastKeepAliveService> service = Robolectric.buildService(CastKeepAliveService.class, started).create().startCommand(0, 1);
        System.out.println("foreground notification: " + shadowOf(service.get()).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
        send(KEEP_ALIVE, "stop");
        System.out.println("stopped: " + shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // The stop call only records a stop request, so the service built here is destroyed
        // explicitly.
        service.destroy();

        player.detach(this.host.binding);
        keepAlive.detach(this.host.binding);
    }
}
