package o;

/** Result type of a load; it declares no members. */
public interface LoadResult {
}
