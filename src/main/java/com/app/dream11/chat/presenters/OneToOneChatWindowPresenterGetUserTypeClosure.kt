/*
 * Passes the user type name from a user-type response to a callback, using an empty string when
 * the type is null.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.core.service.graphql.api.UserTypeQuery.Data as UserTypeResponse

class OneToOneChatWindowPresenterGetUserTypeClosure(private val onUserType: (String) -> Unit) : (UserTypeResponse) -> Unit {
    override fun invoke(response: UserTypeResponse) {
        onUserType(response.user.userType?.name ?: "")
    }
}
