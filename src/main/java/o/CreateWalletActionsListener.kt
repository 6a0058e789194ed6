package o

/** Implemented by the activity hosting the wallet-created screen. */
interface CreateWalletActionsListener {
    fun onCreateWalletResult(result: CreateWalletResult)
}
