/*
 * Declares a single no-argument callback that returns nothing.
 */
package o;

public interface Action
{
    void perform();
}
