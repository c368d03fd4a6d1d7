// Stand-in for the engine's event sink, through which events reach the Dart side.
package messaging;

public interface EventSink {
    void success(Object event);
}
