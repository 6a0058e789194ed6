package o;

/** A source of a first value of type F; it declares no members. */
public interface FirstSource<F> {
}
