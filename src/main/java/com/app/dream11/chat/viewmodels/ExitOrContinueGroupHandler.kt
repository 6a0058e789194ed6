package com.app.dream11.chat.viewmodels

/**
 * Receives the two choices of the exit-or-continue sheet shown in a group the user was added to:
 * leave the group, or stay in it.
 */
interface ExitOrContinueGroupHandler {
    fun onGroupExitClicked()

    fun onContinueClicked()
}
