/*
 * Wraps a GraphQL payment gateway behind the PaymentApi interface: each override turns its plain
 * Kotlin arguments into one generated query or mutation object, sends it through a shared
 * ApolloClient, and hands back an RxJava 2 Observable of the result. Optional values are wrapped
 * in Apollo Input holders before the operation is built: Input.fromNullable always sends the
 * field, even as an explicit null, while Input.optional omits it entirely when the value is null.
 * Calls that take success and failure addresses fold them into a PaymentCallbackInput. SDK enums
 * for consent type and BIN payment flow are matched by constant name onto the GraphQL enums. Every
 * result passes through Rx2Apollo, then observeOnMain, then a map that pulls out the response data
 * or one field of it.
 */
package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.api.CardBinEligibilityQuery
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.api.CreateUPICollectOrderMutation
import com.alralin.graphql.api.CreateUPIIntentOrderMutation
import com.alralin.graphql.api.CreateUPIPluginOrderMutation
import com.alralin.graphql.api.DeleteCardMutation
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.alralin.graphql.api.GetSavedCardsListQuery
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.GetUpiPluginGetSessionTokenPayloadQuery
import com.alralin.graphql.api.GetUpiPluginHealthDetailsQuery
import com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery
import com.alralin.graphql.api.GetUpiPluginOnboardingPayloadQuery
import com.alralin.graphql.api.GetUpiPluginProfileManagementPayloadQuery
import com.alralin.graphql.api.GetUpiPluginUpdateAuthPayloadQuery
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.BankAccountDetails
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentInstrument
import com.alralin.graphql.type.Wallet
import io.reactivex.Observable
import okhttp3.OkHttpClient
import java.util.HashMap

/**
 * Holds no per-call state: the only shared state is the ApolloClient cache, so all methods may be
 * called in any order and repeatedly. The injected OkHttpClient carries whatever interceptors,
 * timeouts and connection pooling the caller configured into every request. Each method is cold:
 * building the Observable sends nothing, and the request goes out when a subscriber attaches.
 */
