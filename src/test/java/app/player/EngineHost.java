package app.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bindings.EngineBinding;

import calls.ChannelCall;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messaging.EventSink;
import messaging.Messenger;

import org.robolectric.RuntimeEnvironment;

import platform.CallResult;

/**
 * Does the engine's part for the tests and the example: the binding that the plug-ins attach to,
 * calls as a Dart caller sends them, and a listener on the event channel.
 */
final class EngineHost implements EventSink {
    static final String PLAYER = "com.mastv.celular/exoplayer";
    static final String KEEP_ALIVE = "com.mastv.celular/cast_keepalive";
    final Messenger messenger = new Messenger();
    final EngineBinding binding = new EngineBinding(this.messenger);
    final List<Map<?, ?>> events = new ArrayList<>();
    boolean print;
    private int seen;

    EngineHost() {
        this.binding.applicationContext = RuntimeEnvironment.getApplication();
        this.binding.textureRegistry = new FlutterRenderer();
    }

    void listen() {
        // The stream handler is set by a plug-in's attach, so the tests call this after attaching.
        this.messenger.streamHandler.onListen(null, this);
    }

    @Override
    public void success(Object event) {
        if (this.print) {
            System.out.println("event " + event);
        }
        // Every event must be a Map, or this cast throws ClassCastException.
        this.events.add((Map<?, ?>) event);
    }

    /** Sends a call with arguments given as key, value, ... and returns the reply as text. */
    String call(String channel, String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        // keysAndValues must have an even length with String keys. An odd count throws
        // ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        String[] reply = new String[1];
        // A channel with no registered handler gives a NullPointerException here.
        this.messenger.handlers.get(channel).handleCall(new ChannelCall(method, arguments), new CallResult() {
            @Override
            public void success(Object result) {
                reply[0] = "success " + result;
            }

            @Override
            public void error(String code, String message, Object details) {
                reply[0] = "error " + code + " " + message;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        // This is null, and the caller sees "null", when the handler does not answer before
        // handleCall returns.
        return reply[0];
    }

    /** Runs the main looper until an event in one of these states follows the last one awaited. */
    Map<?, ?> await(String... states) throws InterruptedException {
        // Up to 500 rounds with a 10 ms real sleep each, so roughly 5 s, lets the playback
        // thread's posts reach the main looper.
        for (int tries = 0; tries < 500; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = this.seen; i < this.events.size(); i++) {
                // Events without a "state" key never match.
                if (List.of(states).contains(this.events.get(i).get("state"))) {
                    // Skipped events and the match itself are never returned again. Awaiting
                    // "playing" twice therefore needs two playing events.
                    this.seen = i + 1;
                    return this.events.get(i);
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + List.of(states) + " event in " + this.events);
    }
}
