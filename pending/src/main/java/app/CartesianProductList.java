/*
 * Maps every combination of one element per input list to a row index by treating the lists as
 * digits of a mixed-radix number, so rows are built on demand rather than stored. The constructor
 * precomputes suffix products of the sizes, getRow uses them to split an index, and indexOf and
 * lastIndexOf reverse the split.
 */
package app;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** List of every combination that takes one element from each of the input lists. */
public final class CartesianProductList<E> extends AbstractList implements RandomAccess {

  private transient ImmutableList<List<E>> inputLists;
  /**
   * Entry i is the product of the sizes of lists i onward, with a final 1; sizes [2, 3] give [6,
   * 3, 1].
   */
  private transient int[] cumulativeFactors;

  public CartesianProductList(ImmutableList<List<E>> inputLists) {
    this.inputLists = inputLists;
    cumulativeFactors = new int[inputLists.size() + 1];
    cumulativeFactors[inputLists.size()] = 1;
    for (int i = inputLists.size() - 1; i >= 0; i--) {
      cumulativeFactors[i] = cumulativeFactors[i + 1] * inputLists.get(i).size();
    }
  }

  @Override
  public Object get(int index) {
    return getRow(index);
  }

  @Override
  public int indexOf(Object o) {
    if (!(o instanceof List)) {
      return -1;
    }
    List<?> list = (List<?>) o;
    if (list.size() != inputLists.size()) {
      return -1;
    }
    ListIterator<?> itr = list.listIterator();
    int iIndex = 0;
    while (itr.hasNext()) {
      int index = itr.nextIndex();
      int oIndex = inputLists.get(index).indexOf(itr.next());
      if (oIndex == -1) {
        return -1;
      }
      // With sizes [2, 3], elements found at positions 1 and 1 give 1*3 + 1*1 = 4.
      iIndex += oIndex * cumulativeFactors[index + 1];
    }
    return iIndex;
  }

  @Override
  public int lastIndexOf(Object o) {
    if (!(o instanceof List)) {
      return -1;
    }
    List<?> list = (List<?>) o;
    if (list.size() != inputLists.size()) {
      return -1;
    }
    ListIterator<?> itr = list.listIterator();
    int iIndex = 0;
    while (itr.hasNext()) {
      int index = itr.nextIndex();
      // Last matches give the highest matching row, since earlier lists weigh more.
      int oIndex = inputLists.get(index).lastIndexOf(itr.next());
      if (oIndex == -1) {
        return -1;
      }
      iIndex += oIndex * cumulativeFactors[index + 1];
    }
    return iIndex;
  }

  public ImmutableList<E> getRow(final int index) {
    Preconditions.checkElementIndex(index, size());
    // Elements are computed from the row index when the row is built.
    ImmutableList.Builder<E> row = ImmutableList.builder();
    for (int listIndex = 0; listIndex < inputLists.size(); listIndex++) {
      int rowIndex = CartesianProductList.this.getIndexInList(index, listIndex);
      row.add(inputLists.get(listIndex).get(rowIndex));
    }
    return row.build();
  }

  private int getIndexInList(int index, int indexInTable) {
    // With sizes [2, 3], row 4 gives (4/3)%2 = 1 for list 0 and (4/1)%3 = 1 for list 1.
    int index1 = (index / cumulativeFactors[indexInTable + 1]) % inputLists.get(indexInTable).size();
    return index1;
  }

  @Override
  public int size() {
    // No input lists give 1, one empty row; any empty input list gives 0.
    return cumulativeFactors[0];
  }

  @Override
  public boolean contains(Object o) {
    if (!(o instanceof List)) {
      return false;
    }
    List<?> list = (List<?>) o;
    if (list.size() != inputLists.size()) {
      return false;
    }
    int me = 0;
    // Checking each position alone suffices, since every combination of members is a row.
    for (Object oe : list) {
      if (!inputLists.get(me).contains(oe)) {
        return false;
      }
      me++;
    }
    return true;
  }
}
