package o;

/** A source of two values of types F and S; it declares no members. */
public interface BiSource<F, S> {
}
