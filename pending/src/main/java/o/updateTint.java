/*
 * A RecyclerView adapter that shows a grid of media thumbnails, with an optional camera cell at
 * position 0. Items and selected paths are held by the superclass. Each cell's width is fixed once
 * in the constructor as a third of the screen width, and binding loads the thumbnail at that
 * square size. Clicks and checkbox changes go through toggleSelection and the checkbox listener.
 * These update the superclass selection and the object returned by
 * WrappedDrawableApi14.InstrumentAction(), then notify changeListener.
 */
package o;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import droidninja.filepicker.models.Media;
import droidninja.filepicker.views.SmoothCheckBox;

import java.io.File;
import java.util.ArrayList;

public class updateTint extends findAndCacheIsProjectedDrawableMethod {
    private final Context context;
    /**
     * May be null; every notification checks it first.
     */
    private final updateLocalState changeListener;
    private final removeItemAt imageLoader;
    /**
     * Used only by the camera cell, and stays null until setOnItemClickListener is called.
     */
    private View.OnClickListener itemClickListener;
    /**
     * Square thumbnail size in pixels, from computeItemWidth.
     */
    private int itemWidth;
    private final boolean showCamera;

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        SmoothCheckBox checkBox;
        ImageView photo;
        ImageView videoIcon;
        View transparentBg;

        public PhotoViewHolder(View view) {
            super(view);
            this.checkBox = (SmoothCheckBox) view.findViewById(mutateConstantState.id.checkbox);
            this.photo = (ImageView) view.findViewById(mutateConstantState.id.iv_photo);
            this.videoIcon = (ImageView) view.findViewById(mutateConstantState.id.video_icon);
            this.transparentBg = view.findViewById(mutateConstantState.id.transparent_bg);
        }
    }

    public updateTint(Context context, removeItemAt mediaImageLoader, ArrayList<Media> photowrappers, ArrayList<String> paths, boolean camera, updateLocalState changeListener) {
        super(photowrappers, paths);
        this.context = context;
        this.imageLoader = mediaImageLoader;
        this.showCamera = camera;
        this.changeListener = changeListener;
        // Three columns: a 1080 px wide display gives 360 px per cell.
        computeItemWidth(context, 3);
    }

    private void computeItemWidth(Context context, int columns) {
        // "window" is the value of Context.WINDOW_SERVICE. Integer division drops any remainder,
        // so a width of 1081 px also gives 360.
        WindowManager wm = (WindowManager) context.getSystemService("window");
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        this.itemWidth = dm.widthPixels / columns;
    }


    /**
     * Every view type, the camera cell included, inflates this same layout.
     */
    public PhotoViewHolder createViewHolder(ViewGroup parent){
        View itemView = LayoutInflater.from(this.context).inflate(mutateConstantState.layout.item_photo_layout, parent, false);
        return new PhotoViewHolder(itemView);
    }

    /**
     * The camera cell takes one extra slot ahead of the items, so 5 items give a count of 6.
     */
    public int getItemCount() {
        if (this.showCamera) {
            return getItems().size() + 1;
        }
        return getItems().size();
    }

    public int getItemViewType(int position) {
        // Type 100 is returned only for position 0 when the camera is shown; every other position
        // is 101.
        return (!this.showCamera || position != 0) ? 101 : 100;
    }

    /**
     * viewType is ignored, because both types share one holder class.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        return createViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PhotoViewHolder) holder, position);
    }

    public void bindItem(final PhotoViewHolder holder, int position) {

        if (getItemViewType(position) == 101) {
            // With the camera shown, positions are shifted by one, so position 3 maps to item 2.
            final Media photo = (Media) getItems().get(this.showCamera ? position - 1 : position);
            // The thumbnail is requested only when this check passes for the view's context.
            // Otherwise the recycled ImageView is left as it was.
            if (FingerprintManagerCompat.values(holder.photo.getContext())) {
                // Loads the file at the media's path, sized itemWidth by itemWidth, showing
                // ic_search until the image is ready.
                this.imageLoader.load(new File(photo.Instrument())).apply(((peekMenu) peekMenu.newOptions().values(this.itemWidth, this.itemWidth)).placeholder(mutateConstantState.drawable.ic_search)).values(0.5f).valueOf(holder.photo);
            }

            // Only media whose values() is 3 show the video icon.
            if (photo.values() == 3) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.videoIcon.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    updateTint.this.toggleSelection(holder, photo);
                }
            });
            holder.checkBox.setVisibility(View.GONE);
            // The old listener is cleared before setChecked below. Otherwise restoring the state
            // of a recycled holder would run the previous item's toggle logic.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    updateTint.this.toggleSelection(holder, photo);
                }
            });
            holder.checkBox.setChecked(isSelected(photo));
            // The overlay and the checkbox are shown only for selected items.
            holder.transparentBg.setVisibility(isSelected(photo) ? View.VISIBLE : View.GONE);
            holder.checkBox.setVisibility(isSelected(photo) ? View.VISIBLE : View.GONE);
            // When the checkbox changes, the item is toggled in the superclass. Its path is then
            // added to or removed from the InstrumentAction() object (with argument 1), the
            // overlay follows the new state, and the listener is notified.
            holder.checkBox.setOnCheckedChangeListener(new SmoothCheckBox.values() {
                public void $values(boolean isChecked) {
                    updateTint.this.toggleItem(photo);
                    holder.transparentBg.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    if (isChecked) {
                        holder.checkBox.setVisibility(View.VISIBLE);
                        WrappedDrawableApi14.InstrumentAction().InstrumentAction(photo.Instrument(),1);
                    } else {
                        holder.checkBox.setVisibility(View.GONE);
                        WrappedDrawableApi14.InstrumentAction().$values(photo.Instrument(),1);
                    }
                    if (updateTint.this.changeListener != null) {
                        updateTint.this.changeListener.onSelectionChanged();
                    }
                }
            });
            // Keeps media cells out of the camera-cell setup below.
            return;
        }
        // Camera cell: the image comes from InstrumentAction().values(), and taps go to
        // itemClickListener.
        holder.photo.setImageResource(WrappedDrawableApi14.InstrumentAction().values());
        holder.checkBox.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(this.itemClickListener);
        holder.videoIcon.setVisibility(View.GONE);
    }

    /**
     * If ag$a() returns 1, a tap adds the path directly and notifies, leaving the checkbox and
     * superclass selection alone. Otherwise the checkbox is flipped, but only when it is already
     * checked (unchecking) or NodeInfo() returns true.
     */
    private void toggleSelection(PhotoViewHolder holder, Media photo) {
        if (WrappedDrawableApi14.InstrumentAction().ag$a() == 1) {
            WrappedDrawableApi14.InstrumentAction().InstrumentAction(photo.Instrument(),1);
            if (this.changeListener != null) {
                this.changeListener.onSelectionChanged();
            }
        } else if (holder.checkBox.isChecked() || WrappedDrawableApi14.InstrumentAction().NodeInfo()) {
            holder.checkBox.setChecked(!holder.checkBox.isChecked(), true);
        }
    }

    /**
     * Must be set before the camera cell is bound, or that cell gets a null click listener.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }
}
