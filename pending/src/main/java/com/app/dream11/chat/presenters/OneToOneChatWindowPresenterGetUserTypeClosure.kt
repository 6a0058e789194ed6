package com.app.dream11.chat.presenters

import common.UserTypeResponse

class OneToOneChatWindowPresenterGetUserTypeClosure(private val onUserType: (String) -> Unit) : (UserTypeResponse) -> Unit {
    override fun invoke(response: UserTypeResponse) {
        // A missing user type is passed on as an empty string.
        onUserType(response.data().userType()?.name ?: "")
    }
}
