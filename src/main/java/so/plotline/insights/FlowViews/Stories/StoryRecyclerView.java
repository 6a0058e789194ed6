/*
 * Horizontal, non-reversed strip of stories that fills the parent width and wraps its content
 * height, with a StoryAdapter built once, at construction, over the stories held by the given
 * bindings object.
 */
package so.plotline.insights.FlowViews.Stories;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import o.StoryAdapter;
import o.StoryBindings;

public class StoryRecyclerView extends RecyclerView {

    public StoryRecyclerView(Context context, StoryBindings dataBindingComponent) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        StoryAdapter adapter = new StoryAdapter(dataBindingComponent.stories);
        setAdapter(adapter);
    }
}
