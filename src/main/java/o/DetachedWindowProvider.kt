/*
 * Always returns the DetachedWindow object; FeatureRegistry uses it as a lazy window initializer.
 */
package o

object DetachedWindowProvider : () -> DetachedWindow
{
    override fun invoke(): DetachedWindow = DetachedWindow
}
