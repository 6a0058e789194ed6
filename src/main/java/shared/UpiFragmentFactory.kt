package shared

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.ui.BaseFragment
import java.util.ArrayList

/**
 * Builds the UPI chooser's screens. Arguments go into the fragments' bundles under the keys their
 * argument delegates read, so they survive recreation.
 */
object UpiFragmentFactory {

    private const val UPI_INTENT = "com.alralin.ui.upi.UPIIntentFragment"
    private const val UPI_COLLECT = "com.alralin.ui.upi.UPICollectFragment"

    /** The installed-apps list; requestCode is the code the host's onActivityResult waits for. */
    fun newIntentFragment(base64Request: String, checksum: String, upiApps: ArrayList<UpiApp>,
                          upiCollectAvailability: UpiCollectAvailability, requestCode: Int): BaseFragment<*> =
        create(UPI_INTENT, Bundle().apply {
            putString("base64_request", base64Request)
            putString("checksum", checksum)
            putSerializable("upi_apps", upiApps)
            putSerializable("upi_collect_availability", upiCollectAvailability)
            putInt("req_code", requestCode)
        })

    /** The enter-a-VPA screen. */
    fun newCollectFragment(base64Request: String, checksum: String,
                           upiCollectAvailability: UpiCollectAvailability, requestCode: Int): BaseFragment<*> =
        create(UPI_COLLECT, Bundle().apply {
            putString("base64_request", base64Request)
            putString("checksum", checksum)
            putSerializable("upi_collect_availability", upiCollectAvailability)
            putInt("req_code", requestCode)
        })

    private fun create(className: String, args: Bundle): BaseFragment<*> =
        (FragmentFactory().instantiate(UpiFragmentFactory::class.java.classLoader!!, className) as BaseFragment<*>)
            .apply { arguments = args }
}
