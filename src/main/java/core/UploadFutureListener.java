/*
 * Adapts UploadListener callbacks to a CompletableFuture: both success and failure complete it
 * normally with null, releasing any thread waiting in join.
 */
package core;

import java.util.concurrent.CompletableFuture;

public class UploadFutureListener implements UploadListener {

    public final CompletableFuture<Void> future;

    public UploadFutureListener(CompletableFuture<Void> future) {
        this.future = future;
    }

    @Override
    public void onSuccess() {
        future.complete(null);
    }

    @Override
    public void onFailure() {
        future.complete(null);
    }
}
