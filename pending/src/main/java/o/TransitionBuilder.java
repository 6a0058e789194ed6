/*
 * Keeps one transition factory for a self-typed builder, starting from NoTransitions.factory();
 * clone() and copy() both rely on Object.clone, and equality and hashing look only at that
 * factory.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies made with copy() are shallow and share the same transitionFactory.
 */
public abstract class TransitionBuilder<CHILD extends TransitionBuilder<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {
  private TransitionCreator<? super TranscodeType> transitionFactory = NoTransitions.factory();

  @Override
  public Object clone() throws CloneNotSupportedException {
    return copy();
  }

  public final CHILD copy() {
    try {
      // The unchecked cast holds only when each subclass passes itself as CHILD.
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      // Unreachable in practice, since this class implements Cloneable.
      throw new RuntimeException(e);
    }
  }

  final TransitionCreator<? super TranscodeType> getTransitionFactory() {
    return transitionFactory;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof TransitionBuilder) {
      TransitionBuilder<?, ?> that = (TransitionBuilder<?, ?>) o;
      // areEqual is null-safe, and any two TransitionBuilder subclasses with equal factories
      // compare equal.
      return Intrinsics.areEqual(transitionFactory, that.transitionFactory);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null factory hashes to 0, matching equals, which treats two nulls as equal.
    return transitionFactory != null ? transitionFactory.hashCode() : 0;
  }
}
