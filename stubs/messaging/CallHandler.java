// Stand-in for the engine's method call handler.
package messaging;

import calls.ChannelCall;

import platform.CallResult;

public interface CallHandler {
    void handleCall(ChannelCall call, CallResult result);
}
