/*
 * Keeps a contact row's selection as an observable int, and the checkbox drawable and row alpha
 * are derived from it reactively. setSelected and setDisabled change that state, and bound views
 * follow the derived fields.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import `in`.picksgame.R

open class BaseSelectedContactVM : BaseObservable() {
    interface ContactSelectionHandler {
        fun onItemClicked(item: BaseSelectedContactVM)
    }

    val shouldShowSeperator: ObservableBoolean = ObservableBoolean(true)
    val selection: RxObservableField<Int> = RxObservableField(DEFAULT)
    /**
     * Only SELECTED shows the checked box, so DEFAULT and DISABLED both show it unchecked.
     */
    val selectionImg: RxObservableField<Int> = RxObservableField(selection.asObservable().map {
        if (it == SELECTED) R.drawable.chkbxselcted else R.drawable.ic_checkbox_unselected
    })

    /**
     * A disabled row is drawn at half opacity: DISABLED (3) maps to 0.5f, and any other value maps
     * to 1f.
     */
    val alpha: RxObservableField<Float> = RxObservableField(selection.asObservable().map {
        if (it == DISABLED) 0.5f else 1f
    })
    open val userId: Int = 0

    /**
     * Deselecting always resets the state to DEFAULT, so it also clears a disabled state.
     */
    fun setSelected(isSelected: Boolean) {
        selection.set(
                if (isSelected) {
                    SELECTED
                } else
                    DEFAULT
        )
    }

    fun setDisabled() {
        selection.set(DISABLED)
    }

    companion object {
        val DEFAULT = 1
        val SELECTED = 2
        val DISABLED = 3
    }
}
