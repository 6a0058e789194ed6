package o;

/** Base category type; it declares no members. */
public interface BaseCategory {
}
