/*
 * Keeps HeapNode items in an array-backed binary min-heap ordered by compareTo, with the smallest
 * item at index 0. Each node records its owner heap and its slot. add sets both and swap keeps the
 * slot current, so remove can delete a node in place without searching. peek, poll and remove lock
 * on the heap, while add and removeAt take no lock themselves. The size is volatile so size and
 * isEmpty can be read without the lock.
 */
package o;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public class MinHeap<T extends HeapNode & Comparable<? super T>> {
  private T[] heap;
  /**
   * Count of live nodes; removeAt nulls the vacated slot and copyOf pads with nulls, so slots from
   * this index up hold null.
   */
  private volatile int _size = 0;

  public final int size() {
    return _size;
  }

  private final void setSize(int i) {
    _size = i;
  }

  public final boolean isEmpty() {
    return size() == 0;
  }

  public final T peek() {
    T first;
    synchronized(this) {
      first = getFirst();
    }
    return first;
  }

  public final T poll() {
    T removeAt;
    synchronized(this) {
      removeAt = size() > 0 ? removeAt(0) : null;
    }
    return removeAt;
  }

  public final boolean remove(T node) {
    boolean removed;
    synchronized(this) {
      // A node with no owner is in no heap, so nothing is removed and false is returned.
      MinHeap<?> owner = node.getOwner();
      removed = true;
      if (owner == null) {
        removed = false;
      } else {
        int i = node.getIndex();
        if (Debug.assertionsEnabled() && i < 0) {
          throw new AssertionError();
        }
        removeAt(i);
      }
    }
    return removed;
  }

  /**
   * Null before the first add, and also once the heap empties, because removeAt clears each
   * vacated slot.
   */
  public final T getFirst() {
    T[] nodes = heap;
    if (nodes != null) {
      return nodes[0];
    }
    return null;
  }

  public final T removeAt(int i) {
    boolean owned = true;
    if (Debug.assertionsEnabled()) {
      if (!(size() > 0)) {
        throw new AssertionError();
      }
    }
    T[] nodes = this.heap;
    Intrinsics.checkNotNull(nodes);
    // Shrinking first makes size() the index of the last node, which is moved into slot i to fill
    // the hole.
    setSize(size() - 1);
    if (i < size()) {
      swap(i, size());
      // For i = 0 this is also 0 by integer division, but only the i > 0 branch uses it.
      int parent = (i - 1) / 2;
      if (i > 0) {
        HeapNode owner = nodes[i];
        Intrinsics.checkNotNull(owner);
        HeapNode owner2 = nodes[parent];
        Intrinsics.checkNotNull(owner2);
        if (((Comparable) owner).compareTo(owner2) < 0) {
          // A moved node smaller than its new parent can only need to rise, and the subtree below
          // it stays ordered. For example, remove i = 3 from 5 nodes: the node from slot 4 moves
          // to 3 and is compared with parent (3-1)/2 = 1.
          swap(i, parent);
          siftUp(parent);
        } else {
          siftDown(i);
        }
      } else {
        siftDown(i);
      }
    }
    // After the swap this slot holds the node that was at i. When i was already the last slot, no
    // swap happened and it is that node itself.
    T heapNode = nodes[size()];
    Intrinsics.checkNotNull(heapNode);
    if (Debug.assertionsEnabled()) {
      if (heapNode.getOwner() != this) {
        owned = false;
      }
      if (!owned) {
        throw new AssertionError();
      }
    }
    // Detaching the node lets it be added to a heap again; add asserts that it has no owner.
    heapNode.setOwner(null);
    heapNode.setIndex(-1);
    nodes[size()] = null;
    return heapNode;
  }

  public final void add(T node) {
    boolean unowned;
    if (Debug.assertionsEnabled()) {
      if (node.getOwner() == null) {
        unowned = true;
      } else {
        unowned = false;
      }
      if (!unowned) {
        throw new AssertionError();
      }
    }
    node.setOwner(this);
    T[] ensureCapacity = ensureCapacity();
    int size = size();
    setSize(size + 1);
    int i = size;
    // The new node takes the old last-plus-one slot and sifts up. With 3 nodes it goes to index 3
    // and is compared with parent 1.
    ensureCapacity[i] = node;
    node.setIndex(i);
    siftUp(size);
  }

  private final void siftUp(int i) {
    while (i > 0) {
      T[] nodes = this.heap;
      Intrinsics.checkNotNull(nodes);
      int parent = (i - 1) / 2;
      HeapNode owner = nodes[parent];
      Intrinsics.checkNotNull(owner);
      HeapNode owner2 = nodes[i];
      Intrinsics.checkNotNull(owner2);
      // Stops when the parent is no greater, so equal keys are never swapped.
      if (((Comparable) owner).compareTo(owner2) <= 0) {
        return;
      }
      swap(i, parent);
      i = parent;
    }
  }

  private final void siftDown(int i) {
    while (true) {
      // The children of i sit at 2i+1 and 2i+2. The right child is chosen only when it is strictly
      // smaller.
      int child = (i * 2) + 1;
      if (child >= size()) {
        return;
      }
      T[] nodes = this.heap;
      Intrinsics.checkNotNull(nodes);
      int right = child + 1;
      if (right < size()) {
        HeapNode owner = nodes[right];
        Intrinsics.checkNotNull(owner);
        HeapNode owner2 = nodes[child];
        Intrinsics.checkNotNull(owner2);
        if (((Comparable) owner).compareTo(owner2) < 0) {
          child = right;
        }
      }
      HeapNode owner3 = nodes[i];
      Intrinsics.checkNotNull(owner3);
      HeapNode owner4 = nodes[child];
      Intrinsics.checkNotNull(owner4);
      if (((Comparable) owner3).compareTo(owner4) <= 0) {
        return;
      }
      swap(i, child);
      i = child;
    }
  }

  private final T[] ensureCapacity() {
    T[] nodes = this.heap;
    if (nodes == null) {
      // Starts at capacity 4 and doubles when full, so adding a fifth node grows the array from 4
      // to 8.
      nodes = (T[]) new HeapNode[4];
      this.heap = nodes;
    } else if (size() >= nodes.length) {
      Object[] copyOf = Arrays.copyOf(nodes, size() * 2);
      Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
      T[] grown = (T[]) copyOf;
      this.heap = grown;
      return grown;
    }
    return nodes;
  }

  private final void swap(int i, int j) {
    T[] nodes = this.heap;
    Intrinsics.checkNotNull(nodes);
    T owner = nodes[j];
    Intrinsics.checkNotNull(owner);
    T owner2 = nodes[i];
    Intrinsics.checkNotNull(owner2);
    nodes[i] = owner;
    nodes[j] = owner2;
    // Both nodes get their new slots, so getIndex always matches their position for removeAt.
    owner.setIndex(i);
    owner2.setIndex(j);
  }
}
