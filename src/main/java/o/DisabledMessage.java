package o;

/**
 * A message shown in place of a disabled feature; DisabledMessageFactory gives the default one.
 */
public interface DisabledMessage {
}
