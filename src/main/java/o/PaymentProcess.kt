package o

/** A payment request in flight that its screen can cancel. */
interface PaymentProcess {
    fun cancel()
}
