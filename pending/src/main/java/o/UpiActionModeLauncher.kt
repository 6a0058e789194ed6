/*
 * Resolves the UPI pay action from PaymentClient and reports its outcome for the stored request
 * code to the registered result callback. A handled session with an error gives a cancelled result
 * carrying its code and message. An unhandled session gives success. Every other path ends in the
 * cancelled fallback intent.
 */
package o

import android.app.Activity
import com.alralin.commons.ErrorResult
import unnamed.Instrument
import unnamed.InstrumentAction

class UpiActionModeLauncher internal constructor(
    private val mode: PaymentClient,
    private val requestCode: Int,
) : () -> Unit {

    override fun invoke() {
        launch()
    }

    fun launch() {
        // A null action goes straight to the fallback report at the end.
        PaymentClient.resolve(
            Instrument.UPI,
            InstrumentAction.PAY,
        )?.let { action ->
            action.session().let { session ->
                if (ResultIntents.canHandle(session)) {
                    // A handled session with no error, or no registered callback, falls through to
                    // the fallback.
                    action.session().error()?.let {
                        ResultCallbacks.callback()?.let { callback ->
                            callback(
                                requestCode,
                                Activity.RESULT_CANCELED,
                                ResultIntents.toIntent(ErrorResult(it.code(), it.message())),
                            )
                            // Returning here keeps the fallback below from reporting a second
                            // result.
                            return
                        }
                    }
                } else {
                    ResultCallbacks.callback()?.let { callback ->
                        callback(
                            requestCode,
                            Activity.RESULT_OK,
                            ResultIntents.toIntent(true),
                        )
                        return
                    }
                }
            }
        }

        ResultCallbacks.callback()?.invoke(
            requestCode,
            Activity.RESULT_CANCELED,
            ResultIntents.fallbackIntent(),
        )
    }
}
