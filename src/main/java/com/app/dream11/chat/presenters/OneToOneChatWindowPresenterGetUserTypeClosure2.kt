/*
 * On any error, passes the callback the same empty string used for a null user type.
 */
package com.app.dream11.chat.presenters

class OneToOneChatWindowPresenterGetUserTypeClosure2(private val onUserType: (String) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onUserType("")
    }
}
