package o;

public abstract class CountedSpan {
  @Override
  public String toString() {
    return DebugNames.className(this) + "@" + DebugNames.instanceId(this);
  }

  public abstract OrderedOperation<?> count();

  /**
   * @return true if both spans have an operation and this one's sequence number is
   *         lower than the other's.
   */
  public final boolean isSmallerThan(CountedSpan other) {
    OrderedOperation<?> thisCount = count();
    if (thisCount == null) return false;
    OrderedOperation thatCount = other.count();
    if (thatCount == null) return false;
    return (thisCount.sequence() < thatCount.sequence());
  }

  public abstract Object resolve(Object other);
}
