package o;

/** Common parent of the view gesture and mode listeners (swipe, touch-up, picture-in-picture). */
public interface BaseListener {
}
