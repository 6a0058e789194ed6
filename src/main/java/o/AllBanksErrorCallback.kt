/*
 * Wraps each Throwable it is invoked with in Response.Error and passes it to the held listener.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.AllBanks

class AllBanksErrorCallback(
  private val listener: ResponseListener<AllBanks>
) : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) = listener.onEvent(Response.Error(error))
}
