package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails

/** What the wallet-created screen hands back when the user is done. */
sealed class CreateWalletResult {
    data class WalletCreated(val details: WalletDetails) : CreateWalletResult()
    data class PaymentCompleted(val result: PaymentResult) : CreateWalletResult()
}
