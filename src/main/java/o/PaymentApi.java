/*
 * Declares the client contract for a payment backend reached through GraphQL: each method names
 * one generated Apollo query or mutation and returns an RxJava Observable of its result. The
 * operations cover UPI plugin payloads and orders, wallet linking, OTP and balance flows,
 * pay-later, saved and new cards, netbanking and third-party wallet orders. Most methods take a
 * merchant id, order id, device id and platform string alongside flow-specific values. The static
 * factory binds the interface to PaymentGraphqlApi, and the interface itself holds no state.
 */
package o;

import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.AmazonpayOrderMutation;
import com.alralin.graphql.api.BnplAutoDebitPayMutation;
import com.alralin.graphql.api.BnplEligibilityQuery;
import com.alralin.graphql.api.BnplInitiatePaymentMutation;
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation;
import com.alralin.graphql.api.BnplPayWithOtpMutation;
import com.alralin.graphql.api.BnplUnlinkUserMutation;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery;
import com.alralin.graphql.api.CreateNetbankingOrderMutation;
import com.alralin.graphql.api.CreateUPICollectOrderMutation;
import com.alralin.graphql.api.CreateUPIIntentOrderMutation;
import com.alralin.graphql.api.CreateUPIPluginOrderMutation;
import com.alralin.graphql.api.DeleteCardMutation;
import com.alralin.graphql.api.FetchWalletBalanceQuery;
import com.alralin.graphql.api.GetNetBankingConfigQuery;
import com.alralin.graphql.api.GetOTPReadConfigQuery;
import com.alralin.graphql.api.GetSavedCardDetailQuery;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.api.GetUpiIntentAppListQuery;
import com.alralin.graphql.api.GetUpiPluginGetSessionTokenPayloadQuery;
import com.alralin.graphql.api.GetUpiPluginHealthDetailsQuery;
import com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery;
import com.alralin.graphql.api.GetUpiPluginOnboardingPayloadQuery;
import com.alralin.graphql.api.GetUpiPluginProfileManagementPayloadQuery;
import com.alralin.graphql.api.GetUpiPluginUpdateAuthPayloadQuery;
import com.alralin.graphql.api.LinkAmazonpayWalletMutation;
import com.alralin.graphql.api.PayAndSaveCardMutation;
import com.alralin.graphql.api.PayWithCardMutation;
import com.alralin.graphql.api.PaytmOrderMutation;
import com.alralin.graphql.api.PhonePeOrderMutation;
import com.alralin.graphql.api.SaveCardMutation;
import com.alralin.graphql.api.UPIMutation;
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation;
import com.alralin.graphql.api.UnlinkWalletMutation;
import com.alralin.graphql.api.UpiCollectAvailabilityQuery;
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation;
import com.alralin.graphql.api.WalletAddMoneyMutation;
import com.alralin.graphql.api.WalletAutoDebitMutation;
import com.alralin.graphql.api.WalletCreateOrderMutation;
import com.alralin.graphql.api.WalletOtpValidateMutation;
import com.alralin.graphql.api.WalletSendOtpMutation;
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation;
import com.alralin.graphql.type.BNPL;
import com.alralin.graphql.type.BankAccountDetails;
import com.alralin.graphql.type.CardExpiryInput;
import com.alralin.graphql.type.Customer;
import com.alralin.graphql.type.CustomerInfo;
import com.alralin.graphql.type.KYCInfo;
import com.alralin.graphql.type.OrderTypeEnum;
import com.alralin.graphql.type.PaymentCallbackInput;
import com.alralin.graphql.type.PaymentInstrument;
import com.alralin.graphql.type.Wallet;

import java.util.HashMap;
import java.util.List;
import io.reactivex.Observable;
import com.apollographql.apollo.api.Input;

/**
 * Each Observable is typed either to an operation's whole Data root or to one nested field of it,
 * so callers must read the return type to know which they get: walletAutoDebit yields
 * WalletAutoDebitMutation.WalletAutoDebit, while phonePeOrder yields the full
 * PhonePeOrderMutation.Data.
 */
public abstract interface PaymentApi
{
  /** The payment gateway's GraphQL client (one per call site, like the callers expect). */
  static PaymentApi create() {
    // Each call creates a separate OkHttpClient, so instances returned by separate calls do not
    // share OkHttp's connection pool or dispatcher.
    return new PaymentGraphqlApi(new okhttp3.OkHttpClient());
  }

