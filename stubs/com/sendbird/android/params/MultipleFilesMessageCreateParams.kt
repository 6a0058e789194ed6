// Stand-in for the chat SDK's public MultipleFilesMessageCreateParams (not served): what to send as a
// message of several files (each already hosted or to be uploaded).
package com.sendbird.android.params

import com.sendbird.android.message.UploadableFileInfo

class MultipleFilesMessageCreateParams(val uploadableFileInfoList: List<UploadableFileInfo>) {
    var data: String? = null
    var customType: String? = null
    var parentMessageId: Long = 0L

    override fun toString(): String = "MultipleFilesMessageCreateParams(files=${uploadableFileInfoList.size}, customType=$customType)"
}
