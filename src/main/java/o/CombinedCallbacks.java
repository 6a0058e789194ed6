/*
 * Interface that merges the event, execution-provider and state callback contracts into one type.
 */
package o;

public interface CombinedCallbacks extends EventCallback, ExecutionProvider, StateCallback {}
