// Stand-in for the engine's plug-in binding, which the plug-ins also use as their event channel.
package bindings;

import android.content.Context;

import handlers.StreamCallbacks;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import messaging.Messenger;

public final class EngineBinding {
    public Context applicationContext;
    public final Messenger messenger;
    public FlutterRenderer textureRegistry;

    public EngineBinding(Messenger messenger) {
        this.messenger = messenger;
    }

    public final void setStreamHandler(StreamCallbacks handler) {
        this.messenger.streamHandler = handler;
    }
}
