// Stand-in for Instabug's filestore StoreOperations: marker for the operations a file-backed store offers.
package com.instabug.library.internal.filestore;

public interface StoreOperations {
}
