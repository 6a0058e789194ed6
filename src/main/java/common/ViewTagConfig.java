package common;

/**
 * The view-tag id the app keys its own view tags with.
 */
public final class ViewTagConfig {
    private static int tagId;

    private ViewTagConfig() {
    }

    public static void setTagId(int id) {
        tagId = id;
    }

    public static int getTagId() {
        return tagId;
    }
}