  /**
   * The callback is an Apollo Input, which can represent an omitted variable through
   * Input.absent() as distinct from a given value or null; each of the five methods taking such a
   * callback puts Customer first, before merchantId, unlike most methods here.
   */
  public abstract Observable<GetUpiPluginGetSessionTokenPayloadQuery.Data> getUpiPluginGetSessionTokenPayload(Customer customer, String merchantId, String orderId, String deviceId, String platform, Input<Object> callback);
  
  /**
   * Unlike the other callback-taking payload methods it has no device id or platform parameter.
   */
  public abstract Observable<GetUpiPluginInitiatePayloadQuery.Data> getUpiPluginInitiatePayload(Customer customer, String merchantId, String orderId, Input<Object> callback);
  
  public abstract Observable<GetUpiPluginUpdateAuthPayloadQuery.Data> getUpiPluginUpdateAuthPayload(Customer customer, String merchantId, String orderId, String deviceId, String platform, Input<Object> callback);
  
  public abstract Observable<CheckPhonePeAvailabilityQuery.Data> checkPhonePeAvailability(String merchantId, String orderId, Customer customer, String deviceId, String platform);
  
  /**
   * Amount is a primitive double and can never be null, whereas attempt is a boxed Integer that
   * may be passed as null; walletToken sits between wallet and amount.
   */
  public abstract Observable<WalletAutoDebitMutation.WalletAutoDebit> walletAutoDebit(String merchantId, String orderId, Customer customer, String deviceId, String platform, Wallet wallet, String walletToken, double amount, String currency, String redirectUrl, List<String> offerIds, String source, Integer attempt);
  
  public abstract Observable<PhonePeOrderMutation.Data> phonePeOrder(String merchantId, String orderId, Customer customer, String deviceId, String platform, String productId, double amount, String currency, String redirectUrl, List<String> offerIds);
  
  /**
   * Takes no currency or redirect URL; a PaymentCallbackInput object stands in their place, and
   * productId comes third, straight after orderId, not after platform as in phonePeOrder.
   */
  public abstract Observable<BnplInitiatePaymentMutation.BnplInitiatePayment> bnplInitiatePayment(String merchantId, String orderId, String productId, double amount, PaymentCallbackInput paymentCallback, Customer customer, BNPL bnpl, List<String> offerIds, String deviceId, String platform);
  
  public abstract Observable<GetOTPReadConfigQuery.Data> getOtpReadConfig(String merchantId, String orderId, String productId, String deviceId, String platform);
  
  /**
   * The only method with no customer, device id or platform; appPackages and healthChecks are two
   * independent lists, so their lengths need not match.
   */
  public abstract Observable<GetUpiPluginHealthDetailsQuery.Data> getUpiPluginHealthDetails(String merchantId, String orderId, List<String> appPackages, List<String> healthChecks);
  
  public abstract Observable<GetUpiPluginProfileManagementPayloadQuery.Data> getUpiPluginProfileManagementPayload(Customer customer, String merchantId, String orderId, String deviceId, String platform, Input<Object> callback);
  
  /**
   * transactionId comes after bnpl and before deviceId, with no otp parameter, which separates
   * this call's signature from bnplPayWithOtp.
   */
  public abstract Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp> bnplInitiatePaymentResendOtp(String merchantId, String orderId, Customer customer, BNPL bnpl, String transactionId, String deviceId, String platform);
  
  public abstract Observable<UpiCollectAvailabilityQuery.Data> upiCollectAvailability(String merchantId, String orderId, Customer customer, String deviceId, String platform);
  
  /**
   * Here deviceId and platform come before wallet and customer, while walletAutoDebit puts
   * customer before deviceId, so positional String arguments must be checked against each
   * signature.
   */
  public abstract Observable<WalletAddMoneyMutation.WalletAddMoney> walletAddMoney(String merchantId, String orderId, String deviceId, String platform, Wallet wallet, Customer customer, double amount, String currency, Integer attempt, String redirectUrl);
  
  /**
   * Amount is a boxed Double here, so a balance fetch can be requested with a null amount, unlike
   * the order-creating methods that take a primitive double.
   */
  public abstract Observable<FetchWalletBalanceQuery.Data> fetchWalletBalance(String merchantId, String orderId, String productId, String deviceId, String platform, Wallet wallet, Double amount, String currency, Integer attempt);
  
