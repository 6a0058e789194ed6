package o;

/** Facade type implemented by AnimatedSpan; it declares no members. */
public interface Facade {
}
