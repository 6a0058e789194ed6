/*
 * Matches BankListLoadingCallback: being invoked with any Disposable sends Response.Loading to the
 * list listener, ignoring the handle.
 */
package o

import io.reactivex.disposables.Disposable
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.Bank

class BankListLoadingCallbackAlt(
  private val listener: ResponseListener<List<Bank>>
) : Function1<Disposable, Unit> {
  override fun invoke(handle: Disposable) = listener.onEvent(Response.Loading)
}
