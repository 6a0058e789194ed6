package o;

/**
 * The story's thumbnail, shown in the loader view while a slide's media loads.
 */
public class StoryThumbnail {
    public String url;

    public StoryThumbnail() {
    }

    public StoryThumbnail(String url) {
        this.url = url;
    }
}
