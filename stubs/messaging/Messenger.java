// Stand-in for the engine's messenger: the call handler of each channel and the event channel's stream handler.
package messaging;

import handlers.StreamCallbacks;

import java.util.HashMap;
import java.util.Map;

public final class Messenger {
    public final Map<String, CallHandler> handlers = new HashMap<>();
    public StreamCallbacks streamHandler;
}
