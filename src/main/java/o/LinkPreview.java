package o;

/** Preview of a link found in a chat message: its address, title, description and image. */
public class LinkPreview {
    private final String url;
    private final String title;
    private final String description;
    private final String imageUrl;

    public LinkPreview(String url, String title, String description, String imageUrl) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getImageUrl() { return imageUrl; }
}
