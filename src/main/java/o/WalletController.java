/*
 * Routes wallet operations either to WalletActivity or to per-wallet handlers. Linking and
 * charging launch WalletActivity for a result with a WalletFlow. Unlink, OTP, KYC OTP, auto order,
 * auto-debit and detail fetches each build a fresh handler through createWalletHandler and ask it
 * for the sub-handler of that operation. Except in fetchWalletDetails, a wallet with no handler or
 * a null sub-handler makes the listener receive a Response.Error wrapping ErrorResult code FE005.
 * autoDebit first uses canUseAutoDebit to choose between debiting directly and falling back to the
 * charge screen. No state is kept between calls.
 */
package o;

import android.app.Activity;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.constants.Constants;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.wallets.WalletActivity;
import com.alralin.wallets.models.WalletFlow;

import java.util.ArrayList;
import java.util.List;
import core.AutoDebitService;
import core.WalletOtpService;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WalletController {

  /**
   * Sole instance, since the private constructor blocks others. It holds no fields, so calls share
   * no state.
   */
  public static final WalletController INSTANCE = new WalletController();

  private WalletController() {
  }

  /**
   * Requires a non-null activity. The result comes back to that activity's onActivityResult under
   * requestCode.
   */
  public final void linkAccount(Activity activity, int requestCode, Wallet wallet, String base64Request, String checksum) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    // Linking passes no options, auto-debit auth id or amount to the wallet screen.
    startWalletActivity(activity, requestCode, base64Request, checksum, WalletFlow.LINK_ACCOUNT, wallet, null, null, null);
  }

  // Bit 4 of the mask defaults the auth id to null, bit 128 the amount.
  public static void chargeWithDefaults(WalletController walletController, Activity activity, int i, String str, Wallet wallet, String str2, String str3, List list, Double d, int i2) {
    // With mask 4, as autoDebit passes it, str is dropped and d is kept. A mask of 132 would null
    // both.
    charge(activity, i, (i2 & 4) != 0 ? null : str, wallet, str2, str3, list, (i2 & 128) != 0 ? null : d);
  }

  /**
   * Static, unlike linkAccount, so it is called without INSTANCE. options, autoDebitAuthId and
   * amount may be null and are forwarded as they are to WalletActivity.
   */
  public static void charge(Activity activity, int requestCode, String autoDebitAuthId, Wallet wallet, String base64Request, String checksum, List<String> options, Double amount) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    startWalletActivity(activity, requestCode, base64Request, checksum, WalletFlow.CHARGE, wallet, options, autoDebitAuthId, amount);
  }

  private final void startAutoDebit(Activity activity, int i, Wallet wallet, double d, String str, String str2, List<String> list, ResponseListener<PaymentResult> responseListener) {
    // Builds a new handler on every call. The activity and request code reach only the Mobikwik
    // and AlraLin handlers, while the amount and options reach every handler.
    WalletHandler handler = createWalletHandler(activity, Integer.valueOf(i), wallet, Double.valueOf(d), str, str2, list);
    // result stays null unless a sub-handler was found and invoked, so the check below covers both
    // a null handler and a null auto-debit handler.
    Unit result = null;
    AutoDebitService autoDebitHandler = handler == null ? null : handler.getAutoDebitHandler();
    if (autoDebitHandler != null) {
      // From here the auto-debit handler owns the listener, and this method adds no callback of
      // its own on success.
      autoDebitHandler.autoDebit(responseListener);
      result = Unit.INSTANCE;
    }
    if (result == null) {
      String message = Constants.ErrorMessages.INSTANCE.unsupported("AutoDebit", wallet.name());
      // FE005 is the code every unsupported-operation error in this class uses. The message names
      // the operation and the wallet enum constant.
      Throwable error = new ErrorResult("FE005", message);
      responseListener.onEvent((Response) new Response.Error(error));
    }
  }

  public final void unlinkWallet(Wallet wallet, String base64Request, String checksum, ResponseListener<UnlinkResult> unlinkWalletListener) {
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(unlinkWalletListener, "unlinkWalletListener");
    // Unlink needs no activity, request code, amount or options, so only the request and checksum
    // reach the handler.
    WalletHandler handler = createWalletHandler(null, null, wallet, null, base64Request, checksum, null);
    Unit result = null;
    WalletUnlinker unlinkHandler = handler == null ? null : handler.getUnlinkHandler();
    if (unlinkHandler != null) {
      unlinkHandler.unlinkWallet(unlinkWalletListener);
      result = Unit.INSTANCE;
    }
    if (result == null) {
      // Same fallback as startAutoDebit, with Unlink as the operation label.
      String message = Constants.ErrorMessages.INSTANCE.unsupported("Unlink", wallet.name());
      Throwable error = new ErrorResult("FE005", message);
      unlinkWalletListener.onEvent((Response) new Response.Error(error));
    }
  }

  /**
   * isResend goes straight to the OTP handler, and nothing here tracks earlier sends.
   */
  public final void sendOtp(Wallet wallet, String mobileNumber, String base64Request, String checksum, boolean isResend, ResponseListener<SendOtpResult> sendOtpListener) {
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(sendOtpListener, "sendOtpListener");
    WalletHandler handler = createWalletHandler(null, null, wallet, null, base64Request, checksum, null);
    Unit result = null;
    // Same sub-handler getter as verifyOtp, so a wallet that exposes one of these operations
    // exposes both.
    WalletOtpService otpHandler = handler == null ? null : handler.getOtpHandler();
    if (otpHandler != null) {
      otpHandler.sendOtp(mobileNumber, isResend, sendOtpListener);
      result = Unit.INSTANCE;
    }
    if (result == null) {
      String message = Constants.ErrorMessages.INSTANCE.unsupported("Sending OTP", wallet.name());
      Throwable error = new ErrorResult("FE005", message);
      sendOtpListener.onEvent((Response) new Response.Error(error));
    }
  }

  public final void verifyOtp(Wallet wallet, String otp, String validateToken, String base64Request, String checksum, ResponseListener<WalletDetails> verifyOtpListener) {
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(otp, "otp");
    Intrinsics.checkNotNullParameter(validateToken, "validateToken");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(verifyOtpListener, "verifyOtpListener");
    // Each call builds its own handler, so the OTP handler here is a fresh object, separate from
    // the one sendOtp used.
    WalletHandler handler = createWalletHandler(null, null, wallet, null, base64Request, checksum, null);
    Unit result = null;
    WalletOtpService otpHandler = handler == null ? null : handler.getOtpHandler();
    if (otpHandler != null) {
      otpHandler.verifyOtp(otp, validateToken, verifyOtpListener);
      result = Unit.INSTANCE;
    }
    if (result == null) {
      String message = Constants.ErrorMessages.INSTANCE.unsupported("Verifying OTP", wallet.name());
      Throwable error = new ErrorResult("FE005", message);
      verifyOtpListener.onEvent((Response) new Response.Error(error));
    }
  }

  public final void verifyOtpWithKyc(Wallet wallet, String otp, String validateToken, String base64Request, String checksum, DreamXWalletInfo dreamXWalletInfo, ResponseListener<WalletDetails> verifyOtpListener) {
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(otp, "otp");
    Intrinsics.checkNotNullParameter(validateToken, "validateToken");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
    Intrinsics.checkNotNullParameter(verifyOtpListener, "verifyOtpListener");
    WalletHandler handler = createWalletHandler(null, null, wallet, null, base64Request, checksum, null);
    Unit result = null;
    // Uses the KYC OTP sub-handler, which is separate from getOtpHandler, so a wallet can support
    // plain OTP verification without KYC or the reverse.
    OtpVerifier kycOtpHandler = handler == null ? null : handler.getKycOtpHandler();
    if (kycOtpHandler != null) {
      kycOtpHandler.verifyOtp(otp, validateToken, dreamXWalletInfo, verifyOtpListener);
      result = Unit.INSTANCE;
    }
    if (result == null) {
      String message = Constants.ErrorMessages.INSTANCE.unsupported("Verifying OTP With KYC", wallet.name());
      Throwable error = new ErrorResult("FE005", message);
      verifyOtpListener.onEvent((Response) new Response.Error(error));
    }
  }

  // Bit 1 of the mask defaults the activity to null, bit 2 the request code.
  public static void autoOrderWithDefaults(WalletController walletController, Activity activity, Integer num, String str, String str2, Wallet wallet, WalletOrderType walletOrderType, ResponseListener responseListener, int i) {
    // A mask of 3 nulls both the activity and the request code. The other arguments are always
    // forwarded.
    walletController.placeAutoOrder((i & 1) != 0 ? null : activity, (i & 2) != 0 ? null : num, str, str2, wallet, walletOrderType, responseListener);
  }

  /**
   * activity and num may be null. They only reach the wallets whose handler takes them, Mobikwik
   * and AlraLin.
   */
  public final void placeAutoOrder(Activity activity, Integer num, String base64Request, String checksum, Wallet wallet, WalletOrderType orderType, ResponseListener<PaymentResult> autoOrderListener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(orderType, "orderType");
    Intrinsics.checkNotNullParameter(autoOrderListener, "autoOrderListener");
    // No amount or options are given, so the handler is built with both null.
    WalletHandler handler = createWalletHandler(activity, num, wallet, null, base64Request, checksum, null);
    Unit result = null;
    OrderHandler autoOrderHandler = handler == null ? null : handler.getAutoOrderHandler();
    if (autoOrderHandler != null) {
      // The handler receives orderType unchanged and owns the listener from here.
      autoOrderHandler.placeOrder(orderType, autoOrderListener);
      result = Unit.INSTANCE;
    }
    if (result == null) {
      String message = Constants.ErrorMessages.INSTANCE.unsupported("Auto Order", wallet.name());
      Throwable error = new ErrorResult("FE005", message);
      autoOrderListener.onEvent((Response) new Response.Error(error));
    }
  }

  public final void fetchWalletDetails(String base64Request, String checksum, Wallet wallet, ResponseListener<WalletDetails> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(listener, "listener");
    WalletHandler handler = createWalletHandler(null, null, wallet, null, base64Request, checksum, null);
    // Unlike the other handler-based calls, a null handler here sends nothing to the listener. The
    // request and checksum are passed twice, once at construction and again to fetchWalletDetails.
    if (handler != null) {
      handler.fetchWalletDetails(base64Request, checksum, listener);
    }
  }

  /**
   * Maps each wallet to its handler and returns null for any wallet not listed. Callers treat null
   * as unsupported. The handlers take the list as an ArrayList, so any other List is copied into
   * one first; null passes through.
   */
  private static WalletHandler createWalletHandler(Activity activity, Integer num, Wallet wallet, Double amount, String base64Request, String checksum, List<String> list) {
    list = list == null ? null : new ArrayList<>(list);
    WalletHandler handler;
    // Switching on a null enum throws NullPointerException, and every caller checks wallet for
    // null before reaching here.
    switch (wallet) {
      case AMAZONPAY:
        handler = createAmazonPayHandler(base64Request, checksum, list, amount);
        break;
      case PAYTM:
        handler = createPaytmHandler(base64Request, checksum, list, amount);
        break;
      case MOBIKWIK:
        handler = createMobikwikHandler(activity, num, base64Request, checksum, list, amount);
        break;
      case PHONEPE:
        handler = createPhonePeHelper(base64Request, checksum, list, amount);
        break;
      case ALRALIN:
        // Only AlraLin and Mobikwik get the activity and request code. The other handlers are
        // built without them.
        handler = new AlraLinHandler(activity, num, base64Request, checksum, (ArrayList<String>) list, null, amount);
        break;
      default:
        handler = null;
        break;
    }
    return handler;
  }

  /**
   * The ArrayList casts in these builders hold because createWalletHandler has already copied any
   * list into an ArrayList or left it null.
   */
  private static AmazonPayHandler createAmazonPayHandler(String str, String str2, List<String> list, Double d) {
    return new AmazonPayHandler(str, str2, (ArrayList<String>) list, d);
  }

  private static PaytmHandler createPaytmHandler(String str, String str2, List<String> list, Double d) {
    return new PaytmHandler(str, str2, (ArrayList<String>) list, d);
  }

  private static MobikwikHandler createMobikwikHandler(Activity activity, Integer num, String str, String str2, List<String> list, Double d) {
    // The fifth constructor argument is always null from this class.
    return new MobikwikHandler(activity, num, str, str2, null, (ArrayList<String>) list, d);
  }

  private static PhonePeHandler createPhonePeHelper(String str, String str2, List<String> list, Double d) {
    return new PhonePeHandler(str, str2, (ArrayList<String>) list, d);
  }

  private static void startWalletActivity(Activity activity, int i, String str, String str2, WalletFlow walletFlow, Wallet wallet, List<String> list, String str3, Double d) {
    // createIntent packs the request, checksum, flow, wallet, options, auth id and amount into the
    // intent. The result returns to the activity's onActivityResult with code i.
    activity.startActivityForResult(WalletActivity.Companion.createIntent(activity, str, str2, walletFlow, wallet, list, str3, d), i);
  }

  public final void autoDebit(Wallet wallet, Activity activity, int requestCode, String base64Request, String checksum, List<String> options, double amount, ResponseListener<PaymentResult> autoDebitListener) {
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(autoDebitListener, "autoDebitListener");
    // The authorised amount is read by parsing base64Request through asAuthModel. For example,
    // PAYTM with an amount of 150.0 against an authorised 400.0 goes to charge, while MOBIKWIK
    // with the same values auto-debits.
    if (canUseAutoDebit(wallet, amount, ExtensionsKt.asAuthModel(base64Request).getAmount())) {
      startAutoDebit(activity, requestCode, wallet, amount, base64Request, checksum, options, autoDebitListener);
    } else {
      // Mask 4 leaves the auth id null and keeps the amount, so the charge screen opens with the
      // requested amount and no auto-debit authorisation id. autoDebitListener is not called on
      // this path, and the outcome arrives through onActivityResult.
      chargeWithDefaults(this, activity, requestCode, null, wallet, base64Request, checksum, options, Double.valueOf(amount), 4);
    }
  }

  /**
   * AmazonPay never auto-debits. Mobikwik and AlraLin always may. Other wallets may only when the
   * amount is at least the authorised amount: 500.0 against 300.0 auto-debits, 200.0 against 300.0
   * falls back to charge.
   */
  private static boolean canUseAutoDebit(Wallet wallet, double d, double d2) {
    return wallet != Wallet.AMAZONPAY && (d >= d2 || wallet == Wallet.MOBIKWIK || wallet == Wallet.ALRALIN);
  }
}
