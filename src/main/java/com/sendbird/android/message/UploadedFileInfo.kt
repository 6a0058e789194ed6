/*
 * Parses an uploaded file's JSON description into read-only properties and can write it back out.
 * Name, type and size each read a primary key, then an alternate key, then a default. Thumbnails
 * get the file's auth flag. Serialization always uses the plain url, while url adds the auth
 * parameter only when read. Equality and hashing use the same six parsed fields and ignore the
 * context.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonArray
import com.google.gson.JsonObject

/**
 * Describes file information
 *
 * @property requireAuth Indicates whether a url requires authentication or not
 * @property plainUrl A clear url without any auth parameter
 * @property url The file url
 * @property fileName The file name
 * @property fileType The file type
 * @property fileSize The file size in bytes
 * @property thumbnails Indicates a list of thumbnail
 */
class UploadedFileInfo(private val context: SendbirdContext, obj: JsonObject) {
    internal val requireAuth = obj.getBooleanOrDefault("require_auth", false)

    val plainUrl = obj.getStringOrDefault("url", "")
    /**
     * Computed on every read, so it reflects the current eKey; with requireAuth true, "a/b.png"
     * becomes "a/b.png?auth=" followed by eKey.
     */
    val url: String
        get() = plainUrl.let {
            if (requireAuth) "$it?auth=${context.eKey}" else it
        }

    /**
     * Each thumbnail receives requireAuth, so thumbnails follow the same auth rule as the file
     * itself.
     */
    val thumbnails = obj.getAsJsonObjectList("thumbnails", emptyList())
        .map { Thumbnail(context, it, requireAuth) }

    /**
     * A missing "file_name" falls back to "name", then to "File"; fileType and fileSize follow the
     * same pattern with "" and 0.
     */
    val fileName = obj.getStringOrNull("file_name")
        ?: obj.getStringOrNull("name") ?: "File"

    val fileType = obj.getStringOrNull("file_type")
        ?: obj.getStringOrNull("type") ?: ""

    val fileSize =
        obj.getIntOrNull("file_size")?.toInt() ?: obj.getIntOrNull("size")?.toInt() ?: 0

    @JvmName("toJson\$sendbird_release")
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("require_auth", requireAuth)
            addProperty("url", plainUrl)
            addProperty("file_name", fileName)
            addProperty("file_type", fileType)
            addProperty("file_size", fileSize)
            add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
        }
    }

    internal fun toUploadableFileUrlInfo(): UploadableFileUrlInfo {
        return UploadableFileUrlInfo(
            plainUrl,
            thumbnails.map { it.toJson() }.toJsonArray(),
            requireAuth,
            fileSize,
            fileName,
            fileType
        )
    }

    /**
     * The context is excluded, so copies parsed under different contexts compare equal; hashCode
     * uses the same fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadedFileInfo

        if (requireAuth != other.requireAuth) return false
        if (plainUrl != other.plainUrl) return false
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    override fun hashCode(): Int = HashUtils.generateHashCode(
        requireAuth, plainUrl,
        thumbnails, fileName,
        fileType, fileSize
    )
}
