/*
 * Marker interface that adds no members beyond ProviderContract.
 */
package o;

public interface ExecutionProvider extends ProviderContract {}
