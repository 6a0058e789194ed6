/*
 * Accepts any emitted value and does nothing with it.
 */
package o;

public final class NoOpConsumer implements io.reactivex.functions.Consumer
{
    @Override
    public final void accept(final Object o) {
    }
}
