package o

/** Base of the wallet operations in o.WalletSource: each holds requests it can cancel. */
interface WalletApi {
    /** Cancels the requests still in flight. */
    fun dispose()
}
