/*
 * Empty intermediate class that adds nothing to CollectionHelpers.
 */
package o;

class ListSorterBase extends CollectionHelpers {
    public ListSorterBase() {
    }
}
