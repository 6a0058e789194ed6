/*
 * Adapter that always shows exactly one item, of the layout type fixed at construction; binding
 * that item does nothing.
 */
package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class SingleItemAdapter extends BaseAdapter {
    private int layoutType;

    public SingleItemAdapter(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int getItemLayoutType(int position) {
        return this.layoutType;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public void onBindVH(ViewHolder vp, int position) {
    }
}
