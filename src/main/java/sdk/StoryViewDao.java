package sdk;

import java.util.List;

import o.StoryView;

/**
 * Access to the storyview table of the in-app flows database (implemented by o.StoryViewDao).
 */
public interface StoryViewDao {
    void insertStoryViews(StoryView... storyView);

    void updateStoryView(String storyId, Integer lastViewedSlideIndex, Long lastUpdated);

    StoryView getStoryView(String storyId);

    List<StoryView> getStoryViews(List<String> storyId);
}
