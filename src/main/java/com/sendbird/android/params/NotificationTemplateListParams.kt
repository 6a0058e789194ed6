/*
 * Mutable options for listing notification templates, where copy overrides any chosen field.
 */
package com.sendbird.android.params

internal class NotificationTemplateListParams {
    var reverse = false
    var keys: List<String>? = null
    var limit = 20

    fun copy(
        reverse: Boolean = this.reverse,
        keys: List<String>? = this.keys,
        limit: Int = this.limit
    ): NotificationTemplateListParams {
        return NotificationTemplateListParams().also {
            it.reverse = reverse
            // toList gives the copy its own list, apart from the source's list.
            it.keys = keys?.toList()
            it.limit = limit
        }
    }
}
