package core

import android.os.Bundle
import com.alralin.ui.onboarding.RetryBottomSheet

/** Builds the sheet shown after a failed wallet creation, for the request that failed. */
internal object RetryBottomSheetFactory {
    fun newInstance(base64Request: String): RetryBottomSheet =
        RetryBottomSheet().apply { arguments = Bundle().apply { putString("base64_request", base64Request) } }
}
