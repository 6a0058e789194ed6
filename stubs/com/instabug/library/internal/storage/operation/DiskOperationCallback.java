// Stand-in for Instabug's DiskOperationCallback (SDK code, not served): result of an async disk operation.
package com.instabug.library.internal.storage.operation;

public interface DiskOperationCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable error);
}
