package o

import android.os.Bundle
import com.app.dream11.dream11.ReactHomeActivity

/**
 * Puts a launch action into the extras a React screen reads its route from.
 */
object ActionExtras {
    @JvmStatic
    fun toBundle(action: LaunchAction): Bundle {
        val bundle = Bundle()
        bundle.putSerializable(ReactHomeActivity.EXTRA_ROUTE, action)
        return bundle
    }
}
