package o;

/** Base of scrolling views. */
class ScrollBase {
    ScrollBase() {
    }
}
