/*
 * Runs one card-token payment request through RxJava. load calls CardPaymentApi on an IO thread
 * and reports Loading, then Complete with the returned URL or Error, to a listener on the main
 * thread. cancel disposes every pending request.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.ConsentType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

class CardTokenPayment(
    private val base64Request: String,
    private val checksum: String,
    private val cvv: String,
    private val cardToken: String,
    private val consentType: ConsentType
) :
        PaymentProcess {

    /**
     * Holds every load subscription. After cancel disposes it, RxJava disposes any later addition
     * at once, so a load after cancel delivers nothing further.
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    fun load(listener: ResponseListener<String>) {
        subscriptions.add(
                CardPaymentApi
                        .payWithCard(base64Request, checksum, cvv, cardToken, consentType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Runs at subscription, so the auth model is stored and Loading is
                            // sent before Complete or Error.
                            AuthModelStore.update(base64Request.asAuthModel())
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


    /**
     * Stops delivery for all loads, including ones still running.
     */
    override fun cancel() {
        subscriptions.dispose()
    }
}
