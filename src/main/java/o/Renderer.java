package o;

/**
 * Draws app content; the application keeps one.
 */
public interface Renderer {
}
