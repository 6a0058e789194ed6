/*
 * Holds bindable state for a bottom sheet that lists all reactions: a count, a label built from
 * that count, a loading flag and a cancel action.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.R
import com.app.dream11.ui.databinding.RxObservableField
import o.ResourceProvider

class ReactionViewAllBottomSheetVM
constructor(
    val resourceProvider: ResourceProvider,
    handler: IReactionBottomSheetHandler?,
    val showTabs: Boolean
) : BaseObservable() {

  // The handler may be null, and then a cancel click does nothing.
  val onCancelClick: () -> Unit = { handler?.onCancelClicked() }
  val count: RxObservableField<Int> = RxObservableField(0)
  // Derived from count rather than set directly: each count value, such as 5, is passed to the
  // view_all_reaction_count string resource.
  val countText: RxObservableField<String> =
      RxObservableField(count.asObservable().map { resourceProvider.getString(R.string.view_all_reaction_count, it) })
  val isLoading: ObservableBoolean = ObservableBoolean(false)
}
