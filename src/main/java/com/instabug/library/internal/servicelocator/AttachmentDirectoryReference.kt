package com.instabug.library.internal.servicelocator

import android.content.Context
import com.instabug.library.internal.storage.AttachmentManager
import java.io.File

/**
 * A reference to the attachments directory that takes the application context as a parameter
 */
internal object AttachmentDirectoryReference : (Context) -> File {
    /**
     * The directory comes from AttachmentManager for whichever context the caller passes, and
     * nothing is cached.
     */
    override fun invoke(context: Context): File {
        return AttachmentManager.getAttachmentInternalDirectory(context)
    }
}
