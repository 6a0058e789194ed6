// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

/** One file of a multiple-files message before upload: where it is, its name, type and size. */
class UploadableFileInfo @JvmOverloads constructor(
    val fileUrl: String?,
    val fileName: String? = null,
    val fileType: String? = null,
    val fileSize: Int? = null,
    val thumbnailSizes: List<Any>? = null,
)
