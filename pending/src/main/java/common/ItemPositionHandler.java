/*
 * Passes list-change callbacks on to SelectionHelper.handleListsChanged, together with the helper,
 * items and context it was built with. Only the first list of each callback is forwarded.
 */
package common;

import android.content.Context;

import java.util.List;

public final class ItemPositionHandler implements ListsChangedListener {
    public final SelectionHelper helper;
    public final Context context;
    public final List items;

    public ItemPositionHandler(SelectionHelper helper, List items, Context context) {
        this.helper = helper;
        this.items = items;
        this.context = context;
    }

    @Override
    public final void onListsChanged(List list, List list2) {
        // The second list, list2, is not used.
        SelectionHelper.handleListsChanged(this.helper, this.items, this.context, list);
    }
}
