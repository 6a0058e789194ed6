// Stand-in for Instabug's logs-collection GarbageCollector (SDK code, not served): drops stored data no
// longer needed when invoked.
package com.instabug.library.logscollection;

public interface GarbageCollector {
    void invoke();
}
