/*
 * Contract of asynchronous operations: four methods return CompletableFuture<Boolean> results, one
 * completes with no value, and two accessors answer synchronously.
 */
package o;

import java.util.concurrent.CompletableFuture;

public interface getDisabledReason {
    CompletableFuture<Boolean> ah$a();

    CompletableFuture<Boolean> $values();

    CompletableFuture<Boolean> Instrument();

    CompletableFuture<Void> InstrumentAction();

    CompletableFuture<Boolean> invoke();

    getLongVersionCode valueOf();

    int values();
}
