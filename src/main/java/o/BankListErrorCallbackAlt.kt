/*
 * Behaves like BankListErrorCallback: each Throwable reaches the list listener wrapped in
 * Response.Error.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.Bank

class BankListErrorCallbackAlt(
  private val listener: ResponseListener<List<Bank>>
) : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) = listener.onEvent(Response.Error(error))
}
