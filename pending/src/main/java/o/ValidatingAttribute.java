/*
 * Subclass of ConstraintAttribute._2 whose overrides add nothing beyond calling super.
 */
package o;

public final class ValidatingAttribute<V> extends ConstraintAttribute._2<V> {
    private ValidatingAttribute() {

    }


    /**
     * The constructor is private, so this is the only way to get an instance, and each call
     * returns a new one.
     */
    public static <V> ValidatingAttribute<V> create() {
        return new ValidatingAttribute<V>();
    }

    @Override
    public boolean Instrument(V resource) {
        return super.Instrument(resource);
    }

    @Override
    public boolean $values(Throwable t) {
        return super.$values(t);
    }

    @Override
    public boolean InstrumentAction(convertReferenceString<? extends V> resource) {
        return super.InstrumentAction(resource);
    }
}
