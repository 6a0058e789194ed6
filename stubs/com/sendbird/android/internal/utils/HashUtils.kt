// Stand-in for the chat SDK's internal HashUtils (SDK core not in the tree): one hash code from several
// values, as hashCode() implementations need.
package com.sendbird.android.internal.utils

object HashUtils {
    @JvmStatic
    fun generateHashCode(vararg values: Any?): Int = values.contentDeepHashCode()
}
