/*
 * Items callback that passes each result to ExpandableList.bindItems, together with the list,
 * container and scroll view fixed at construction.
 */
package o;

import android.widget.LinearLayout;

import java.util.List;

public final class ExpandableListBinder implements ItemsCallback {
    public final ExpandableList expandableList;
    public final LinearLayout container;
    public final androidx.core.widget.NestedScrollView scrollView;

    public ExpandableListBinder(ExpandableList expandableList, LinearLayout linearLayout, androidx.core.widget.NestedScrollView nestedScrollView) {
        this.expandableList = expandableList;
        this.container = linearLayout;
        this.scrollView = nestedScrollView;
    }

    @Override
    public final void onItems(String str, Integer num, Boolean bool, List list) {
        // The string argument is not forwarded; only the number, flag and list reach bindItems.
        ExpandableList.bindItems(this.expandableList, this.container, this.scrollView, num, bool, list);
    }
}
