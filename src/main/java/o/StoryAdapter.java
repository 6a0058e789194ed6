/*
 * Binds each story of one group to a thumbnail row. A click reads the row's current adapter
 * position and runs a load task for the saved slide positions. When the load finishes, a
 * StoriesDialog opens at that index, unless stories are already on screen.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.bumptech.glide.Glide;

import java.util.Map;

import app.StoriesDialog;
import app.StoryGroup;

/**
 * The stories strip: one round thumbnail per story with its title below. A tap loads the stories' last
 * viewed slides (storyview table) and opens the stories dialog at that story, in the widget's story group.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.Holder> {
    public final StoryGroup stories;

    public StoryAdapter(StoryGroup stories) {
        this.stories = stories;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.plotline_story_thumbnail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Story story = stories.get(position);
        Glide.with(holder.image.getContext()).load(story.thumbnailImg).circleCrop().into(holder.image);
        holder.title.setText(story.storyTitle);
        // The position is read when the tap happens, not captured at bind time, so a row moved by
        // later list changes still opens the story it now shows.
        holder.itemView.setOnClickListener(v -> open(v, holder.getBindingAdapterPosition()));
    }

    private void open(final View v, final int index) {
        // A row being removed or not yet laid out reports NO_POSITION, and tapping it then does
        // nothing.
        if (index == RecyclerView.NO_POSITION) return;
        new StoryIndexLoadTask(stories, new StoryIndexLoadTask.Callback() {
            @Override
            public void onResult(Map<String, Integer> positions) {
                // The load finishes later, so this check keeps a second dialog from opening if
                // stories were shown in the meantime.
                if (app.StoriesSdk.isStoriesShowing()) return;
                new StoriesDialog(v.getContext(), stories, index, stories, positions, null).show();
            }
        }).execute();
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public Holder(View item) {
            super(item);
            image = item.findViewById(R.id.story_image);
            title = item.findViewById(R.id.story_title);
        }
    }
}
