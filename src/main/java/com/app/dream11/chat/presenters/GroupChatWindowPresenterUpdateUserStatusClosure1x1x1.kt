/*
 * A single shared object serving as a one-argument callback over UpdateUserStatusMutation.Data,
 * with an empty body.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation

internal object GroupChatWindowPresenterUpdateUserStatusClosure1x1x1 : (UpdateUserStatusMutation.Data) -> Unit {
    // The status update result is ignored.
    override fun invoke(data: UpdateUserStatusMutation.Data) {
    }
}
