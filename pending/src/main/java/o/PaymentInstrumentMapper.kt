/*
 * Converts a GraphQL payment-sections response into PaymentSection objects through an RxJava
 * chain. mapSections sends each raw section to sectionFor, which sends each payment type to
 * elementsFor. There, each option becomes a typed PaymentInstrument and then an Element. If no
 * option converts, the payment type itself becomes one Element. availabilityOf turns the wallet
 * and UPI callback checks into an Observable.
 */
package o

import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.pay_instrument.Element
import com.alralin.commons.pay_instrument.InstrumentType
import com.alralin.commons.pay_instrument.InstrumentViewType
import com.alralin.commons.pay_instrument.PaymentInstrument
import com.alralin.commons.pay_instrument.UpiInstrument
import com.alralin.commons.pay_instrument.WalletInstrument
import com.alralin.commons.upi.UPI
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.PaymentSectionsQuery
import io.reactivex.Observable

class PaymentInstrumentMapper {
    private var merchantId: String? = null
    private var clientKey: String? = null

    /**
     * Sections with a null or empty paymentTypes list are dropped first. The flatMapSingle merge
     * emits results in completion order, which matches input order only when every inner Single
     * finishes synchronously. Sections left with no elements are then removed.
     */
    internal fun mapSections(sections: List<PaymentSectionsQuery.PaymentSection>) = sections
        .filter { !it.paymentTypes.isNullOrEmpty() }
        .let { Observable.fromIterable(it) }
        .filter(PaymentTypesFilter)
        .flatMapSingle { sectionFor(it.title, it.paymentTypes ?: emptyList()) }
        .filter(NonEmptySectionFilter)
        .toList()

    /**
     * An empty types list still produces a section with no elements, and mapSections discards it.
     */
    internal fun sectionFor(title: String, types: List<PaymentSectionsQuery.PaymentType>) = Observable
        .fromIterable(types)
        .flatMap { elementsFor(it) }
        .filter(SectionPredicate)
        .toList()
        .map(SectionBuilder(title))

    /**
     * Example: a CARD type whose options hold two card details yields two instruments, each turned
     * into its own Element. If no option carries card details, one Element with no instruments is
     * emitted instead.
     */
    private fun elementsFor(paymentType: PaymentSectionsQuery.PaymentType): Observable<Element> {
        val type = paymentType.type.instrumentTypeOf()
        val view = paymentType.viewType.viewTypeOf()
        return paymentType
            .options
            .instrumentsOf(type)
            .let { when {
                it.isNotEmpty() -> Observable.fromIterable(it)
                    .flatMap(ElementMapper(this))
                    .filter(AvailableElementFilter)
                    .map(ElementFactory(this, paymentType, type, view))
                else -> Observable.just(paymentType.buildElement(type, view))
            } }
    }

    /**
     * A null option list gives an empty list, and options whose detail does not match the type are
     * skipped.
     */
    internal fun List<PaymentSectionsQuery.Option>?.instrumentsOf(type: InstrumentType) = mutableListOf<PaymentInstrument>()
        .apply { this@instrumentsOf?.forEach { it.instrumentFor(type)?.let { add(it) } } }

    /**
     * Any other InstrumentType gives null, so those payment types always use the single-element
     * fallback in elementsFor.
     */
    private fun PaymentSectionsQuery.Option.instrumentFor(type: InstrumentType) = when (type) {
        InstrumentType.CARD         -> asCardDetails?.toCardInstrument()
        InstrumentType.NET_BANKING  -> asNetbankingBanks?.toNetBankingInstrument()
        InstrumentType.WALLET       -> asWalletDetails?.toWalletInstrument()
        InstrumentType.UPI          -> asUPIDetails?.toUpiInstrument()
        else                        -> null
    }

    internal fun PaymentSectionsQuery.PaymentType.buildElement(
            instrumentType: InstrumentType,
            viewType: InstrumentViewType,
            instruments : List<PaymentInstrument>? = null
    ) = Element(
            displayName = displayName,
            description = description,
            iconSrc = icon.src,
            errorMessage = errorMessage,
            promotionText = promotionText,
            isAvailable = isAvailable,
            viewType = viewType,
            instrumentType = instrumentType,
            health = health?.let {
                // A missing disablePayment flag counts as not disabled, and a missing health icon
                // becomes an empty string.
                InstrumentHealth(
                        status = HealthStatus.getObject(it.disablePayment ?: false, it.message),
                        message = it.message,
                        isDisabled = it.disablePayment ?: false,
                        iconSrc = it.icon?.src ?: "",
                        textColor = it.textColor,
                        bgColor = it.backgroundColor
                )
            },
            instruments = instruments
    )

    /**
     * For wallets and UPI, the emitter is handed to a listener that decides what is emitted. Every
     * other instrument is marked available, emitted and completed at once.
     */
    internal fun PaymentInstrument.availabilityOf(): Observable<PaymentInstrument> =
        Observable.create {
            when(this) {
                is WalletInstrument -> checkWallet(WalletAvailabilityListener(this, it))
                is UpiInstrument    -> checkUpi(UpiAvailabilityListener(this, it))
                else                -> { setAvailable(true); it.onNext(this); it.onComplete() }
            }
        }

    /**
     * Answers synchronously, reporting only the three wallets below as available.
     */
    private fun WalletInstrument.checkWallet(listener: ResponseListener<Boolean>) {
        // Unknown wallet codes resolve to null and are reported as unavailable
        val isAvailable = when(try { enumValueOf<Wallet>(code) } catch (e: IllegalArgumentException) { null }) {
            Wallet.AMAZONPAY,
            Wallet.PAYTM,
            Wallet.MOBIKWIK -> true
            else            -> false
        }
        listener.onEvent(Response.Complete(isAvailable))
    }

    private fun UpiInstrument.checkUpi(listener: ResponseListener<Boolean>) {
        // validate is true only when the code names a known UPI value and the check has been
        // handed to UpiValidator.
        val validate = (try { enumValueOf<UPI>(code) } catch (e: IllegalArgumentException) { null }) ?.let {
            UpiValidator.check(it, UpiResponseListener(listener), merchantId, clientKey)
            true
        } ?: false
        // Only unrecognised codes are answered here, with false. Recognised codes are left to
        // UpiValidator.
        if (!validate) listener.onEvent(Response.Complete(false))
    }

}
