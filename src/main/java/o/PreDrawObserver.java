package o;

/** Called before a draw pass with the value that is about to be drawn. */
public interface PreDrawObserver<T> {
    void onPreDraw(T value);
}
