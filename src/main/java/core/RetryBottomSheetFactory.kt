package core

import com.alralin.ui.onboarding.RetryBottomSheet

/** Builds the sheet shown after a failed wallet creation. */
internal object RetryBottomSheetFactory {
    fun newInstance(): RetryBottomSheet = RetryBottomSheet()
}
