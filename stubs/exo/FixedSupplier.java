// Stand-in for the player engine's supplier of a fixed value.
package exo;

public final class FixedSupplier {
    public final int id;
    public final Object value;

    public FixedSupplier(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    public final Object get() {
        return this.value;
    }
}
