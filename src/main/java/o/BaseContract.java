package o;

/** Base of the contracts that extend it; it declares no members. */
public interface BaseContract {
}
