/*
 * Wires together the MOBIKWIK wallet component from one request/checksum pair. The init block
 * builds the payment flow, unlink, create and details collaborators, while the OTP service is
 * created only on first access. The cache store, order handler and event tracker are null.
 * fetchDetails issues its own details request rather than going through walletDetailsApi.
 * onActivityResult forwards results to the payment flow, and dispose tears down the four
 * collaborators plus this class's own subscriptions.
 */
package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers.io as ioScheduler
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread as mainScheduler
import core.WalletApi as WalletRequestFactory
import core.AutoDebitService
import core.WalletOtpServiceImpl
import shared.MobikwikPaymentFlow
import shared.WalletPaymentFlow

public class MobikwikHandler constructor(
  activity: Activity?,
  paymentRequest: Int?,
  base64Request: String,
  checksum: String,
  phone: String?,
  capabilities: ArrayList<String>?,
  amountLimit: Double?
) : WalletComponent(), ActivityResultListener {
  override val wallet: Wallet = Wallet.MOBIKWIK
  /**
   * Lazy, so no OTP service exists until something reads otpHandler.
   */
  override val otpHandler by lazy { WalletOtpServiceImpl(base64Request, checksum) }
  override val cacheStore: CacheStore? = null
  override val orderHandler: OrderHandler? = null
  override val eventTracker: EventTracker? = null
  override val walletDetailsApi: WalletDetailsApi
  override val walletApi: WalletPaymentFlow
  override val walletCreateApi: AutoDebitService
  override val unlinkApi: UnlinkApi

  private val disposables = CompositeDisposable()

  /**
   * These vals have no initializers, so each must be assigned exactly once here before the object
   * is used.
   */
  init {
    walletApi = MobikwikPaymentFlow(base64Request, checksum, phone, amountLimit)
    unlinkApi = UnlinkWalletApi(base64Request, checksum)
    // Only this collaborator receives the activity, request code and capabilities; the others work
    // from the request, checksum and, for the payment flow, phone and limit.
    walletCreateApi = WalletCreateApiImpl(
        activity,
        paymentRequest,
        base64Request,
        checksum,
        capabilities,
        amountLimit
    )
    walletDetailsApi = WalletDetailsApiImpl(base64Request, checksum)
  }

  /**
   * Uses the base64Request and checksum passed to this call, not the constructor values.
   */
  override fun fetchDetails(
    base64Request: String,
    checksum: String,
    listener: ResponseListener<WalletDetails?>
  ) {
    disposables.add(
        WalletRequestFactory
            .fetchWalletDetails(base64Request, checksum, Wallet.MOBIKWIK)
            .subscribeOn(ioScheduler())
            .observeOn(mainScheduler())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({
              // Success and error reach the listener on the main thread because of observeOn
              // above.
              listener.onEvent(Response.Complete(it))
            }, {
              listener.onEvent(Response.Error(it))
            })
    )
  }

  override fun onActivityResult(
    activity: Activity,
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // Only request code 787 is forwarded, and only when walletApi is a MobikwikPaymentFlow; other
    // results are ignored.
    if (requestCode == 787) {
      (walletApi as? MobikwikPaymentFlow)?.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * The OTP handler is not touched here, so a lazily created OTP service is left as is.
   */
  override fun dispose() {
    walletCreateApi.dispose()
    walletApi.dispose()
    walletDetailsApi.dispose()
    unlinkApi.dispose()
    disposables.dispose()
  }
}
