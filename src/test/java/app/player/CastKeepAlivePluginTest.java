/*
 * Drives the keep-alive plug-in's channel through EngineHost and checks what reaches the
 * application. A start call must queue a start of CastKeepAliveService whose text extra ends up in
 * the foreground notification, and a stop call must queue a stop of that same service. Any other
 * method must be answered notImplemented. Robolectric only records started services without
 * running them, so the test builds the service by hand from the queued intent to reach its
 * notification.
 */
package app.player;

import static app.player.EngineHost.KEEP_ALIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.mastv.celular.CastKeepAliveService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CastKeepAlivePluginTest {
    private final EngineHost host = new EngineHost();
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void attach() {
        // Attaches a fresh plug-in to the host of this test instance, so the handler that answers
        // each call is always the one created for this test.
        new CastKeepAlivePlugin().attach(this.host.binding);
    }

    @Test
    public void startRunsTheServiceInTheForegroundAndStopStopsIt() {
        assertEquals("success true", this.host.call(KEEP_ALIVE, "start", "text", "Sala"));
        Intent started = shadowOf(this.application).getNextStartedService();
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand, which reads the text
        // extra and calls startForeground with the notification checked next.
        ServiceController<CastKeepAliveService> service = Robolectric.buildService(CastKeepAliveService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Sala", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        assertEquals("success true", this.host.call(KEEP_ALIVE, "stop"));
        Intent stopped = shadowOf(this.application).getNextStoppedService();
        assertEquals(CastKeepAliveService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void startWithoutTextUsesTheDefaultAndOtherMethodsAreNotImplemented() {
        assertEquals("success true", this.host.call(KEEP_ALIVE, "start"));
        // With no text argument, the intent still carries a text extra: the plug-in's default
        // text.
        assertEquals("Transmitiendo a la TV", shadowOf(this.application).getNextStartedService().getStringExtra("text"));
        assertEquals("notImplemented", this.host.call(KEEP_ALIVE, "pause"));
    }
}
