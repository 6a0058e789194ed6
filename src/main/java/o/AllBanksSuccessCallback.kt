/*
 * Wraps each loaded AllBanks value in Response.Complete and passes it to the held listener.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.AllBanks

class AllBanksSuccessCallback(
  private val listener: ResponseListener<AllBanks>
) : Function1<AllBanks, Unit> {
  override fun invoke(banks: AllBanks) = listener.onEvent(Response.Complete(banks))
}
