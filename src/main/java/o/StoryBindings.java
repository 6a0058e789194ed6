package o;

import java.util.ArrayList;
import java.util.List;

/**
 * The stories a stories widget shows as its strip (the widget payload of display type "STORIES").
 */
public class StoryBindings {
    public List<Story> stories = new ArrayList<>();
}
