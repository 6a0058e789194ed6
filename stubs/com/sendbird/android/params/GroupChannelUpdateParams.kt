// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.params

import java.io.File

/** Fields of a group channel to change; null means keep. */
class GroupChannelUpdateParams {
    var name: String? = null
    var data: String? = null
    var customType: String? = null
    var coverUrl: String? = null
    var coverImage: File? = null
    var isPublic: Boolean? = null
}
