package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import app.StoriesDialog;
import app.StoryGroup;

/**
 * The stories strip: one round thumbnail per story. A tap loads the stories' last viewed slides
 * (storyview table) and opens the stories dialog at that story.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.Holder> {
    public final List<Story> stories;

    public StoryAdapter(List<Story> stories) {
        this.stories = stories;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) DimensionUtils.dpToPx(parent.getContext(), 64);
        int margin = (int) DimensionUtils.dpToPx(parent.getContext(), 6);
        ImageView image = new ImageView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        image.setLayoutParams(params);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Story story = stories.get(position);
        Glide.with(holder.image.getContext()).load(story.thumbnailImg).circleCrop().into(holder.image);
        holder.image.setContentDescription(story.storyTitle);
        holder.image.setOnClickListener(v -> open(v, holder.getBindingAdapterPosition()));
    }

    private void open(final View v, final int index) {
        if (index == RecyclerView.NO_POSITION) return;
        new StoryIndexLoadTask(stories, new StoryIndexLoadTask.Callback() {
            @Override
            public void onResult(Map<String, Integer> positions) {
                if (app.StoriesSdk.isStoriesShowing()) return;
                new StoriesDialog(v.getContext(), stories, index, new StoryGroup(), positions, null).show();
            }
        }).execute();
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