  public abstract Observable<GetUpiPluginOnboardingPayloadQuery.Data> getUpiPluginOnboardingPayload(Customer customer, String merchantId, String orderId, String deviceId, String platform, Input<Object> callback);
  
  /**
   * The otp precedes transactionId, and customer follows them both, just before deviceId.
   */
  public abstract Observable<BnplPayWithOtpMutation.BnplPayWithOtp> bnplPayWithOtp(String merchantId, String orderId, BNPL bnpl, String otp, String transactionId, Customer customer, String deviceId, String platform);
  
  public abstract Observable<BnplUnlinkUserMutation.BnplUnlinkUser> bnplUnlinkUser(String merchantId, String orderId, Customer customer, BNPL bnpl, String deviceId, String platform);
  
  public abstract Observable<GetUpiIntentAppListQuery.Data> getUpiIntentAppList(String merchantId, String orderId, Customer customer, String deviceId, String platform);
  
  /**
   * The result type is PayWithCardToken, not a field named after the method; consentType comes
   * from the shared cards package, as in saveCard and payAndSaveCard.
   */
  public abstract Observable<PayWithCardMutation.PayWithCardToken> payWithCard(String merchantId, String orderId, Customer customer, String cardToken, String cvv, double amount, String currency, String redirectUrl, String source, ConsentType consentType, String deviceId, String platform);
  
  /**
   * An amount is passed without any currency argument.
   */
  public abstract Observable<GetSavedCardsListQuery.Data> getSavedCardsList(String merchantId, String orderId, String productId, double amount, String deviceId, String platform);
  
  public abstract Observable<GetNetBankingConfigQuery.Data> getNetBankingConfig(String merchantId, String orderId, String productId, String deviceId, String platform);
  
  /**
   * cardToken sits between orderId and productId, the same placement deleteCard uses.
   */
  public abstract Observable<GetSavedCardDetailQuery.Data> getSavedCardDetail(String merchantId, String orderId, String cardToken, String productId, String deviceId, String platform);
  
  /**
   * Takes only merchant, order, transaction id and platform, with no device id or customer.
   */
  public abstract Observable<VerifyAndUpdateTxnMutation.Data> verifyAndUpdateTxn(String merchantId, String orderId, String transactionId, String platform);
  
  /**
   * Ends with a PaymentInstrument, whereas createUpiIntentOrder has the same leading parameters
   * but ends with an appPackage string.
   */
  public abstract Observable<UPIMutation.Data> upiMutation(String merchantId, String orderId, Customer customer, String deviceId, String platform, String productId, double amount, String currency, String redirectUrl, PaymentInstrument paymentInstrument);
  
  public abstract Observable<CreateUPIIntentOrderMutation.Data> createUpiIntentOrder(String merchantId, String orderId, Customer customer, String deviceId, String platform, String productId, double amount, String currency, String redirectUrl, String appPackage);
  
  /**
   * Passes an amount without a currency, between bnpl and deviceId.
   */
  public abstract Observable<BnplEligibilityQuery.Data> bnplEligibility(String merchantId, String orderId, Customer customer, BNPL bnpl, double amount, String deviceId, String platform);
  
  /**
   * Carries no amount or currency; cardExpiry is a structured CardExpiryInput, and consentType and
   * source follow platform at the end.
   */
  public abstract Observable<SaveCardMutation.Data> saveCard(String merchantId, String orderId, String cardNumber, String cardHolderName, String productId, Customer customer, CardExpiryInput cardExpiry, String deviceId, String platform, ConsentType consentType, String source);
  
  public abstract Observable<PaytmOrderMutation.Data> paytmOrder(String merchantId, String orderId, Customer customer, String deviceId, String platform, String productId, double amount, String currency, String redirectUrl, List<String> offerIds);
  
  /**
   * The only method taking an OrderTypeEnum, which comes last after source and attempt.
   */
  public abstract Observable<WalletCreateOrderMutation.Data> createWalletOrder(String merchantId, String orderId, Customer customer, String deviceId, String platform, Wallet wallet, String productId, double amount, String currency, String redirectUrl, String source, Integer attempt, OrderTypeEnum orderType);
  
