// Stand-in for the engine's method call: a method name and its arguments.
package calls;

import java.util.Map;

public final class ChannelCall {
    public final String method;
    public final Map<String, Object> arguments;

    public ChannelCall(String method, Map<String, Object> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public final Object argument(String key) {
        return this.arguments == null ? null : this.arguments.get(key);
    }
}
