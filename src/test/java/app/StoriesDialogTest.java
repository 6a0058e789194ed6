/*
 * Drives StoriesDialog under Robolectric, with stories parsed from JSON by Story.fromJsonArray.
 * One test registers a StoryEvents listener, shows a story of two slides and checks that the
 * dialog opens on slide 0, builds one progress child per slide, reports each slide it reaches and
 * clears the StoriesSdk showing flag on dismiss. The other gives a slide an overlay button whose
 * action is REDIRECT and checks that a tap hands its target to the redirect listener set on
 * StoriesSdk. Each test undoes its static registration in a finally block, so no listener outlives
 * it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.app.dream11.chat.ChatHost;

import static util.Views.findText;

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

    /**
     * Builds the smallest slide the parser is given here: a 5000 ms IMAGE slide with an empty
     * background URL and an empty overlay, which the second test replaces by calling put on the
     * returned object again.
     */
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

        // Events reach the test only through the static StoryEvents registry, so the listener has
        // to be registered before show() to catch the first slide.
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
            // Waits for exactly one event; the assert on the count below then also shows the first
            // slide was not reported twice.
            ChatHost.idleUntil(() -> shown.size() == 1);

            assertTrue(StoriesSdk.isStoriesShowing());
            assertEquals(0, dialog.viewPager.getCurrentItem());
            // Two entries in slidesData give two children in progressContainer, one per slide.
            assertEquals(2, dialog.progressContainer.getChildCount());
            assertEquals(1, shown.size());
            assertEquals("s1", shown.get(0).storyId);
            assertEquals(0, shown.get(0).position);

            // The pager moves at once, but the matching event again comes later, so the test waits
            // for a second event before checking its position is 1.
            dialog.nextSlide();
            assertEquals(1, dialog.viewPager.getCurrentItem());
            ChatHost.idleUntil(() -> shown.size() == 2);
            assertEquals(1, shown.get(shown.size() - 1).position);

            dialog.dismiss();
            // Dismissing must clear the flag that show() set, or StoriesSdk would still report
            // stories as showing.
            assertFalse(StoriesSdk.isStoriesShowing());
        } finally {
            StoryEvents.unregister(listener);
        }
    }

    /** A redirect button on a slide, with the app's redirect listener set: a tap hands the link to the listener. */
    @Test
    public void redirectButtonHandsItsLinkToTheAppsListener() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JSONObject styles = new JSONObject().put("bgColor", "#FFFFFF").put("borderSize", 0).put("borderColor", "")
                .put("borderRadius", 0).put("fontSize", 14).put("fontColor", "#000000").put("fontSpacing", 0)
                .put("fontWeight", 400).put("lineHeight", 20).put("textDecoration", new JSONArray()).put("fontFamily", "");
        // The overlay is a single BUTTON layout with no child layouts; its onAction of type
        // REDIRECT carries the link the test expects to reach the listener.
        JSONObject button = new JSONObject().put("offsetX", 0).put("offsetY", 0)
                .put("margin", new JSONArray("[0,0,0,0]")).put("padding", new JSONArray("[0,0,0,0]"))
                .put("width", 100).put("height", 60).put("alignX", "START").put("alignY", "TOP")
                .put("layoutDirection", "VERTICAL").put("value", "Join now").put("layoutType", "BUTTON")
                .put("layoutWeight", 1).put("layouts", new JSONArray()).put("styles", styles)
                .put("onAction", new JSONObject().put("action", "REDIRECT").put("target", "dream11://contest/7")
                        .put("effect", "").put("platform", "ANDROID"));
        JSONObject story = new JSONObject().put("storyId", "s1").put("thumbnailImg", "").put("storyTitle", "Story one")
                .put("userFilters", new JSONArray()).put("slidesData", new JSONArray().put(slide("a").put("overlayLayout", button)));
        final List<String> redirected = new ArrayList<>();
        // redirected::add records every link the listener is given; it is reset to null in finally
        // because StoriesSdk.getInstance() is shared by all tests.
        StoriesSdk.getInstance().setRedirectListener(redirected::add);
        try {
            StoriesDialog dialog = new StoriesDialog(activity, Story.fromJsonArray(new JSONArray().put(story)), 0,
                    new StoryGroup(), new HashMap<String, Integer>(), null);
            dialog.show();
            dialog.getWindow().getDecorView().clearAnimation();

            // findText looks inside ctaView for the view showing the button's value, so the click
            // goes to the rendered button rather than to the JSON.
            findText(dialog.ctaView, "Join now").performClick();

            assertEquals(List.of("dream11://contest/7"), redirected);
        } finally {
            StoriesSdk.getInstance().setRedirectListener(null);
        }
    }
}
