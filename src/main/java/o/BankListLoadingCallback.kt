package o

import io.reactivex.disposables.Disposable as SubscriptionHandle
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.Bank

/**
 * Adapts a subscription start into a Loading event for the bank list listener.
 */
class BankListLoadingCallback(
  private val listener: ResponseListener<List<Bank>>
) : Function1<SubscriptionHandle, Unit> {
  override fun invoke(handle: SubscriptionHandle) = listener.onEvent(Response.Loading)
}
