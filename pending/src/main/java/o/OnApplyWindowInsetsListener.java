/*
 * Empty final subclass of OneShotPreDrawListener that adds no members.
 */
package o;

public final class OnApplyWindowInsetsListener extends OneShotPreDrawListener {
}
