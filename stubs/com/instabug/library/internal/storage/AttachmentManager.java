// Stand-in for Instabug's AttachmentManager: where the SDK keeps attachment files (a folder under the
// app's private files); only the members this app calls.
package com.instabug.library.internal.storage;

import android.content.Context;

import java.io.File;

public final class AttachmentManager {
    private AttachmentManager() {
    }

    /** The internal attachments folder, created when missing. */
    public static File getAttachmentInternalDirectory(Context context) {
        File directory = new File(context.getFilesDir(), "instabug");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
