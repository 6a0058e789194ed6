/*
 * Declares one callback that derives a result from an item holder and its entries.
 */
package o;

import java.util.List;

public interface ItemResolver<T extends Object> {

    Object resolve(ItemHolder<Object> vh, List<? extends ItemEntry> items);
}
