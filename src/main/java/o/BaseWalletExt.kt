package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import core.AutoDebitService
import core.WalletApi
import core.WalletOtpService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import shared.WalletPaymentFlow

/**
 * Base of one wallet's handler: the link and charge steps WalletActivity starts, and the services
 * WalletController asks for (null where the wallet does not offer them). The balance is fetched
 * from the payment server for [wallet].
 */
abstract class BaseWalletExt : WalletHandler {

    protected abstract val wallet: Wallet

    private val detailRequests = CompositeDisposable()

    open val linkAccountHelper: WalletLinker? get() = null
    open val chargeHelper: WalletPaymentFlow? get() = null

    override val autoDebitHandler: AutoDebitService? get() = null
    override val unlinkHandler: WalletUnlinker? get() = null
    override val otpHandler: WalletOtpService? get() = null
    override val kycOtpHandler: OtpVerifier? get() = null
    override val autoOrderHandler: OrderHandler? get() = null

    override fun fetchWalletDetails(base64Request: String, checksum: String,
                                    listener: ResponseListener<WalletDetails>) {
        detailRequests.add(
            WalletApi.fetchWalletDetails(base64Request, checksum, wallet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
        )
    }

    /** Cancels whatever the handler's steps and services still have in flight. */
    open fun release() {
        linkAccountHelper?.dispose()
        chargeHelper?.dispose()
        autoDebitHandler?.dispose()
        unlinkHandler?.dispose()
        otpHandler?.dispose()
        kycOtpHandler?.dispose()
        autoOrderHandler?.dispose()
        detailRequests.dispose()
    }
}
