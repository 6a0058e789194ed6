/*
 * Runs one card payment call on a background scheduler and reports Loading, then Complete with the
 * result URL or Error, to a listener on the Android main thread. The subscription is held in a
 * composite, so dispose cancels a call in flight. After dispose, a composite disposes anything
 * added to it at once, so later pay calls do not run.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

class CardPaymentRequest(
    private val base64Request: String,
    private val checksum: String,
    private val cardDetails: CardDetails,
    private val consentType: ConsentType
) : Disposable {

    private val disposables = CompositeDisposable()

    fun pay(listener: ResponseListener<String>) {
        disposables.add(
            CardPaymentApi.payAndSaveCard(
                base64Request, checksum, cardDetails, consentType
            )
                .subscribeOn(WorkSchedulers.background())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs on subscription, before the request is made, and stores the auth model
                    // derived from the request string.
                    AuthModelStore.update(
                        base64Request.asAuthModel()
                    )
                    listener.onEvent(Response.Loading)
                }
                .subscribe(
                    {
                        listener.onEvent(Response.Complete(it.url))
                    },
                    {
                        listener.onEvent(Response.Error(it))
                    }
                )
        )
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
