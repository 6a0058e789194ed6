// Stand-in for Instabug's DiskOperation (SDK code, not served): a disk operation run now or in the background.
package com.instabug.library.internal.storage.operation;

public interface DiskOperation<T, I> {
    T execute(I input);

    void executeAsync(I input, DiskOperationCallback<T> callback);
}
