// Stand-in for the engine's method channel: registers its handler under its name.
package channels;

import messaging.CallHandler;
import messaging.Messenger;

public final class CallChannel {
    public final Messenger messenger;
    public final String name;

    public CallChannel(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public final void setHandler(CallHandler handler) {
        if (handler == null) {
            this.messenger.handlers.remove(this.name);
        } else {
            this.messenger.handlers.put(this.name, handler);
        }
    }
}
