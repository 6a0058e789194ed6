// Stand-in for Instabug's filestore DataStore: marker for a file-backed store of records.
package com.instabug.library.internal.filestore;

public interface DataStore {
}
