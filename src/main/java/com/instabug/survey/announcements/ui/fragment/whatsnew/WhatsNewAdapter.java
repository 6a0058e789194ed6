/*
 * Feeds a RecyclerView with one row per feature of a single WhatsNewAnnouncement. RecyclerView's
 * create and bind callbacks forward to createFeatureViewHolder and bindFeatureViewHolder, which
 * inflate the feature row layout and fill it through the nested holder. The holder reads the
 * adapter's announcement, so its hidesFeatureImages flag decides both the text padding and whether
 * the feature image is shown. Images are loaded from cache paths keyed by announcement id and
 * feature id, with a star placeholder when no path exists.
 */
package com.instabug.survey.announcements.ui.fragment.whatsnew;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.util.BitmapUtils;
import com.instabug.library.view.ViewUtils;
import com.instabug.survey.R;
import com.instabug.survey.announcements.cache.AnnouncementCacheUtils;
import com.instabug.survey.announcements.models.Feature2;
import com.instabug.survey.announcements.models.WhatsNewAnnouncement;

public class WhatsNewAdapter extends RecyclerView.Adapter<WhatsNewAdapter.FeatureViewHolder>{

    /**
     * Built once from the activity in the constructor and reused to inflate every row.
     */
    private final LayoutInflater inflater;

    /**
     * Shared by all holders: item count, padding and image visibility all derive from it.
     */
    private final WhatsNewAnnouncement announcement;

    WhatsNewAdapter(Activity activity , WhatsNewAnnouncement whatsNewAnnouncement) {
        inflater = LayoutInflater.from(activity);
        this.announcement =  whatsNewAnnouncement;
    }

    private Feature2 getItem(int position) {
        // A null feature list yields null, which bindFeatureViewHolder treats as nothing to bind.
        return announcement.getFeatures() == null ? null : announcement.getFeatures().get(position);
    }

    @NonNull
    public FeatureViewHolder createFeatureViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the XML layout params apply.
        return new FeatureViewHolder(inflater
                .inflate(R.layout.instabug_announcement_new_feature_item, parent, false));
    }

    public void bindFeatureViewHolder(WhatsNewAdapter.FeatureViewHolder viewHolder, int position) {
        Feature2 item = getItem(position);
        // A null item skips both text and image binding.
        if (item != null) {
            // Text and padding are bound first; the image is handled separately by bindImage.
            viewHolder.bind(item);
            if (announcement != null) {
                viewHolder.bindImage(item);
            }
        }
    }

    public int getItemCount() {
        // Returns 0 when the announcement or its feature list is null, so the list shows no rows.
        return announcement != null && announcement.getFeatures() != null ? announcement.getFeatures().size() : 0;
    }

    public long getItemId(int position) {
        // The position serves as the id, so ids follow row order rather than feature identity.
        return position;
    }

    @Override
    public void onBindViewHolder(WhatsNewAdapter.FeatureViewHolder holder, int position) {
        bindFeatureViewHolder(holder, position);
    }

    @NonNull
    @Override
    public WhatsNewAdapter.FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFeatureViewHolder(parent, viewType);
    }

    /**
     * Non-static inner class so it can read the enclosing adapter's announcement.
     */
    class FeatureViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView descriptionView;
        private final ImageView imageView;
        private final LinearLayout contentContainer;

        FeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            contentContainer = itemView.findViewById(R.id.feature_content_container);
            titleView = itemView.findViewById(R.id.new_feature_title);
            descriptionView = itemView.findViewById(R.id.new_feature_description);
            imageView = itemView.findViewById(R.id.new_feature_img);
        }

        /**
         * Start-side padding is 16dp when images are shown and 0 when hidden, e.g. 32px at a
         * density of 2; it goes on the right in RTL and on the left in LTR.
         */
        private void updatePadding() {
            int marginStart = 0;
            if (!announcement.hidesFeatureImages() && contentContainer != null) {
                marginStart = ViewUtils.convertDpToPx(itemView.getContext(), 16);
            }

            int layoutDirection = ViewCompat.getLayoutDirection(itemView);
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL && contentContainer != null)
                contentContainer.setPadding(0, 0, marginStart, 0);
            else if (layoutDirection == View.LAYOUT_DIRECTION_LTR && contentContainer != null)
                contentContainer.setPadding(marginStart, 0, 0, 0);
        }

        void bind(Feature2 feature) {
            updatePadding();
            if (titleView != null) {
                // Null title or description becomes an empty string, so a recycled row never keeps
                // text from an earlier feature.
                titleView.setText(feature.getTitle() != null ? feature.getTitle() : "");
            }
            if (descriptionView != null) {
                descriptionView.setText(feature.getDescription() != null ? feature.getDescription() : "");
            }
        }

        void bindImage(Feature2 feature) {
            // Hidden images get zero horizontal padding, with top and bottom kept, and are made
            // GONE so they take no space.
            if (announcement != null && announcement.hidesFeatureImages() && imageView != null) {
                imageView.setPadding(0, imageView.getPaddingTop(), 0, imageView.getPaddingBottom());
                imageView.setVisibility(View.GONE);

            } else if (announcement != null && !announcement.hidesFeatureImages() && imageView != null) {
                // Visibility is set explicitly because the holder may be a recycled view.
                imageView.setVisibility(View.VISIBLE);
                String path = AnnouncementCacheUtils.getFeatureImagePath(announcement.getId(), feature.getId());
                // A null cache path goes straight to the placeholder; otherwise the same
                // placeholder is the load fallback.
                if (path != null)
                    BitmapUtils.loadBitmapWithFallback(path, imageView, R.drawable.ibg_survey_ic_star_icon_placholder);
                else
                    imageView.setImageResource(R.drawable.ibg_survey_ic_star_icon_placholder);
            }
        }
    }

}
