package app;

import o.TextStyle;

/**
 * A group of stories shown together: the style of the story title and the close icon.
 */
public class StoryGroup {
    public TextStyle titleStyle = new TextStyle();
    public String closeIconUrl;
}
