/*
 * Empty final class whose only trait is implementing OwnerResolver.
 */
package o;

public final class FixedSizeWindow implements OwnerResolver {
}
