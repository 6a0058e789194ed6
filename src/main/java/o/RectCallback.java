package o;

/** Receives an element's bounds, or null when it is not visible (ElementFinder.findViewAsync). */
public interface RectCallback {
    void onResult(ElementRect rect);
}
