// Stand-in for the chat SDK's internal UploadableFileUrlInfo (SDK core not in the tree): an already
// uploaded file as a multiple-files message sends it again.
package com.sendbird.android.internal.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject

data class UploadableFileUrlInfo(
    val fileUrl: String,
    val thumbnails: JsonArray,
    val requireAuth: Boolean,
    val fileSize: Int,
    val fileName: String,
    val fileType: String,
) {
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("url", fileUrl); add("thumbnails", thumbnails); addProperty("require_auth", requireAuth)
        addProperty("file_size", fileSize); addProperty("file_name", fileName); addProperty("file_type", fileType)
    }
}
