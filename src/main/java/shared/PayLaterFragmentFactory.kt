package shared

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import java.util.ArrayList

/**
 * Builds the pay-later screens. Arguments go into the fragments' bundles under the keys their
 * argument delegates read, so they survive recreation.
 */
object PayLaterFragmentFactory {

    private const val CREDENTIAL_INPUT = "com.alralin.ui.paylater.PayLaterCredentialInputFragment"
    private const val OTP_VERIFY = "com.alralin.ui.paylater.PayLaterVerifyInputFragment"

    fun credentialInput(base64Request: String, checksum: String, payLaterName: String,
                        offerTags: ArrayList<String>?): Fragment =
        create(CREDENTIAL_INPUT, Bundle().apply {
            putString("base64_request", base64Request)
            putString("checksum", checksum)
            putString("pay_later_name", payLaterName)
            offerTags?.let { putStringArrayList("offer_tags", it) }
        })

    fun otpVerify(base64Request: String, checksum: String, payLaterName: String, phone: String,
                  transactionRefNo: String, dueDate: String): Fragment =
        create(OTP_VERIFY, Bundle().apply {
            putString("base64_request", base64Request)
            putString("checksum", checksum)
            putString("pay_later_name", payLaterName)
            putString("mobile_number", phone)
            // The verify screen reads the reference under this key, leading space included.
            putString(" transaction_ref_no", transactionRefNo)
            putString("due_date", dueDate)
        })

    private fun create(className: String, args: Bundle): Fragment =
        FragmentFactory().instantiate(PayLaterFragmentFactory::class.java.classLoader!!, className).apply {
            arguments = args
        }
}
