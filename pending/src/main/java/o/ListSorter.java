/*
 * Sorts a list in place, either by natural order or by a given comparator. Null arguments are
 * rejected first.
 */
package o;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class ListSorter extends ListSorterBase {
    public static final <T extends Comparable<? super T>> void sort(List<T> sort) {
        Intrinsics.checkNotNull(sort, "<this>");
        // Lists of size 0 or 1 are already sorted, so the sort call is skipped for them.
        if (sort.size() > 1) {
            Collections.sort(sort);
        }
    }

    public static final <T> void sortWith(List<T> sort, Comparator<? super T> comparator) {
        Intrinsics.checkNotNull(sort, "<this>");
        Intrinsics.checkNotNull(comparator, "comparator");
        if (sort.size() > 1) {
            // Collections.sort is stable, so elements the comparator ranks equal keep their
            // relative order.
            Collections.sort(sort, comparator);
        }
    }
}
