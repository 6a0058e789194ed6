package o

import io.reactivex.disposables.Disposable as SubscriptionHandle
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.AllBanks

/**
 * Adapts a subscription start into a Loading event for the all-banks listener.
 */
class AllBanksLoadingCallback(
  private val listener: ResponseListener<AllBanks>
) : Function1<SubscriptionHandle, Unit> {
  override fun invoke(handle: SubscriptionHandle) = listener.onEvent(Response.Loading)
}
