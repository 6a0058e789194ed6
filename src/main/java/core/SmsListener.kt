package core

/** Gets each SMS read from the device: sender address and message body. */
interface SmsListener {
    fun onSmsReceived(sender: String?, message: String?)
}
