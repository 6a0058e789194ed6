/*
 * Offers two static net-banking entry points: one launches the web-view activity for a result
 * under the caller's request code, the other creates an order in the background and reports
 * Loading, then the order's url or the error, to a listener.
 */
package o

import android.app.Activity
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.netbanking.NetBankingWebViewActivity
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

object NetBankingHelper {
  @JvmStatic
  fun startNetBankingForResult(
    activity: Activity,
    base64Request: String,
    checksum: String,
    bankCode: String,
    requestCode: Int
  ) {
    activity.startActivityForResult(
      NetBankingWebViewActivity.newIntent(activity, base64Request, checksum, bankCode),
      requestCode
    )
  }

  @JvmStatic
  fun createOrder(
    base64Request: String, checksum: String, bankCode: String,
    listener: ResponseListener<String>
  ) {
    NetbankingOrderFactory
      .createNetbankingOrder(base64Request, checksum, bankCode)
      .observeOn(mainThread())
      .subscribeOn(Schedulers.io())
      .doOnSubscribe {
        listener.onEvent(Response.Loading)
      }
      .subscribe({
        listener.onEvent(Response.Complete(it.url))
      }, {
        listener.onEvent(Response.Error(it))
      })
  }
}
