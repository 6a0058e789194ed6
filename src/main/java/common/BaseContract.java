package common;

/** Base of the screen contracts in this package; it declares no members. */
public interface BaseContract {
}
