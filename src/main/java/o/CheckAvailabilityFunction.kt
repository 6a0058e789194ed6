/*
 * Builds a cold Observable that sends a PhonePe availability check from the request's data and
 * checksum on each subscription. AvailabilityCallback later emits the result and completes the
 * stream.
 */
package o

import io.reactivex.ObservableSource
import io.reactivex.Observable
import com.phonepe.intent.sdk.api.AvailabilityCheckRequest
import com.phonepe.intent.sdk.api.PhonePe

class CheckAvailabilityFunction(private val base64Request: String) :
    (PhonePeRequest) -> ObservableSource<AvailabilityResult> {

    override fun invoke(input: PhonePeRequest): ObservableSource<AvailabilityResult> {

        val request = base64Request
        return Observable.create { emitter ->
            try {
                val availabilityCheckRequest = AvailabilityCheckRequest.AvailabilityCheckRequestBuilder()
                    .setData(input.data)
                    .setChecksum(input.checksum)
                    .build()

                val callback = AvailabilityCallback(request, emitter)
                PhonePe.checkAvailability(availabilityCheckRequest, callback)
            } catch (e: Exception) {
                // Any exception while building or sending the request becomes a single "Invalid
                // Request" error, and the original cause is dropped.
                emitter.onError(Throwable("Invalid Request"))
            }
        }
    }
}
