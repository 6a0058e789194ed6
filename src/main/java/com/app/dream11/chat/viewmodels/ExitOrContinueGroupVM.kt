/*
 * Supplies the title and exit or continue click actions for a group chat dialog; each click
 * forwards to the optional handler and does nothing when it is null.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11.R
import com.app.dream11.ui.databinding.RxObservableField
import o.ResourceProvider

class ExitOrContinueGroupVM
  (val handler: ExitOrContinueGroupHandler?, val resourceProvider: ResourceProvider, val invitorId: Int, val invitorName: String, val status: Boolean) : BaseObservable() {
  // Filled once from invitorName at construction.
  val title = RxObservableField(resourceProvider.getString(R
    .string.chat_exit_or_continue_title, invitorName))

  val exitClick: () -> Unit? = {
    handler?.onGroupExitClicked()
  }

  val continueClick: () -> Unit? = {
    handler?.onContinueClicked()
  }
}
