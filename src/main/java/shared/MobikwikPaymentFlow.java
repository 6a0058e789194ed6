/*
 * Runs a wallet payment through a web-view activity. startPayment stores the listener, emits
 * Loading and launches the activity for a result with request code 0x313 (787), or reports an
 * unknown error when there is no URL. The host activity must forward its onActivityResult here,
 * and only code 787 is handled. Each outcome records a recharge-status analytics event with the
 * decoded request amount minus the optional offset. It then reports Complete or Error to the
 * stored listener.
 */
package shared;

import io.reactivex.disposables.CompositeDisposable;
import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.Result;
import com.alralin.commons.wallets.Wallet;
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity;
import com.google.gson.Gson;
import kotlin.Unit;
import o.Analytics;

public final class MobikwikPaymentFlow implements WalletPaymentFlow {
	private final CompositeDisposable disposable;
	private ResponseListener<PaymentResult> listener;

	/**
	 * May be null, in which case amountOffset() subtracts nothing.
	 */
	private final Double amountOffset;

	private final String request;
	private final String url;
	public MobikwikPaymentFlow (String base64Request, String checksum, String url, Double amountOffset) {
		request = base64Request;
		this.url = url;
		this.amountOffset = amountOffset;

		this.disposable = new CompositeDisposable();
	}

	@Override
	public void startPayment(Activity activity, ResponseListener<PaymentResult> chargeWalletListener) {
		Unit launched;
		// Kept so that onActivityResult can report later; if it is still null there, only
		// analytics are recorded.
		listener = chargeWalletListener;
		chargeWalletListener.onEvent((Response) Response.Loading.INSTANCE);
		String url = this.url;
		if (url != null) {
			MobikwikWebViewActivity.Companion companion = MobikwikWebViewActivity.Companion;
			// 0x313 is 787, the request code that onActivityResult checks.
			activity.startActivityForResult(MobikwikWebViewActivity.Companion.newIntent(activity, url), 0x313);
			launched = Unit.INSTANCE;
		} else {
			launched = null;
		}
		// launched stays null only when url was null, so that case reports an unknown error right
		// after Loading.
		if (launched == null) {
			chargeWalletListener.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
		}
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 787) {
			Result parsed;
			// -1 is Activity.RESULT_OK; the "result" extra is parsed as a JSON Result whose data
			// holds the payment outcome.
			if (resultCode == -1) {
				String stringExtra;
				Result result;
				Object responseData;
				if (data != null) {
					stringExtra = data.getStringExtra("result");
				} else {
					stringExtra = null;
				}
				if (stringExtra != null) {
					result = new Gson().fromJson(stringExtra, Result.class);
				} else {
					result = null;
				}
				if (result != null && (responseData = result.getData()) != null) {
					// The round trip through JSON turns the untyped data object into a
					// PaymentResult; the recharge counts as successful only when its status equals
					// 1.
					PaymentResult paymentResult = new Gson().fromJson(new Gson().toJson(responseData, Object.class), PaymentResult.class);
					Analytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(request), Wallet.MOBIKWIK.name(), paymentResult.getStatus() != null && paymentResult.getStatus().intValue() == 1, null, Double.valueOf(amountOffset()));
					ResponseListener<PaymentResult> paymentResultResponseListener = listener;
					if (paymentResultResponseListener != null) {
						paymentResultResponseListener.onEvent(new Response.Complete<>(paymentResult));
						return;
					}
				}
				// Reached when the extra, the parsed Result or its data is missing; this is
				// tracked as a failure and reported as an unknown error.
				Analytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(request), Wallet.MOBIKWIK.name(), false, null, Double.valueOf(amountOffset()));
				ResponseListener<PaymentResult> listener = this.listener;
				if (listener != null) {
					listener.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
					Unit unit = Unit.INSTANCE;
				}
				return;
			}
			// Cancelled or failed result: an error carried in the extra is passed on with its code
			// and description; otherwise, with or without the extra, an unknown error is sent.
			Analytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(request), Wallet.MOBIKWIK.name(), false, null, Double.valueOf(amountOffset()));
			boolean hasExtra = false;
			if (data != null && data.hasExtra("result")) {
				hasExtra = true;
			}
			if (hasExtra) {
				String stringExtra2 = data.getStringExtra("result");
				if (stringExtra2 != null) {
					parsed = new Gson().fromJson(stringExtra2, Result.class);
				} else {
					parsed = null;
				}
				Result parsedResult = parsed;
				if (parsedResult != null) {
					ErrorResult error = parsedResult.getError();
					if (error != null) {
						ResponseListener<PaymentResult> listener2 = listener;
						if (listener2 != null) {
							listener2.onEvent(new Response.Error((Throwable)new ErrorResult(error.getCode(), error.getMessage())));
							Unit unit = Unit.INSTANCE;
						}
						return;
					}
				}
			}
			ResponseListener<PaymentResult> listener3 = listener;
			if (listener3 != null) {
				listener3.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
				Unit unit = Unit.INSTANCE;
			}
		}
	}

	/**
	 * For example, an amount of 500.0 with an offset of 50.0 gives 450.0, and a null offset gives
	 * 500.0. The amount is decoded from the request on every call.
	 */
	private final double amountOffset() {
		double amount = ExtensionsKt.asAuthModel(request).getAmount();
		Number number = amountOffset;
		return amount - ((number != null) ? number.doubleValue() : 0.0);
	}
	/**
	 * Releases everything held in the composite disposable.
	 */
	@Override
	public void dispose() {
		disposable.dispose();
	}
}
