package app;

import java.util.ArrayList;

import o.Story;
import o.TextStyle;

/**
 * A group of stories shown together (a stories widget's strip): its stories, the style of the story title and
 * the close icon. The title is white (it is drawn over the dark story page), at a readable size.
 */
public class StoryGroup extends ArrayList<Story> {
    public TextStyle titleStyle = new TextStyle();
    public String closeIconUrl;

    {
        titleStyle.fontSize = 16f;
        titleStyle.fontColor = "#FFFFFF";
    }
}
