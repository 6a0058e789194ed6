package o;

/** A keyframe over values of type T (see ByteArrayKeyframe). */
public interface ValueKeyframe<T> {
}
