/*
 * Forwards a wallet auto-debit to core.WalletApi, adds this device's request metadata, and returns
 * the server's answer as an Observable.
 */
package o

import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import core.RequestMetadata
import core.WalletApi
import io.reactivex.Observable

/** The payment server's wallet auto-debit, with this device's request metadata. */
object WalletAutoDebitApi {
    /**
     * The metadata is read when autoDebit is called, not when the Observable is subscribed.
     */
    fun autoDebit(base64Request: String, checksum: String, wallet: Wallet,
                  coupons: List<String>?): Observable<WalletAutoDebitMutation.WalletAutoDebit> =
        WalletApi.autoDebit(base64Request, checksum, wallet, coupons, RequestMetadata.current())
}
