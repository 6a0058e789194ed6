// Stand-in for Instabug's AssetEntity: a remote asset's url and the local file it is saved to; only the
// members this app calls.
package com.instabug.library.model;

import java.io.File;

public class AssetEntity {
    private final String key;
    private final String url;
    private final File file;

    public AssetEntity(String key, String url, File file) {
        this.key = key;
        this.url = url;
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}
