package o;

/** Common parent of the key-value backed stores (session, settings ...). */
public interface BaseStore {
}
