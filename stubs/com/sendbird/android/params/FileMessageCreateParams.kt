// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.params

import java.io.File

/** What to send as a file message: a local file (uploaded) or an already hosted url. */
open class FileMessageCreateParams() {
    var file: File? = null
    var fileUrl: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    var fileSize: Int? = null
    var data: String? = null
    var customType: String? = null
    var parentMessageId: Long = 0L

    constructor(file: File) : this() { this.file = file }
    constructor(fileUrl: String) : this() { this.fileUrl = fileUrl }
}
