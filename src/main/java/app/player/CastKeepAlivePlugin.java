/*
 * Bridges a method channel to a keep-alive Android service. attach stores the application context
 * and registers this object as the channel's handler. handleCall starts CastKeepAliveService on
 * "start" and stops it on "stop", and detach clears the handler. The context and channel fields
 * are set only in attach, so a call to handleCall or detach before attach ends in the
 * uninitialized-property exception. Failures while starting the service are returned as a
 * "start_failed" error and are not thrown to the caller.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import bindings.EngineBinding;

import calls.ChannelCall;

import channels.CallChannel;

import com.mastv.celular.CastKeepAliveService;

import kotlin.jvm.internal.Intrinsics;

import messaging.CallHandler;
import messaging.Messenger;

import platform.CallResult;

import plugins.EnginePlugin;

public final class CastKeepAlivePlugin implements EnginePlugin, CallHandler {

    /**
     * Created in attach; detach throws the uninitialized-property exception if attach never ran.
     */
    public CallChannel channel;

    /**
     * Application context taken from the binding and used to build, start and stop the service
     * intents.
     */
    public Context context;

    @Override
    public final void detach(EngineBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        CallChannel callChannel = this.channel;
        if (callChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        // Clearing the handler stops further calls from reaching handleCall, while the channel
        // object itself stays referenced.
        callChannel.setHandler(null);
    }

    @Override
    public final void attach(EngineBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Context applicationContext = binding.applicationContext;
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        Messenger messenger = binding.messenger;
        // Calls arrive here only when the caller uses this exact channel name.
        this.channel = new CallChannel(messenger, "com.mastv.celular/cast_keepalive");
        this.channel.setHandler(this);
    }

    @Override
    public final void handleCall(ChannelCall call, CallResult result) {
        Intent serviceIntent;
        Intrinsics.checkNotNullParameter(call, "call");
        String str = call.method;
        if (Intrinsics.areEqual(str, "start")) {
            Context context = this.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Intent intent = new Intent(context, CastKeepAliveService.class);
            // A missing or null "text" argument falls back to a fixed default string, so the
            // started service always gets a non-null "text" extra.
            String text = (String) call.argument("text");
            if (text == null) {
                text = "Transmitiendo a la TV";
            }
            serviceIntent = intent.putExtra("text", text);
            Intrinsics.checkNotNullExpressionValue(serviceIntent, "putExtra(...)");
            try {
                // From API 26 the service is started as a foreground service. Older versions call
                // startService directly.
                if (Build.VERSION.SDK_INT >= 26) {
                    Context context2 = this.context;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    context2.startForegroundService(serviceIntent);
                } else {
                    Context context3 = this.context;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    context3.startService(serviceIntent);
                }
                // Success means only that the start call returned without throwing.
                result.success(Boolean.TRUE);
                return;
            } catch (Exception e3) {
                result.error("start_failed", e3.getMessage(), null);
                return;
            }
        }
        if (Intrinsics.areEqual(str, "stop")) {
            Context context4 = this.context;
            if (context4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Context context5 = this.context;
            if (context5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // The stop request is sent whether or not a start happened before, and the result is
            // TRUE regardless of what stopService returns.
            context4.stopService(new Intent(context5, CastKeepAliveService.class));
            result.success(Boolean.TRUE);
            return;
        }
        // Any other method name, including null, is answered with notImplemented.
        result.notImplemented();
    }
}