class PaymentGraphqlApi(
    private val okHttpClient: OkHttpClient
) : PaymentApi {

    /**
     * Built on first use for the gateway address the setting "payment.gateway.url" names, so
     * constructing this class does no network setup. Every call below shares the client of the
     * current address and the supplied OkHttpClient.
     */
    private val apolloClients = java.util.concurrent.ConcurrentHashMap<String, ApolloClient>()
    /**
     * The system property is read again on every access, so a changed value switches later calls
     * to a freshly built client, while clients for earlier addresses stay in the map. Kotlin's
     * getOrPut on a ConcurrentMap may run the builder more than once under a race, but it keeps
     * only the first client stored for that key.
     */
    private val apolloClient: ApolloClient
        get() = apolloClients.getOrPut(System.getProperty("payment.gateway.url", "http://localhost:8766/graphql")) {
            // The server address is the same property value that keys the map, so each cached
            // client talks only to the address it is filed under.
            ApolloClient.builder()
                .serverUrl(System.getProperty("payment.gateway.url", "http://localhost:8766/graphql"))
                .okHttpClient(okHttpClient)
                .build()
        }

    /**
     * Sends the transaction reference with the account and merchant keys, and lets the server
     * record the optional status against that transaction.
     */
    override fun verifyAndUpdateTxn(
        accountKey: String,
        merchantKey: String,
        transactionRefNumber: String,
        status: String?
    ): Observable<VerifyAndUpdateTxnMutation.Data> {

        // Input.fromNullable marks the field as defined even for null, so a null status reaches
        // the server as an explicit null instead of being left out of the variables.
        val fulfillOrderInput = Input.fromNullable(status)


        val mutation = VerifyAndUpdateTxnMutation(
            accountKey,
            merchantKey,
            transactionRefNumber,
            fulfillOrderInput
        )

        // Rx2Apollo.from wraps the Apollo call in an Observable of the response. The map runs
        // after observeOnMain, on whatever scheduler that step sets. RxJava 2's map rejects a null
        // result, so a response with no data ends the stream with a NullPointerException rather
        // than emitting null.
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Creates an intent-style UPI order. Unlike the collect variant below it takes a full Customer
     * and an optional flow string.
     */
    override fun createUpiIntentOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        flow: String?
    ): Observable<CreateUPIIntentOrderMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val faliureUrlInput = Input.fromNullable(failureUrl)
        // The constructor is positional: failure address first, success address second, and a
        // third field left absent, so that field is not sent at all. Swapping the first two would
        // send the customer to the wrong page after payment.
        val postPaymentUrlInput = PaymentCallbackInput(faliureUrlInput, successUrlInput, Input.absent())
        // A null flow is still sent as an explicit null, because fromNullable marks it as defined.
        val orderFlow = Input.fromNullable(flow)
        val mutation = CreateUPIIntentOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrlInput,
            orderFlow
        )

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Builds the collect-style UPI order with a CustomerInfo in place of a Customer and with no
     * flow argument. The callback addresses are packed the same way as in the intent order.
     */
    override fun createUpiCollectOrder(
        accountKey: String,
        merchantKey: String,
        customer: CustomerInfo,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String
    ): Observable<CreateUPICollectOrderMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val faliureUrlInput = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(faliureUrlInput, successUrlInput, Input.absent())
        val mutation = CreateUPICollectOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrlInput
        )

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Read-only lookup, so it goes through apolloClient.query instead of mutate. The generated
     * query takes customerId first and base64Request last, an order that differs from this
     * method's own parameters.
     */
    override fun getOtpReadConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Observable<GetOTPReadConfigQuery.Data> {
        val getOTPReadConfigQuery = GetOTPReadConfigQuery(
            customerId,
            checksum,
            accountKey,
            merchantKey,
            base64Request
        )

        // Queries pass through the client's default fetch handling, unlike mutations, which are
        // always sent to the server.
        return Rx2Apollo.from(apolloClient.query(getOTPReadConfigQuery))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Same argument set and ordering as the OTP-read config query, applied to the net banking
     * configuration.
     */
    override fun getNetBankingConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Observable<GetNetBankingConfigQuery.Data> {
        val netBankingConfigQuery = GetNetBankingConfigQuery(
            customerId,
            checksum,
            accountKey,
            merchantKey,
            base64Request
        )

        return Rx2Apollo.from(apolloClient.query(netBankingConfigQuery))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Links an external wallet using an authorization code, a code verifier and the redirect URI
     * that produced the code. These three values must match the authorization request made
     * elsewhere, or the server cannot redeem the code.
     */
    override fun linkAmazonpayWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String,
        authcode: String,
        codeVerifier: String,
        redirectUri: String
    ): Observable<LinkAmazonpayWalletMutation.Data> {
        val mutation = LinkAmazonpayWalletMutation(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum,
            authcode,
            codeVerifier,
            redirectUri
        )

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Takes no order or amount; the customer plus the two keys identify which link to remove.
     */
    override fun unlinkAmazonpayWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<UnLinkAmazonpayWalletMutation.Data> {
        val mutation = UnLinkAmazonpayWalletMutation(
            merchantKey, accountKey, customer, base64Request, checksum
        )

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .observeOnMain()
            .map { it.data }
    }


    /**
     * Wallet order that also accepts coupon codes. The callback addresses are built as in the
     * other order methods.
     */
    override fun amazonpayOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        coupons: List<String>?
    ): Observable<AmazonpayOrderMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val faliureUrlInput = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(faliureUrlInput, successUrlInput, Input.absent())
        // The explicit type argument keeps the nullable list type. A null coupons list is sent as
        // an explicit null, and an empty list is sent as an empty array.
        val offers = Input.fromNullable<List<String>?>(coupons)

        val mutation = AmazonpayOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrlInput,
            offers
        )

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Generic UPI order. The caller supplies the PaymentInstrument as-is, so this method adds only
     * the callback addresses around it.
     */
    override fun upiMutation(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        paymentInstrument: PaymentInstrument
    ): Observable<UPIMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val faliureUrlInput = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(faliureUrlInput, successUrlInput, Input.absent())

        val mutation = UPIMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrlInput,
            paymentInstrument
        )

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Same shape as the coupon-carrying wallet order above, targeting a different operation.
     */
    override fun phonePeOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        coupons: List<String>?
    ): Observable<PhonePeOrderMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val faliureUrlInput = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(faliureUrlInput, successUrlInput, Input.absent())
        // For example, coupons = null gives a defined Input holding null, while coupons =
        // listOf("A") sends a one-element array.
        val offers = Input.fromNullable(coupons)

        val mutation = PhonePeOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrlInput,
            offers
        )

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Third copy of the coupon-carrying order pattern; only the generated mutation type differs.
     */
    override fun paytmOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        coupons: List<String>?
    ): Observable<PaytmOrderMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val faliureUrlInput = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(faliureUrlInput, successUrlInput, Input.absent())
        val offers = Input.fromNullable(coupons)

        val mutation = PaytmOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrlInput,
            offers
        )

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Stores a card without paying. The card number, expiry and customer go in directly; name,
     * nickname, consent identifier and consent type are wrapped as Inputs.
     */
    override fun saveCard(
        merchantKey: String,
        accountKey: String,
        cardNumber: String,
        nameOnCard: String,
        nickname: String,
        customer: Customer,
        expiry: CardExpiryInput,
        checksum: String,
        base64String: String,
        consentType: ConsentType,
        consentIdentifier: String?
    ): Observable<SaveCardMutation.Data> {
        // fromNullable on these non-null strings always yields a defined Input, so an empty
        // nickname is still sent as an empty string.
        val nameOnCardInput = Input.fromNullable(nameOnCard)
        val nickNameInput = Input.fromNullable(nickname)
        // Input.optional leaves the field out when consentIdentifier is null, unlike the
        // fromNullable wrapping used on the lines above.
        val consentInput = Input.optional(consentIdentifier)

        // Map the SDK consent type onto the GraphQL enum; names it lacks become null
        val apolloConsentType = try {
            com.alralin.graphql.type.ConsentType.valueOf(consentType.name)
        } catch (ex: IllegalArgumentException) {
            null
        }

        // When the name lookup failed, this sends an explicit null consent type rather than
        // leaving the field out.
        val apolloConsentTypeInput = Input.fromNullable(apolloConsentType)

        val saveCardMutation = SaveCardMutation(
            merchantKey,
            accountKey,
            cardNumber,
            nameOnCardInput,
            nickNameInput,
            customer,
            expiry,
            checksum,
            base64String,
            consentInput,
            apolloConsentTypeInput
        )

        return Rx2Apollo.from(apolloClient.mutate(saveCardMutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Pays for an order and saves the card in one mutation. It mixes positional and named
     * arguments, so the named ones can follow in any order.
     */
    override fun payAndSaveCard(
        customer: Customer,
        nameOnCard: String,
        orderId: String,
        amount: Double,
        cvv: String,
        checkSum: String,
        base64String: String,
        accountKey: String,
        merchantKey: String,
        cardNumber: String,
        nickname: String,
        expiry: CardExpiryInput,
        consentType: ConsentType,
        successUrl: String,
        failureUrl: String
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard> {
        val successUrlInput = Input.fromNullable(successUrl)
        val errorUrlInput = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(errorUrlInput, successUrlInput, Input.absent())

        // Same name-based mapping as saveCard: a constant whose name the GraphQL enum lacks
        // becomes null instead of throwing.
        val apolloConsentType = try {
            com.alralin.graphql.type.ConsentType.valueOf(consentType.name)
        } catch (ex: IllegalArgumentException) {
            null
        }

        val apolloConsentTypeInput = Input.fromNullable(apolloConsentType)

        // The argument after postPaymentUrl keeps its default value
        val payAndSaveCardMutation = PayAndSaveCardMutation(
            customer,
            nameOnCard,
            orderId,
            amount,
            cvv,
            checkSum,
            base64String,
            postPaymentUrlInput,
            accountKey = accountKey,
            merchantKey = merchantKey,
            cardNumber = cardNumber,
            nickname = nickname,
            expiry = expiry,
            consentType = apolloConsentTypeInput
        )

        // Emits only the payAndSaveCard field. If data or that field is null, the map rejects it
        // and the stream errors.
        return Rx2Apollo.from(apolloClient.mutate(payAndSaveCardMutation))
            .observeOnMain()
            .map { it.data?.payAndSaveCard }
    }

    /**
     * Lists saved cards for a customer. The bill amount is part of the query variables, so the
     * server can use it when building the list.
     */
    override fun getSavedCardsList(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardBillAmount: Double,
        base64String: String,
        checksum: String
    ): Observable<GetSavedCardsListQuery.Data> {
        val saveCardsListQuery = GetSavedCardsListQuery(
            merchantKey,
            accountKey,
            customerId,
            cardBillAmount,
            base64String,
            checksum
        )

        return Rx2Apollo.from(apolloClient.query(saveCardsListQuery))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Fetches one saved card by its token. Note that base64String is passed before checksum here.
     */
    override fun getSavedCardDetail(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardToken: String,
        checksum: String,
        base64String: String
    ): Observable<GetSavedCardDetailQuery.Data> {
        val saveCardDetailsQuery = GetSavedCardDetailQuery(
            merchantKey,
            accountKey,
            customerId,
            cardToken,
            base64String,
            checksum
        )

        return Rx2Apollo.from(apolloClient.query(saveCardDetailsQuery))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Pays with a saved card token plus CVV. Consent type and callback addresses are prepared the
     * same way as in payAndSaveCard.
     */
    override fun payWithCard(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        orderNumber: String,
        cardToken: String,
        amount: Double,
        cvv: String,
        checksum: String,
        base64Request: String,
        consentType: ConsentType,
        successUrl: String,
        failureUrl: String
    ): Observable<PayWithCardMutation.PayWithCardToken> {
        // valueOf throws IllegalArgumentException for an unknown name; catching it turns the
        // mismatch into a null consent type instead of failing the payment call.
        val consentTypeApollo = try {
            com.alralin.graphql.type.ConsentType.valueOf(consentType.name)
        } catch (ex: IllegalArgumentException) {
            null
        }

        val consentTypeInput = Input.fromNullable(consentTypeApollo)
        val successUrlInput = Input.fromNullable(successUrl)
        val faliureUrlInput = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(faliureUrlInput, successUrlInput, Input.absent())

        val mutation = PayWithCardMutation(
            merchantKey,
            accountKey,
            customer,
            orderNumber,
            cardToken,
            amount,
            cvv,
            checksum,
            base64Request,
            postPaymentUrlInput,
            consentTypeInput
        )

        // Unwraps to payWithCardToken, so a missing field ends the stream with an error rather
        // than emitting an empty result.
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .observeOnMain()
            .map { it.data?.payWithCardToken }
    }

    /**
     * Checks whether a card BIN is eligible for the given payment flow before any card data is
     * sent.
     */
    override fun cardBinEligibility(
        merchantKey: String,
        accountKey: String,
        bin: String,
        checksum: String,
        base64Request: String,
        paymentFlow: BinDetailsPaymentFlow
    ): Observable<CardBinEligibilityQuery.Data> {
        // The SDK flow is matched to the GraphQL enum by constant name. A name the GraphQL enum
        // lacks becomes null and is sent as an explicit null flow.
        val apolloPaymentFlow = try {
            com.alralin.graphql.type.BinDetailsPaymentFlow.valueOf(paymentFlow.name)
        } catch (ex: IllegalArgumentException) {
            null
        }

        val flow = Input.fromNullable(apolloPaymentFlow)

        val query = CardBinEligibilityQuery(
            merchantKey,
            accountKey,
            bin,
            checksum,
            base64Request,
            flow
        )

        return Rx2Apollo.from(apolloClient.query(query))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Unlike the other order methods, the caller builds the PaymentCallbackInput itself, so the
     * failure/success ordering rule falls on the caller.
     */
    override fun createNetbankingOrder(
        customer: Customer,
        orderNumber: String,
        bankCode: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        postPaymentUrl: PaymentCallbackInput,
        accountKey: String,
        merchantKey: String
    ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder> {
        val createNetbankingOrderMutation = CreateNetbankingOrderMutation(
            customer, orderNumber, bankCode, amount, checksum, base64Request, postPaymentUrl, accountKey, merchantKey
        )
        // Emits only createNetbankingOrder; a null field errors the stream.
        return Rx2Apollo.from(apolloClient.mutate(createNetbankingOrderMutation))
            .observeOnMain()
            .map { it.data?.createNetbankingOrder }
    }

    /**
     * Balance lookup for one wallet. Bill amount, order number and retries are all optional, and
     * any that are null are left out of the request.
     */
    override fun fetchWalletBalance(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        checksum: String,
        base64Request: String,
        walletName: Wallet,
        billAmount: Double?,
        orderNumber: String?,
        retries: Int?
    ): Observable<FetchWalletBalanceQuery.Data> {
        // For example, billAmount = null with retries = 2 sends only retries, and the bill amount
        // key is omitted from the variables.
        val innerBillAmount = Input.optional(billAmount)
        val innerOrderNumber = Input.optional(orderNumber)
        val innerRetries = Input.optional(retries)
        val apolloCreateOrderMutation = FetchWalletBalanceQuery(
            merchantKey, accountKey, customerId, checksum, base64Request, innerOrderNumber,
            walletName, innerBillAmount, innerRetries
        )
        return Rx2Apollo.from(apolloClient.query(apolloCreateOrderMutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Starts an add-money flow for a wallet; redirectUrl is passed through as a plain required
     * string.
     */
    override fun walletAddMoney(
        merchantKey: String, accountKey: String, checksum: String, base64Request: String, walletName: Wallet,
        customer: Customer, amount: Double, redirectUrl: String, retries: Int?,
        orderNumber: String?
    ): Observable<WalletAddMoneyMutation.WalletAddMoney> {
        // A null retries count is omitted entirely.
        val apolloRetries = Input.optional(retries)
        // A null order number, by contrast, is sent as an explicit null, because fromNullable
        // rather than optional is used here.
        val apolloOrderNumber = Input.fromNullable(orderNumber)
        val walletAddMoneyMutation = WalletAddMoneyMutation(
            merchantKey, accountKey, customer, checksum, base64Request, walletName, amount,
            redirectUrl, apolloRetries, apolloOrderNumber
        )
        return Rx2Apollo.from(apolloClient.mutate(walletAddMoneyMutation))
            .observeOnMain()
            .map { it.data?.walletAddMoney }
    }

    /**
     * Removes a saved card by token for the given customer and emits the deleteCard field.
     */
    override fun deleteCard(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardToken: String,
        checksum: String,
        base64String: String
    ): Observable<DeleteCardMutation.DeleteCard> {
        val deleteCardMutation = DeleteCardMutation(
            merchantKey,
            accountKey,
            customerId,
            cardToken,
            base64String,
            checksum
        )

        return Rx2Apollo.from(apolloClient.mutate(deleteCardMutation))
            .observeOnMain()
            .map { it.data?.deleteCard }
    }

    /**
     * Availability check that needs only the customer and the request pair; it carries no amount
     * or order.
     */
    override fun checkPhonePeAvailability(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64String: String
    ): Observable<CheckPhonePeAvailabilityQuery.Data> {
        val checkPhonePeAvailabilityQuery = CheckPhonePeAvailabilityQuery(
            merchantKey,
            accountKey,
            customer,
            checksum,
            base64String
        )

        return Rx2Apollo.from(apolloClient.query(checkPhonePeAvailabilityQuery))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Requests an OTP for a wallet, tied to the given deviceId.
     */
    override fun sendWalletOtp(
        merchantKey: String, accountKey: String, customer: Customer, base64Request: String,
        checksum: String, deviceId: String, walletName: Wallet
    ): Observable<WalletSendOtpMutation.WalletOtpSend> {

        val walletSendOtpMutation = WalletSendOtpMutation(
            merchantKey, accountKey, customer, base64Request, checksum,
            deviceId, walletName
        )
        return Rx2Apollo.from(apolloClient.mutate(walletSendOtpMutation))
            .observeOnMain()
            .map { it.data?.walletOtpSend }
    }

    /**
     * Confirms the OTP using the validateToken the caller holds. The optional bill amount and
     * retries are left out of the request when null.
     */
    override fun walletOtpValidate(
        merchantKey: String, accountKey: String, customer: Customer,
        otp: String, validateToken: String, base64Request: String, checksum: String,
        deviceId: String, walletName: Wallet, billAmount: Double?, retries: Int?
    ): Observable<WalletOtpValidateMutation.WalletOtpValidate> {

        val innerBillAmount = Input.optional(billAmount)
        val innerRetries = Input.optional(retries)
        val walletOtpValidateMutation = WalletOtpValidateMutation(
            merchantKey, accountKey, customer, otp, validateToken, base64Request,
            checksum, deviceId, walletName, innerBillAmount, innerRetries
        )
        return Rx2Apollo.from(apolloClient.mutate(walletOtpValidateMutation))
            .observeOnMain()
            .map { it.data?.walletOtpValidate }
    }

    /**
     * Debits a linked wallet directly. Only coupons, order reference and retries are optional;
     * each is dropped from the request when null.
     */
    override fun walletAutoDebit(
        merchantKey: String, accountKey: String, customer: Customer,
        base64Request: String, checksum: String, walletName: Wallet, orderNumber: String,
        amount: Double, successUrl: String, failureUrl: String, coupons: List<String>?,
        orderReference: String?, retries: Int?
    ): Observable<WalletAutoDebitMutation.WalletAutoDebit> {
        val successUrlInput = Input.fromNullable(successUrl)
        val errorUrlInput = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(errorUrlInput, successUrlInput, Input.absent())
        // With Input.optional, coupons = null omits the field, while an empty list is sent as an
        // empty array.
        val innerCoupons = Input.optional(coupons)
        val innerOrderReference = Input.optional(orderReference)
        val innerRetries = Input.optional(retries)

        val walletAutoDebitMutation = WalletAutoDebitMutation(
            merchantKey, accountKey, customer, base64Request, checksum, walletName, orderNumber,
            amount, postPaymentUrlInput, innerOrderReference,
            innerCoupons, innerRetries
        )
        return Rx2Apollo.from(apolloClient.mutate(walletAutoDebitMutation))
            .observeOnMain()
            .map { it.data?.walletAutoDebit }
    }

    /**
     * Unlinks a wallet for the customer. The local variable name is reused from the OTP method,
     * but it holds an UnlinkWalletMutation.
     */
    override fun unlinkWallet(
        merchantKey: String, accountKey: String, customer: Customer,
        base64Request: String, checksum: String, walletName: Wallet
    ): Observable<UnlinkWalletMutation.UnlinkWallet> {
        val walletOtpValidateMutation = UnlinkWalletMutation(
            merchantKey, accountKey, customer, base64Request,
            checksum, walletName
        )
        return Rx2Apollo.from(apolloClient.mutate(walletOtpValidateMutation))
            .observeOnMain()
            .map { it.data?.unlinkWallet }
    }

    /**
     * Fetches the list of UPI intent apps. base64Request is passed before checksum, as in the
     * collect availability query below.
     */
    override fun getUpiIntentAppList(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<GetUpiIntentAppListQuery.Data> {
        val getUpiIntentAppListQuery = GetUpiIntentAppListQuery(
            merchantKey, accountKey, customer, base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.query(getUpiIntentAppListQuery))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Same argument set as the intent app list query, asking about UPI collect availability
     * instead.
     */
    override fun upiCollectAvailability(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<UpiCollectAvailabilityQuery.Data> {
        val upiCollectAvailabilityQuery = UpiCollectAvailabilityQuery(
            merchantKey, accountKey, customer, base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.query(upiCollectAvailabilityQuery))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * OTP validation that also submits KYC details. This override takes accountKey before
     * merchantKey and emits the whole data object, not a single field.
     */
    override fun validateWalletOtpWithKyc(
        accountKey: String, merchantKey: String, customer: Customer,
        otp: String, validateToken: String, base64Request: String, checksum: String,
        deviceId: String, walletName: Wallet, kycInfo: KYCInfo, billAmount: Double?,
        retries: Int?, udf: HashMap<String, Any>?
    ): Observable<WalletValidateOtpWithKycMutation.Data> {
        val innerBillAmount = Input.optional(billAmount)
        val innerRetries = Input.optional(retries)
        // The type argument widens the HashMap to Any for the generated Input; a null udf is
        // omitted from the request.
        val innerUdf = Input.optional<Any>(udf)
        val walletOtpValidateMutation = WalletValidateOtpWithKycMutation(
            accountKey, merchantKey, customer, otp, validateToken, deviceId,
            checksum, base64Request, walletName, innerBillAmount,
            innerRetries, kycInfo, innerUdf
        )

        // Emits the whole response data, so the caller reads the nested result itself.
        return Rx2Apollo.from(apolloClient.mutate(walletOtpValidateMutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Creates a wallet order of the given OrderTypeEnum. Retries is the only optional value; the
     * callback addresses are built as in the other order methods.
     */
    override fun createWalletOrder(
        accountKey: String, merchantKey: String, customer: Customer, base64Request: String,
        checksum: String, walletName: Wallet, orderNumber: String, amount: Double,
        successUrl: String, failureUrl: String, deviceId: String, retries: Int?,
        orderType: OrderTypeEnum
    ): Observable<WalletCreateOrderMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val errorUrlInput = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(errorUrlInput, successUrlInput, Input.absent())
        val innerRetries = Input.optional(retries)
        val apolloCreateOrderMutation = WalletCreateOrderMutation(
            accountKey, merchantKey, orderNumber, amount, customer, deviceId, checksum,
            base64Request, postPaymentUrlInput, walletName, innerRetries, orderType
        )
        return Rx2Apollo.from(apolloClient.mutate(apolloCreateOrderMutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Asks whether the customer can use the named BNPL provider for transactionAmount.
     */
    override fun bnplEligibility(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        transactionAmount: Double,
        checksum: String,
        base64Request: String
    ): Observable<BnplEligibilityQuery.Data> {
        val bnplEligibilityQuery = BnplEligibilityQuery(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            transactionAmount,
            base64Request,
            checksum
        )

        return Rx2Apollo.from(apolloClient.query(bnplEligibilityQuery))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Auto-debit payment through a BNPL provider. The caller supplies a prebuilt
     * PaymentCallbackInput, and null coupons are omitted from the request.
     */
    override fun bnplAutoDebitPay(
        merchantKey: String,
        accountKey: String,
        orderNumber: String,
        amount: Double,
        postPaymentUrl: PaymentCallbackInput,
        customer: Customer,
        bnplName: BNPL,
        coupons: List<String>?,
        base64Request: String,
        checksum: String
    ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay> {
        val apolloCoupons = Input.optional(coupons)

        val bnplAutoDebitPayMutation = BnplAutoDebitPayMutation(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            amount,
            orderNumber,
            postPaymentUrl,
            apolloCoupons,
            base64Request,
            checksum
        )

        return Rx2Apollo.from(apolloClient.mutate(bnplAutoDebitPayMutation))
            .observeOnMain()
            .map { it.data?.bnplAutoDebitPay }
    }

    /**
     * Same arguments as the auto-debit call but starts a payment; this starting call takes an
     * orderNumber and amount.
     */
    override fun bnplInitiatePayment(
        merchantKey: String,
        accountKey: String,
        orderNumber: String,
        amount: Double,
        postPaymentUrl: PaymentCallbackInput,
        customer: Customer,
        bnplName: BNPL,
        coupons: List<String>?,
        base64Request: String,
        checksum: String
    ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment> {
        val apolloCoupons = Input.optional(coupons)

        val bnplInitiatePaymentMutation = BnplInitiatePaymentMutation(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            amount,
            orderNumber,
            postPaymentUrl,
            apolloCoupons,
            base64Request,
            checksum
        )

        return Rx2Apollo.from(apolloClient.mutate(bnplInitiatePaymentMutation))
            .observeOnMain()
            .map { it.data?.bnplInitiatePayment }
    }

    /**
     * Resends the OTP for a BNPL payment, identified by transactionRefNumber rather than an order
     * number.
     */
    override fun bnplInitiatePaymentResendOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        transactionRefNumber: String,
        base64String: String,
        checkSum: String
    ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp> {
        val bnplIntiateResendOtpMutation = BnplInitiatePaymentResendOtpMutation(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            transactionRefNumber,
            base64String,
            checkSum
        )
        return Rx2Apollo.from(apolloClient.mutate(bnplIntiateResendOtpMutation))
            .observeOnMain()
            .map { it.data?.bnplInitiatePaymentResendOtp }
    }

    /**
     * Completes a BNPL payment with the OTP. The generated mutation takes the keys first, even
     * though this method's signature starts with otp.
     */
    override fun bnplPayWithOtp(
        otp: String,
        transactionRefNumber: String,
        bnplName: BNPL,
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64String: String,
        checkSum: String
    ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp> {
        val bnplPayWithOtpMutation = BnplPayWithOtpMutation(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            transactionRefNumber,
            otp,
            base64String,
            checkSum
        )
        return Rx2Apollo.from(apolloClient.mutate(bnplPayWithOtpMutation))
            .observeOnMain()
            .map { it.data?.bnplPayWithOtp }
    }

    /**
     * Removes the customer's link to the named BNPL provider and emits the bnplUnlinkUser field.
     */
    override fun bnplUnlinkUser(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser> {
        val bnplUnlinkUserMutation = BnplUnlinkUserMutation(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.mutate(bnplUnlinkUserMutation))
            .observeOnMain()
            .map { it.data?.bnplUnlinkUser }
    }

    /**
     * UPI plugin session-token payload. udfParameters arrives already wrapped, so the caller
     * decides whether it is absent, null or defined.
     */
    override fun getUpiPluginGetSessionTokenPayload(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        checkSum: String?,
        base64String: String?,
        udfParameters: Input<Any>
    ): Observable<GetUpiPluginGetSessionTokenPayloadQuery.Data> {
        // A null checksum or request string is sent as an explicit null, not omitted.
        val checkSumInput = Input.fromNullable(checkSum)
        val base64StringInput =
            Input.fromNullable(base64String)

        val getUpiPluginGetSessionTokenPayloadQuery = GetUpiPluginGetSessionTokenPayloadQuery(
            udfParameters,
            customer,
            accountKey,
            merchantKey,
            base64StringInput,
            checkSumInput
        )
        return Rx2Apollo.from(apolloClient.query(getUpiPluginGetSessionTokenPayloadQuery))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * The only plugin payload query that carries no checksum or encoded request.
     */
    override fun getUpiPluginInitiatePayload(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        udfParameters: Input<Any>
    ): Observable<GetUpiPluginInitiatePayloadQuery.Data> {
        val getUpiPluginInitiatePayloadQuery = GetUpiPluginInitiatePayloadQuery(
            udfParameters,
            customer,
            accountKey,
            merchantKey
        )
        return Rx2Apollo.from(apolloClient.query(getUpiPluginInitiatePayloadQuery))
            .observeOnMain()
            .map { it.data }
    }

    override fun getUpiPluginOnboardingPayload(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        checkSum: String?,
        base64String: String?,
        udfParameters: Input<Any>
    ): Observable<GetUpiPluginOnboardingPayloadQuery.Data> {
        val checkSumInput: Input<String?> = Input.fromNullable(checkSum)
        val base64StringInput: Input<String?> =
            Input.fromNullable(base64String)

        // The unchecked cast only changes the compile-time type argument. Generics are erased, so
        // no runtime check happens and the same Input object is passed through.
        val getUpiPluginOnboardingPayloadQuery = GetUpiPluginOnboardingPayloadQuery(
            @Suppress("UNCHECKED_CAST") (udfParameters as Input<Any?>),
            customer,
            accountKey,
            merchantKey,
            base64StringInput,
            checkSumInput
        )
        return Rx2Apollo.from(apolloClient.query(getUpiPluginOnboardingPayloadQuery))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Same wrapping and cast as the onboarding payload, for profile management.
     */
    override fun getUpiPluginProfileManagementPayload(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        checkSum: String?,
        base64String: String?,
        udfParameters: Input<Any>
    ): Observable<GetUpiPluginProfileManagementPayloadQuery.Data> {
        val checkSumInput = Input.fromNullable(checkSum)
        val base64StringInput =
            Input.fromNullable(base64String)

        val getUpiPluginProfileManagementPayloadQuery = GetUpiPluginProfileManagementPayloadQuery(
            @Suppress("UNCHECKED_CAST") (udfParameters as Input<Any?>),
            customer,
            accountKey,
            merchantKey,
            base64StringInput,
            checkSumInput
        )
        return Rx2Apollo.from(apolloClient.query(getUpiPluginProfileManagementPayloadQuery))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Passes udfParameters without the cast used by the onboarding and profile management queries.
     */
    override fun getUpiPluginUpdateAuthPayload(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        checkSum: String?,
        base64String: String?,
        udfParameters: Input<Any>
    ): Observable<GetUpiPluginUpdateAuthPayloadQuery.Data> {
        val checkSumInput = Input.fromNullable(checkSum)
        val base64StringInput =
            Input.fromNullable(base64String)

        val getUpiPluginUpdateAuthPayloadQuery = GetUpiPluginUpdateAuthPayloadQuery(
            udfParameters,
            customer,
            accountKey,
            merchantKey,
            base64StringInput,
            checkSumInput
        )
        return Rx2Apollo.from(apolloClient.query(getUpiPluginUpdateAuthPayloadQuery))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * UPI plugin order with bank account details. The generated mutation takes order number and
     * amount first, unlike this method's parameter order.
     */
    override fun createUpiPluginOrder(
        accountKey: String,
        merchantKey: String,
        orderNumber: String,
        amount: Double,
        base64Request: String,
        checksum: String,
        successUrl: String,
        failureUrl: String,
        customer: Customer,
        bankAccountDetails: BankAccountDetails
    ): Observable<CreateUPIPluginOrderMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val failureUrlInput = Input.fromNullable(failureUrl)
        // Same positional rule as the other callbacks: failure first, success second, third field
        // absent.
        val postPaymentUrlInput = PaymentCallbackInput(failureUrlInput, successUrlInput, Input.absent())

        val createUpiPluginOrderMutation = CreateUPIPluginOrderMutation(
            orderNumber,
            amount,
            checksum,
            base64Request,
            accountKey,
            merchantKey,
            postPaymentUrlInput,
            customer,
            bankAccountDetails
        )
        return Rx2Apollo.from(apolloClient.mutate(createUpiPluginOrderMutation))
            .observeOnMain()
            .map { it.data }
    }

    /**
     * Asks about health for the named banks and payment service providers; both lists are
     * required, though either may be empty.
     */
    override fun getUpiPluginHealthDetails(
        merchantKey: String,
        accountKey: String,
        bankList: List<String>,
        pspList: List<String>
    ): Observable<GetUpiPluginHealthDetailsQuery.Data> {
        val upiPluginHealthDetailsQuery = GetUpiPluginHealthDetailsQuery(
            merchantKey,
            accountKey,
            bankList,
            pspList
        )

        // Like every other method here, emits data through the same Rx2Apollo, observeOnMain and
        // map chain, and fails the stream if data is null.
        return Rx2Apollo.from(apolloClient.query(upiPluginHealthDetailsQuery))
            .observeOnMain()
            .map { it.data }
    }

}
