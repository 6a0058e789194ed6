package o;

/**
 * Builds link previews for chat messages.
 */
public interface UrlPreviewService {
}
