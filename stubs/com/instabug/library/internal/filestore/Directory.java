// Stand-in for Instabug's filestore Directory: a File that names a folder of the SDK's file store.
package com.instabug.library.internal.filestore;

import java.io.File;

public class Directory extends File {
    public Directory(File parent, String name) {
        super(parent, name);
    }

    public Directory(String path) {
        super(path);
    }
}
