/*
 * Checks the availability query data and turns it into a one-item stream of PhonePeRequest, or an
 * error stream when the body or checksum is missing.
 */
package o

import io.reactivex.ObservableSource
import io.reactivex.Observable
import android.text.TextUtils
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery

object ParseAvailabilityData :
    (CheckPhonePeAvailabilityQuery.Data) -> ObservableSource<PhonePeRequest> {

    override fun invoke(input: CheckPhonePeAvailabilityQuery.Data): ObservableSource<PhonePeRequest> {

        // Null and empty both count as invalid, because TextUtils.isEmpty is true for either.
        val isBase64EncodedBodyInvalid =
            TextUtils.isEmpty(input.phonepeAvailability?.base64Body)

        val isChecksumInvalid =
            TextUtils.isEmpty(input.phonepeAvailability?.checksum)

        return if (isBase64EncodedBodyInvalid || isChecksumInvalid) {
            Observable.error(Throwable("Invalid base64 and Checksum"))
        } else {
            // These fallbacks are not reached, because both fields were already checked as
            // non-empty above.
            val base64Body = input.phonepeAvailability?.base64Body ?: ""
            val checksum = input.phonepeAvailability?.checksum ?: ""
            Observable.just(PhonePeRequest(base64Body, checksum))
        }
    }
}