  /**
   * Customer comes first, and bankCode sits between amount and currency, so two String parameters
   * are adjacent and easy to swap.
   */
  public abstract Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder> createNetbankingOrder(Customer customer, String merchantId, String orderId, double amount, String bankCode, String currency, PaymentCallbackInput paymentCallback, String deviceId, String platform);
  
  public abstract Observable<AmazonpayOrderMutation.Data> amazonpayOrder(String merchantId, String orderId, Customer customer, String deviceId, String platform, String productId, double amount, String currency, String redirectUrl, List<String> offerIds);
  
  /**
   * The result type is WalletOtpSend; mobileNumber precedes wallet.
   */
  public abstract Observable<WalletSendOtpMutation.WalletOtpSend> sendWalletOtp(String merchantId, String orderId, Customer customer, String deviceId, String platform, String mobileNumber, Wallet wallet);
  
  public abstract Observable<UnlinkWalletMutation.UnlinkWallet> unlinkWallet(String merchantId, String orderId, Customer customer, String deviceId, String platform, Wallet wallet);
  
  public abstract Observable<UnLinkAmazonpayWalletMutation.Data> unlinkAmazonpayWallet(String merchantId, String orderId, Customer customer, String deviceId, String platform);
  
  public abstract Observable<LinkAmazonpayWalletMutation.Data> linkAmazonpayWallet(String merchantId, String orderId, Customer customer, String deviceId, String platform, String authCode, String clientId, String redirectUrl);
  
  /**
   * extras must be a concrete HashMap, so a caller holding another Map type has to copy it into
   * one; amount and attempt are boxed and may be null.
   */
  public abstract Observable<WalletValidateOtpWithKycMutation.Data> validateWalletOtpWithKyc(String merchantId, String orderId, Customer customer, String deviceId, String platform, String mobileNumber, String otp, String state, Wallet wallet, KYCInfo kycInfo, Double amount, Integer attempt, HashMap<String, Object> extras);
  
  /**
   * Same leading parameters as validateWalletOtpWithKyc but without kycInfo and extras, and it
   * returns the nested WalletOtpValidate field instead of the whole Data.
   */
  public abstract Observable<WalletOtpValidateMutation.WalletOtpValidate> walletOtpValidate(String merchantId, String orderId, Customer customer, String deviceId, String platform, String mobileNumber, String otp, String state, Wallet wallet, Double amount, Integer attempt);
  
  /**
   * Takes a CustomerInfo instead of the Customer type used everywhere else, plus a vpa string
   * before amount.
   */
  public abstract Observable<CreateUPICollectOrderMutation.Data> createUpiCollectOrder(String merchantId, String orderId, CustomerInfo customerInfo, String deviceId, String platform, String vpa, double amount, String currency, String redirectUrl);
  
  /**
   * Parameter list matches bnplInitiatePayment position for position, so the two differ only in
   * the operation called and the result type.
   */
  public abstract Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay> bnplAutoDebitPay(String merchantId, String orderId, String productId, double amount, PaymentCallbackInput paymentCallback, Customer customer, BNPL bnpl, List<String> offerIds, String deviceId, String platform);
  
  /**
   * Customer and bankAccountDetails come last, after deviceId and platform, reversing the usual
   * position of customer.
   */
  public abstract Observable<CreateUPIPluginOrderMutation.Data> createUpiPluginOrder(String merchantId, String orderId, String productId, double amount, String currency, String redirectUrl, String deviceId, String platform, Customer customer, BankAccountDetails bankAccountDetails);
  
  /**
   * paymentFlow is a BinDetailsPaymentFlow value from the shared cards package and comes after
   * platform.
   */
  public abstract Observable<CardBinEligibilityQuery.Data> cardBinEligibility(String merchantId, String orderId, String cardBin, String deviceId, String platform, BinDetailsPaymentFlow paymentFlow);
  
  public abstract Observable<DeleteCardMutation.DeleteCard> deleteCard(String merchantId, String orderId, String cardToken, String productId, String deviceId, String platform);
  
  /**
   * Fifteen parameters with customer first and productId last; card number, holder name and cvv
   * are three adjacent Strings, so their order must match exactly.
   */
  public abstract Observable<PayAndSaveCardMutation.PayAndSaveCard> payAndSaveCard(Customer customer, String merchantId, String orderId, double amount, String cardNumber, String cardHolderName, String cvv, String currency, String redirectUrl, String deviceId, String platform, CardExpiryInput cardExpiry, ConsentType consentType, String source, String productId);
}
