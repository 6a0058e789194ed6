package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.app.dream11.chat.ChatHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o.Story;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoriesDialogTest {

    private static JSONObject slide(String id) throws Exception {
        return new JSONObject().put("slideId", id).put("duration", 5000).put("slideType", "IMAGE")
                .put("backgroundUrl", "").put("overlayLayout", new JSONObject());
    }

    @Test
    public void storyGroupOpensOnFirstSlideAndReportsIt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JSONObject story = new JSONObject().put("storyId", "s1").put("thumbnailImg", "").put("storyTitle", "Story one")
                .put("userFilters", new JSONArray()).put("slidesData", new JSONArray().put(slide("a")).put(slide("b")));
        List<Story> stories = Story.fromJsonArray(new JSONArray().put(story));

        final List<SlideShownEvent> shown = new ArrayList<>();
        StoryEvents.Listener listener = new StoryEvents.Listener() {
            @Override
            public void onSlideShown(SlideShownEvent event) {
                shown.add(event);
            }
        };
        StoryEvents.register(listener);
        try {
            StoriesDialog dialog = new StoriesDialog(activity, stories, 0, new StoryGroup(), new HashMap<String, Integer>(), null);
            dialog.show();
            // the dialog is built and bound in show(); listeners are told once the slide is saved
            // (its slide-in animation, which Robolectric cannot step on a decor view, is stopped first)
            dialog.getWindow().getDecorView().clearAnimation();
            ChatHost.idleUntil(() -> shown.size() == 1);

            assertTrue(StoriesSdk.isStoriesShowing());
            assertEquals(0, dialog.viewPager.getCurrentItem());
            assertEquals(2, dialog.progressContainer.getChildCount());
            assertEquals(1, shown.size());
            assertEquals("s1", shown.get(0).storyId);
            assertEquals(0, shown.get(0).position);

            dialog.nextSlide();
            assertEquals(1, dialog.viewPager.getCurrentItem());
            ChatHost.idleUntil(() -> shown.size() == 2);
            assertEquals(1, shown.get(shown.size() - 1).position);

            dialog.dismiss();
            assertFalse(StoriesSdk.isStoriesShowing());
        } finally {
            StoryEvents.unregister(listener);
        }
    }
}
