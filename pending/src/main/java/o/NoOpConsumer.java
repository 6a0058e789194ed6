package o;

/**
 * Consumer that discards every item it is given.
 */
public final class NoOpConsumer implements ItemConsumer
{
    @Override
    public final void accept(final Object o) {
    }
}
