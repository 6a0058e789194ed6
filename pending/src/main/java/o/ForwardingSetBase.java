/*
 * Set wrapper whose calls go to the set from delegate(). equals and hashCode defer to that set,
 * with an identity shortcut in equals. The standard helpers instead recompute both from this
 * view's own elements through Guava's Sets helpers.
 */
package o;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public abstract class ForwardingSetBase<E> extends ForwardingCollectionBase<E> implements Set<E> {
    @Override
    protected abstract Set<E> delegate();

    @Override
    public boolean equals(Object object) {
        return object == this || delegate().equals(object);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    @Override
    protected boolean standardRemoveAll(Collection<?> collection) {
        return Sets.removeAllImpl(this, Arguments.checkNotNull(collection));
    }

    protected boolean standardEquals(Object object) {
        return Sets.equalsImpl(this, object);
    }

    protected int standardHashCode() {
        return Sets.hashCodeImpl(this);
    }
}
