/*
 * Supplies a dialog's text and click actions for exiting or blocking an inviter; the description
 * is fixed at construction, and every click forwards to the optional handler.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11.R
import o.ResourceProvider

class ExitOrBlockUserVM(handler: ExitOrBlockUserHandler?, resourceProvider: ResourceProvider, invitorName: String, isBlocked: Boolean) : BaseObservable() {
  /**
   * Chosen once by isBlocked, with invitorName filled into the string.
   */
  val description = if (isBlocked) {
    resourceProvider.getString(R.string.exit_or_block_blocked_description, invitorName)
  } else {
    resourceProvider.getString(R.string.exit_or_block_description, invitorName)
  }

  /**
   * With a null handler, each click does nothing.
   */
  val exitClicked: () -> Unit? = {
    handler?.onExitClicked()
  }

  val exitAndBlockClicked: () -> Unit? = {
    handler?.onExitBlockClicked()
  }

  val cancelClicked: () -> Unit? = {
    handler?.onCancelClicked()
  }

  interface ExitOrBlockUserHandler {
    fun onExitClicked()

    fun onExitBlockClicked()

    fun onCancelClicked()
  }
}
