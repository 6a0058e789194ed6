/*
 * Subclasses supply one abstract API per wallet feature, and the overrides expose those APIs as
 * the handler properties and calls of BaseWalletExt. The charge, auto-debit and order handlers are
 * plain getters. Unlink is wrapped once. Details and release forward to fetchDetails and dispose.
 */
package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.WalletDetails
import core.AutoDebitService
import shared.WalletPaymentFlow

/**
 * A wallet handler built from one sub-API per feature (charge, auto-debit, details, unlink); it
 * hands them to WalletActivity and WalletController under the handler's names.
 */
abstract class WalletComponent : BaseWalletExt() {
    abstract val cacheStore: CacheStore?
    abstract val orderHandler: OrderHandler?
    abstract val eventTracker: EventTracker?
    abstract val walletDetailsApi: WalletDetailsApi
    abstract val walletApi: WalletPaymentFlow
    abstract val walletCreateApi: AutoDebitService
    abstract val unlinkApi: UnlinkApi

    abstract fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails?>)

    abstract fun dispose()

    /**
     * These custom getters read the abstract property on each access, so they return whatever the
     * subclass returns at that moment.
     */
    override val chargeHelper: WalletPaymentFlow get() = walletApi
    override val autoDebitHandler: AutoDebitService get() = walletCreateApi
    override val autoOrderHandler: OrderHandler? get() = orderHandler

    /**
     * Created on first access and reused after that; the cast only widens the listener's type
     * argument, which erasure leaves unchecked at runtime.
     */
    override val unlinkHandler: WalletUnlinker by lazy {
        object : WalletUnlinker {
            @Suppress("UNCHECKED_CAST")
            override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) =
                unlinkApi.unlinkWallet(unlinkWalletListener as ResponseListener<UnlinkResult?>)

            override fun dispose() = unlinkApi.dispose()
        }
    }

    /**
     * Same widening cast as in the unlink wrapper, so the subclass's fetchDetails can deliver null
     * details.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        fetchDetails(base64Request, checksum, listener as ResponseListener<WalletDetails?>)

    /**
     * release runs the subclass's dispose, which decides what gets cancelled.
     */
    override fun release() = dispose()
}
