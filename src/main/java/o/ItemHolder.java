package o;

/** Holder of an item that an ItemResolver resolves. */
public interface ItemHolder<T> {
}
