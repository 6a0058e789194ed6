// Stand-in for Instabug's filestore SpansDirectory: a folder holding one sub-folder per span (session);
// only the members this app calls.
package com.instabug.library.internal.filestore;

import java.io.File;
import java.util.List;

public abstract class SpansDirectory extends Directory {
    public SpansDirectory(File parent, String name) {
        super(parent, name);
    }

    /** The current span's folder, or null when there is no current span. */
    public abstract Directory getDirectory();

    /** Folders of the spans other than the current one. */
    public abstract List listSessionDirectories();
}
