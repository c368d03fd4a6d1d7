// Stand-in for the Kotlin runtime's pair.
package pairs;

public final class NamedValue {
    public final Object first;
    public final Object second;

    public NamedValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
