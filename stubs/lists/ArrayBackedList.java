// Stand-in for Guava's array-backed immutable list.
package lists;

public final class ArrayBackedList {
    public final Object[] elements;
    public final int size;

    public ArrayBackedList(Object[] elements) {
        this.elements = elements;
        this.size = elements.length;
    }

    public final Object get(int index) {
        return this.elements[index];
    }
}
