package com.garmeza.androidhelpers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters: each position has a layout type (a layout resource id) that the
 * adapter inflates, and onBindVH fills the view. Sticky levels tell a sticky-header decoration which
 * items stay pinned (none by default).
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    public enum StickyLevel {
        NONE,
        LEVEL_1,
        LEVEL_2
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /** The layout resource the item at this position is shown with. */
    public abstract int getItemLayoutType(int position);

    public abstract int getCount();

    public abstract void onBindVH(ViewHolder holder, int position);

    public StickyLevel getStickyLevel(int position) {
        return StickyLevel.NONE;
    }

    /** The holder for a view inflated from layoutType; subclasses may return their own holders. */
    protected ViewHolder createViewHolder(View view, int layoutType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutType(position);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindVH(holder, position);
    }
}
