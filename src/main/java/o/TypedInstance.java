package o;

/**
 * An instance together with the type it stands for (see AnchorFactory).
 */
public final class TypedInstance<T> {
    private final T instance;
    private final Class<T> type;

    private TypedInstance(T instance, Class<T> type) {
        this.instance = instance;
        this.type = type;
    }

    public static <T> TypedInstance<T> of(T instance, Class<T> type) {
        return new TypedInstance<>(instance, type);
    }

    public T getInstance() {
        return instance;
    }

    public Class<T> getType() {
        return type;
    }
}
