/*
 * Turns mock payment data, parsed from JSON with a lazily built Gson, into the payment response
 * types callers expect. parseTypeList reads a JSON array into MockEntry items. Each other helper
 * takes one mock payload and wraps the mapped model in Response.Complete, or in Response.Error
 * when the payload carries an error or is absent. Missing mock fields fall back to fixed defaults
 * rather than failing. clipboardText reads Base64-encoded text from the current activity's
 * clipboard.
 */
package o

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.react.D11PaymentManager
import com.app.dream11.react.Dream11ReactBridge
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.getReturnIntent
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.cards.TokenizationKnowMoreData
import com.alralin.commons.upi.BankHealthStatus
import com.alralin.commons.upi.LinkedBankAccount
import com.alralin.commons.upi.OnboardUserResponse
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UserAccountResponse
import com.alralin.commons.upi.VpaAccount
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.google.gson.Gson
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

class DMockMapper {
    companion object {
        /**
         * Built on the first read of gson by calling GsonProvider, which is a Function0<Gson>;
         * every later read reuses that one instance, and lazy's default mode synchronizes the
         * first call.
         */
        private val gsonHolder = lazy(GsonProvider)
        /**
         * Runtime type List<MockEntry> so Gson keeps the element type, which a plain List class
         * would lose to erasure.
         */
        val listType: Type =
            TypeToken.getParameterized(List::class.java, MockEntry::class.java).type

        val gson: Gson
            get() = gsonHolder.value

        /** Base64-decoded text of the first clipboard item of the current activity. */
        val clipboardText: String
            get() {
                // Yields "context null" when no current activity is held and "no value" when the
                // clipboard has no item; otherwise the UTF-8 text of the first item's Base64
                // decoding. Text that is not valid Base64 makes Base64.decode throw
                // IllegalArgumentException.
                return Dream11ReactBridge.sequenceIndex.get()?.currentActivity?.run {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    if (clipboard.hasPrimaryClip()) {
                        val primaryClip = clipboard.primaryClip
                        if (primaryClip != null && primaryClip.itemCount > 0) {
                            val encodedText = primaryClip.getItemAt(0).text.toString()

                            val decodedText =
                                Base64.decode(encodedText, Base64.DEFAULT).toString(Charsets.UTF_8)

                            return@run decodedText
                        }
                    }
                    return@run "no value"
                } ?: "context null"
            }

        /**
         * Expects a JSON array; each element goes through whatever handling the GsonProvider-built
         * instance has for MockEntry.
         */
        fun parseTypeList(text: String): List<MockEntry<*>> {
            return gson.fromJson(text, listType)
        }

        /**
         * An absent errorResult falls back to code "404" with "Response not found", the same
         * default intentFor uses.
         */
        fun errorResponse(errorResult: ErrorResult? = null): Response.Error {
            return Response.Error(errorResult ?: ErrorResult("404", "Response not found"))
        }

        fun intentFor(errorResult: ErrorResult? = null): Intent {
            // getReturnIntent is called on a null receiver so the intent carries only the error.
            return null.getReturnIntent(errorResult ?: ErrorResult("404", "Response not found"))
        }

        fun <T> intentWith(value: T): Intent {
            // The value is sent with no error attached.
            return value.getReturnIntent(null)
        }

        fun <T : Any> completeResponse(value: T): Response.Complete<T> {
            return Response.Complete(value)
        }

        /**
         * True exactly when the mock response carries an error object; walletResponse uses it to
         * pick the error branch.
         */
        fun hasResponseValue(response: MockResponse<*>): Boolean {
            return response.error != null
        }

        fun walletResponse(
            wallet: Wallet,
            response: MockResponse<MockWalletData>,
        ): Response<WalletDetails> {
            // An error in the mock wins over any data: its code and message are copied into a
            // fresh ErrorResult.
            return if (hasResponseValue(response)) {
                errorResponse(ErrorResult(response.error!!.code, response.error!!.message))
            } else {
                completeResponse(walletDetails(wallet, response))
            }
        }

        fun walletDetails(
            wallet: Wallet,
            response: MockResponse<MockWalletData>,
        ): WalletDetails {
            // Each absent data field falls back: not linked, zero balance, transaction active, ESB
            // unsupported, minimum 0 and maximum 10000. For example, null data gives balance 0.0
            // and maxAmount 10000.0. isEsbSupported is read from shouldSkipSkuDetailsValidation.
            return WalletDetails(
                channel = wallet,
                isLinked = response.data?.isDefault ?: false,
                balance = (response.data?.balance ?: 0).toDouble(),
                isTransactionActive = response.data?.isTransactionActive ?: true,
                isEsbSupported = response.data?.shouldSkipSkuDetailsValidation ?: false,
                maxAmount = (response.data?.maxAmount ?: 10000).toDouble(),
                minAmount = (response.data?.minAmount ?: 0).toDouble(),
            )
        }

        fun savedCards(items: List<MockSavedCard>?): Response<List<SavedCardModel>> {
            // A null list maps to an empty list, never an error. Missing card details or metadata
            // become empty strings, a card counts as active when state or state.active is absent,
            // and every card gets an UP InstrumentHealth.
            return completeResponse(items?.map { item ->
                SavedCardModel(
                    item.token,
                    item.cardReference,
                    item.id,
                    item.cardDetails?.lastFourDigits.orEmpty(),
                    item.cardDetails?.brand.orEmpty(),
                    item.issuingBank,
                    item.metadata?.nickName.orEmpty(),
                    item.metadata?.cvvRules?.firstOrNull()?.cvvLength.orEmpty(),
                    null,
                    null,
                    item.state?.active?.toBoolean() ?: true,
                    item.state?.message.orEmpty(),
                    null,
                    InstrumentHealth(HealthStatus.UP, "", false, "", "")
                )
            }.orEmpty())
        }

        fun binInfo(data: MockBinData): Response<BinInfo> {
            // Health status is always UP, while the mock's downtime, disabled and health messages
            // plus isUnhealthy are carried through; the BinMetaData numbers are fixed and do not
            // come from data.
            return completeResponse(
                BinInfo(
                    data.bankName,
                    BinMetaData(data.cardNetwork,
                        "",
                        1,
                        3,
                        2,
                        6,
                        data.cardType),
                    data.tokenType,
                    InstrumentHealth(HealthStatus.UP,
                        data.downtimeMessage,
                        data.isDisabled,
                        data.disabledMessage,
                        data.healthMessage,
                        isUnhealthy = data.isUnhealthy),
                    null,
                    false,
                    ConsentData(
                        try {
                            // valueOf is case-sensitive and throws for an unknown name; the catch
                            // turns that into null so EXPLICIT is used, e.g. "FOO" becomes
                            // EXPLICIT.
                            ConsentType.valueOf(data.consentType)
                        } catch (e: IllegalArgumentException) {
                            null
                        } ?: ConsentType.EXPLICIT,
                        data.consent.acceptValue,
                        data.consent.backgroundColor,
                        data.consent.denyValue,
                        data.consent.message,
                        "",
                        "",
                        TokenizationKnowMoreData(data.knowMore.title,
                            data.knowMore.paragraphs,
                            data.knowMore.highlights,
                            null),
                        null,
                        data.consentRequired
                    )
                )
            )
        }

        fun boolResponse(responseStatus: MockBooleanData?): Response<Boolean> {
            // An absent payload or value reads as false.
            return completeResponse(responseStatus?.value ?: false)
        }

        fun upiApps(data: MockUpiAppsData): Response<UpiAppsResponse> {
            // Only package and app names are copied; the other two UpiApp arguments stay null.
            return completeResponse(UpiAppsResponse(data.apps.map {
                UpiApp(null, it.packageName, it.appName, null)
            } as ArrayList<UpiApp>))
        }

        fun upiAvailability(upiApp: D11PaymentManager.UPIApp): Response<UpiAvailability> {
            // appName must exactly match a DepositChannel constant name: GOOGLEPAY maps to GPAY,
            // PHONEPE to PHONEPE, and any other or unknown name to UPI_ERROR. Availability is
            // always reported with SUCCESS.
            return completeResponse(UpiAvailability(when (try {
                DepositChannel.valueOf(upiApp.appName)
            } catch (e: IllegalArgumentException) {
                null
            }) {
                DepositChannel.GOOGLEPAY -> UPI.GPAY
                DepositChannel.PHONEPE -> UPI.PHONEPE
                else -> UPI.UPI_ERROR
            }, upiApp.isAvailable, AvailabilityCode.SUCCESS))
        }

        fun userAccount(data: MockUserAccount?): Response<UserAccountResponse> {
            // A null account becomes the default 404 error rather than an empty account.
            return data?.let { completeResponse(it.buildUserAccount()) } ?: errorResponse()
        }

        private fun MockUserAccount.buildUserAccount(): UserAccountResponse {
            // Device fingerprint and mobile number come from the first VPA account, with fixed
            // fallbacks when the list is empty; both boolean flags are always true.
            return UserAccountResponse(this.vpaAccounts.toVpaAccounts(),
                this.accountName.toString(),
                true,
                true,
                this.vpaAccounts.firstOrNull()?.deviceFingerprint ?: "deviceFingerPrint",
                this.vpaAccounts.firstOrNull()?.mobileNumber ?: "9999999999")
        }

        private fun List<MockVpaAccount>.toVpaAccounts(): List<VpaAccount> {
            return this.map { it.toVpaAccount() }
        }

        private fun MockVpaAccount.toVpaAccount(): VpaAccount {
            // health.status is mapped to BankHealthStatus by constant name, so a name
            // BankHealthStatus lacks throws IllegalArgumentException. The literal "Test" and
            // several empty strings fill fields the mock does not supply.
            return VpaAccount(paymentApps, LinkedBankAccount(
                accountId,
                accountNumber,
                "Test",
                isDefaultAccount,
                bankCode,
                "",
                "",
                bankName,
                ifsc,
                accountType,
                maskedAccountNumber,
                bankLogoUrl,
                "",
                accountHolderName,
                displayName,
                "",
                "",
                isMpinSet,
                status,
                BankHealthStatus.valueOf(health.status.name),
                health.message
            ))
        }

        /**
         * Unlike userAccount, the nested account has no VPAs and uses fixed fingerprint and
         * number; the top-level VPA list is always empty and only createdVpa is mapped.
         */
        fun onboardUser(data: MockOnboardData): OnboardUserResponse {
            return OnboardUserResponse(data.contactNumber.toString(),
                UserAccountResponse(emptyList(),
                    data.accountName.toString(),
                    true,
                    true,
                    "deviceFingerPrint",
                    "9999999999"),
                emptyList<MockVpaAccount>().toVpaAccounts(),
                data.createdVpa.toVpaAccount())
        }
    }
}
