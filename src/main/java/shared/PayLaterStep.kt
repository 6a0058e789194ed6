package shared

/** The steps of a pay-later payment: enter the phone, then verify the OTP. */
sealed class PayLaterStep {
    data class CredentialInput(val base64Request: String, val checksum: String) : PayLaterStep()

    data class OtpVerify(val base64Request: String, val checksum: String, val phone: String,
                         val transactionRefNo: String, val dueDate: String) : PayLaterStep()
}
