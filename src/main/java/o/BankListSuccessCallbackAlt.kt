/*
 * Identical to BankListSuccessCallback: the given bank list reaches the listener wrapped in
 * Response.Complete, unchanged.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.Bank

class BankListSuccessCallbackAlt(
  private val listener: ResponseListener<List<Bank>>
) : Function1<List<Bank>, Unit> {
  override fun invoke(banks: List<Bank>) = listener.onEvent(Response.Complete(banks))
}
