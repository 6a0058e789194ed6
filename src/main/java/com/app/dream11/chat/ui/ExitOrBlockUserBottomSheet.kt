/*
 * A bottom sheet that puts the presenter's view model into its layout binding and turns the user's
 * choice into one dismiss plus one listener call. The presenter comes from ComponentHolder and is
 * built lazily, taking the inviter name once at that moment.
 */
package com.app.dream11.chat.ui

import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import o.BasePresenter
import common.ComponentHolder
import o.ViewEvent

class ExitOrBlockUserBottomSheet : BaseBottomSheetFragment<ExitOrBlockUserVM>() {

  /**
   * Optional. When it is null, the sheet still dismisses on every choice, but no one is notified.
   */
  var actionListener: ActionListener? = null

  var invitorName: String = ""

  private val exitOrBlockUserPresenter: ExitOrBlockUserPresenter by lazy {
    ComponentHolder
      .instance()
      .exitOrBlockUserPresenter()
      .apply {
      // invitorName is read only when the presenter is first built, so it must be assigned before
      // the base fragment first reads presenter. Later changes never reach the presenter.
      setGroupInvitorName(invitorName)
    }
  }

  override val presenter: BasePresenter<ExitOrBlockUserVM?>? get() = exitOrBlockUserPresenter

  override fun onPageVMUpdate(pageVM: ExitOrBlockUserVM?) {
    binding?.setVariable(BR.vm, pageVM)
  }

  override fun setSheetStyle() {
    setStyle(STYLE_NORMAL, R.style.BaseBottomSheetRoundedDialogTheme)
  }

  /**
   * Non-ViewEvent objects and any other type values do nothing. Each handled case closes the sheet
   * before calling the listener.
   */
  override fun onDataViewEvent(o: Any?) {
    if (o is ViewEvent) {
      // Event ids: 0 = exit, 1 = exit and block, 2 = cancel
      when (o.type) {
        0 -> {
          dismiss()
          actionListener?.onExitClicked()
        }
        1 -> {
          dismiss()
          actionListener?.onExitAndBlockedClicked()
        }
        2 -> {
          dismiss()
          actionListener?.onCancelClicked()
        }
      }
    }
  }

  override val fragmentLayout: Int get() = R.layout.layout_exit_or_block_user_from_group_bottom_sheet

  override fun onDismissFinishActivity() {
    // Nothing to do here.
  }

  interface ActionListener {
    fun onExitClicked()
    fun onExitAndBlockedClicked()
    fun onCancelClicked()
  }

}
