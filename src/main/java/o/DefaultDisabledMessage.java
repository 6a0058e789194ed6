package o;

/**
 * The DisabledMessage DisabledMessageFactory.create returns.
 */
public final class DefaultDisabledMessage implements DisabledMessage {
}
