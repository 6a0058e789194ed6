/*
 * Builds the query for a GET that lists notification templates, and does not need a current user.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.putIf
import com.sendbird.android.params.NotificationTemplateListParams

internal class GetNotificationTemplateListRequest(
    private val token: String?,
    private val notificationTemplateListParams: NotificationTemplateListParams,
) : GetRequest {
    override val url: String = API.NOTIFICATIONS_TEMPLATES.publicUrl()

    override fun isCurrentUserRequired(): Boolean = false

    /**
     * Limit and reverse come from the params, while UI templates, color variables and ordering by
     * updated_at are always requested.
     */
    override fun getParams(): Map<String, String> = mutableMapOf<String, String>().apply {
        this["limit"] = notificationTemplateListParams.limit.toString()
        this["reverse"] = notificationTemplateListParams.reverse.toString()
        this["show_ui_template"] = "true"
        this["show_color_variables"] = "true"
        this["order"] = "updated_at"
        // A null or empty token is left out of the query rather than sent blank.
        token?.let { if (it.isNotEmpty()) this["token"] = it }
    }

    override fun getParamsWithListValue(): Map<String, Collection<String>> =
        mutableMapOf<String, Collection<String>>().apply {
            // Null keys add nothing; otherwise putIf is given the non-empty check as its
            // condition.
            notificationTemplateListParams.keys?.also { keys ->
                putIf("keys", keys) { keys.isNotEmpty() }
            }
        }
}
