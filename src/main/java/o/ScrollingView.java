/*
 * Package-private ScrollBase subclass whose only constructor delegates to super.
 */
package o;

/* package */ class ScrollingView extends ScrollBase {
  public ScrollingView () {
    super();
  }
}
