/*
 * Sends Response.Loading to the listener when invoked with a Disposable, which it ignores; only
 * the call matters.
 */
package o

import io.reactivex.disposables.Disposable
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.AllBanks

class AllBanksLoadingCallback(
  private val listener: ResponseListener<AllBanks>
) : Function1<Disposable, Unit> {
  override fun invoke(handle: Disposable) = listener.onEvent(Response.Loading)
}
