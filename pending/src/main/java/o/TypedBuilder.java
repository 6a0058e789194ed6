package o;

/**
 * @param <TranscodeType> The type of resource to be transcoded to.
 */
public final class TypedBuilder<TranscodeType>
    extends TransitionBuilder<TypedBuilder<TranscodeType>, TranscodeType> {

  @Override
  public boolean equals(Object other) {
    // Equal only to other TypedBuilders that the superclass also judges equal.
    return other instanceof TypedBuilder && super.equals(other);
  }

  @Override
  public int hashCode() {
    // Delegates to the superclass to keep hashCode consistent with equals.
    return super.hashCode();
  }
}
