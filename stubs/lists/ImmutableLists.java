// Stand-in for Guava's ImmutableList.of.
package lists;

public final class ImmutableLists {
    public static ArrayBackedList of(Object element) {
        return new ArrayBackedList(new Object[] {element});
    }
}
