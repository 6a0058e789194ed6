// Stand-in for Instabug's filestore SpansDirectoryFactory: makes the spans folder and is told the current
// span id; only the members this app calls.
package com.instabug.library.internal.filestore;

import kotlin.jvm.functions.Function0;

public interface SpansDirectoryFactory extends Function0<Directory> {
    void setCurrentSpanId(String spanId);
}
