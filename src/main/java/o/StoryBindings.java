package o;

import app.StoryGroup;

/**
 * The stories a stories widget shows as its strip (the widget payload of display type "STORIES"), as one
 * story group.
 */
public class StoryBindings {
    public StoryGroup stories = new StoryGroup();
}
