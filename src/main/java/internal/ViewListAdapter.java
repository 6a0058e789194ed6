/*
 * RecyclerView adapter that shows one prebuilt View per page. Each holder inflates the
 * plotline_view_pager_item layout, and binding moves the list's view at that position into the
 * holder's LinearLayout container. The adapter reads the shared views list directly, so any change
 * to that list needs a matching RecyclerView notify call to be shown.
 */
package internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ViewListAdapter extends RecyclerView.Adapter<ViewListAdapter.PageHolder> {
    public ArrayList<View> views;

    public ViewListAdapter(ArrayList<View> arrayList) {
        this.views = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.views.size();
    }

    public PageHolder createHolder(ViewGroup viewGroup) {
        return new PageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.plotline_view_pager_item, viewGroup, false));
    }

    // Moves the view into this page, detaching it from any previous parent first.
    public void bindHolder(PageHolder pageHolder, int position) {
        // Clearing the container first stops a recycled holder from keeping the view of the
        // position it showed before.
        pageHolder.container.removeAllViews();
        View view = this.views.get(position);
        // A View can have only one parent, and addView throws if it already has one. The view is
        // therefore detached from its current parent, which may be another holder, before it is
        // added here.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        pageHolder.container.addView(view);
    }

    @Override
    public void onBindViewHolder(PageHolder pageHolder, int position) {
        bindHolder(pageHolder, position);
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup);
    }

    public class PageHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public PageHolder(View view) {
            super(view);
            // The inflated layout must contain a LinearLayout with id linearLayout, or the cast
            // fails or the container is null.
            this.container = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }
}
