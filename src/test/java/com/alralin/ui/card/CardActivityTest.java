/*
 * Drives the card screens under Robolectric against a local gateway that refuses calls unless a
 * test sets an answer for the operation with gateway.answer. Two tests build CardActivity straight
 * from createSaveCardIntent; the other three start from the app's launch activity, call
 * performPaymentAction on its React bridge module with a map from cardAction, and pass each
 * screen's result back up the chain with receiveResult, since Robolectric does not deliver results
 * itself. The helpers wait on the main looper (waitFor, saveNewCard) and check top-to-bottom order
 * after a layout pass (assertStacked, assertTitleAndBack).
 */
package com.alralin.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alralin.cards.CardWebViewActivity;
import com.alralin.cards.otp.AutoOtpReadBottomSheet;
import com.alralin.stub.PaymentGatewayStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.react.Dream11ReactBridge;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** P8: a new or saved card is checked, saved and paid on the bank page (with its OTP sheet), which the gateway refuses. */
@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {
    /**
     * Each test instance gets its own gateway; every test starts it before building any screen so
     * the screens' calls reach it.
     */
    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    @Test
    public void aValidNewCardIsSavedAndPaidOnTheBankPage() throws Exception {
        gateway.start(0);
        String request = "{\"merchantKey\":\"m\",\"accountKey\":\"a\",\"orderNumber\":\"o1\",\"amount\":100.0,"
                + "\"customer\":{\"id\":\"c1\",\"phone\":\"9000000000\",\"email\":\"a@b.example\"}}";
        // The request JSON goes into the intent encoded as URL-safe Base64 with no line wraps,
        // with "cs" as the checksum argument.
        Intent intent = CardActivity.Companion.createSaveCardIntent(RuntimeEnvironment.getApplication(),
                Base64.encodeToString(request.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP), "cs");
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The add-card form lives in a fragment in fragment_container; binding its view with
        // AddCardBinding gives typed access to the fields and the button.
        Fragment form = activity.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container);
        o.AddCardBinding card = o.AddCardBinding.bind(form.requireView());
        // With every field empty the button starts disabled.
        assertFalse(card.addCard.isEnabled());

        // A number failing the card checksum keeps the button off.
        card.cardNumber.setText("4111111111111112");
        card.validityNumber.setText("1230");
        card.cvvNumber.setText("123");
        // The looper is idled after each batch of edits so that work the form posts runs before
        // its state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(card.addCard.isEnabled());

        // With the last digit 1 the card checksum holds: from the right, the eight undoubled
        // digits add to 8 and the doubled ones to 7 × 2 + 4 × 2 = 22, 30 in all, a multiple of 10;
        // the earlier last digit 2 made it 31.
        card.cardNumber.setText("4111111111111111");
        shadowOf(Looper.getMainLooper()).idle();
        // Besides enabling the button, the form reformats its fields: the expiry typed as 1230
        // shows as 12/30, and the number is grouped in fours.
        assertEquals("12/30", card.validityNumber.getText().toString());
        assertEquals("4111 1111 1111 1111", card.cardNumber.getText().toString());
        assertTrue(card.addCard.isEnabled());

        card.addCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving a valid card starts CardWebViewActivity; Robolectric only records that intent, so
        // the test reads it from the shadow and builds the page itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardWebViewActivity.class.getName(), next.getComponent().getClassName());

        // The bank page sends the card (number without the field's spaces); the gateway refuses it.
        Activity page = Robolectric.buildActivity(CardWebViewActivity.class, next).setup().get();
        // Waits up to about 5 s for the bank page to finish after the gateway's answer.
        for (int i = 0; i < 500 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // lastVariables gives what the gateway last received for an operation; the number arrives
        // as 16 digits, without the spaces the field shows.
        assertEquals("4111111111111111", gateway.lastVariables("payAndSaveCardMutation").get("cardNumber").getAsString());
        // A refused payment ends the page with RESULT_CANCELED and a result extra that holds the
        // gateway's REFUSED text.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getStringExtra("result").contains(PaymentGatewayStandIn.REFUSED));
    }

    @Test
    public void aBinThatIsDownAndBlocksKeepsPayOffWithoutAHealthMessage() throws Exception {
        gateway.start(0);
        // The card's BIN is down, its policy blocks paying, and its health carries no message.
        gateway.answer("CardBinEligibility", "{\"cardBinDetails\":{\"__typename\":\"CardBinDetails\",\"bin\":\"411111\","
                + "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"cvvLength\":[3],\"validLength\":[16],\"artwork\":[]},\"issuer\":\"Bank\","
                + "\"health\":{\"__typename\":\"Health\",\"message\":\"\",\"disablePayment\":true,\"icon\":null,\"textColor\":\"\",\"backgroundColor\":\"\"},"
                + "\"downHealthPolicy\":{\"__typename\":\"DownHealthPolicy\",\"shouldBlock\":true},\"supportsSubscription\":false,\"consentType\":\"EXPLICIT\","
                + "\"tokenisationMessages\":{\"__typename\":\"TokenisationMessages\",\"consentMessage\":\"Save this card for later\",\"consentInfoText\":null,"
                + "\"disableMessage\":null,\"pennyDropInfoText\":null,\"backgroundColor\":null,\"textColor\":null},"
                + "\"tokenisationKnowMoreDetails\":null,\"tokenisationEnforcedConsentDetails\":null,\"preSelectConsent\":true}}");
        String request = "{\"merchantKey\":\"m\",\"accountKey\":\"a\",\"orderNumber\":\"o1\",\"amount\":100.0,\"customer\":{\"id\":\"c1\"}}";
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, CardActivity.Companion.createSaveCardIntent(
                RuntimeEnvironment.getApplication(), Base64.encodeToString(request.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP), "cs")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        o.AddCardBinding card = o.AddCardBinding.bind(activity.getSupportFragmentManager()
                .findFragmentById(o.R.id.fragment_container).requireView());
        card.cardNumber.setText("4111111111111111");
        // Seeing the consent view shows the BIN answer has come back, so the disabled button
        // asserted below comes from that answer and not from a check still running.
        waitFor(() -> card.viewSaveCardConsent.getVisibility() == View.VISIBLE);
        card.validityNumber.setText("1230");
        card.cvvNumber.setText("123");
        shadowOf(Looper.getMainLooper()).idle();
        // All three fields are valid, so the button staying off comes from disablePayment and
        // shouldBlock in the BIN answer, even though its health message is empty.
        assertFalse(card.addCard.isEnabled());
    }

    /** Runs the main looper's work until done holds, waiting (at most about 20 s) for other threads' posts. */
    private static void waitFor(BooleanSupplier done) {
        // idle alone would not wait for messages that other threads have yet to post, so each
        // round also blocks up to 100 ms in poll for new ones; the assert after the loop fails the
        // test if done never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Each view is shown inside its window with a non-zero size, below the one before it (after a layout pass). */
    private static void assertStacked(View... views) {
        View root = views[0].getRootView();
        // Measures the root at exactly the display's width and height and lays it out, so
        // getGlobalVisibleRect below reports bounds from this pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // bottom holds the lower edge of the view checked before; starting at 0, the first view
        // only has to be shown with a non-empty rect.
        int bottom = 0;
        for (View view : views) {
            Rect shown = new Rect();
            assertTrue(view + " is not shown", view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty());
            // Touching edges pass: a view whose top is 120 below one whose bottom is 120 counts as
            // stacked.
            assertTrue(view + " overlaps the view above it", shown.top >= bottom);
            bottom = shown.bottom;
        }
    }

    /** A web page's bar shows its title and the back arrow. */
    private static void assertTitleAndBack(Activity page, String title) {
        ActionBar bar = ((AppCompatActivity) page).getSupportActionBar();
        assertEquals(title, bar.getTitle());
        // The back arrow is present when DISPLAY_HOME_AS_UP is set in the bar's display options;
        // the title must also be visible text in the page's window.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertStacked(util.Views.findText(page.getWindow().getDecorView(), title));
    }

    /**
     * Builds the map performPaymentAction reads: instrument CARD and an action holding its name
     * and a data map with the encoded request for order o2, the checksum and a cardToken only when
     * one is given; a null token asks for a card not yet saved.
     */
    private static WritableMap cardAction(String name, String cardToken) {
        WritableMap data = Arguments.createMap();
        if (cardToken != null) data.putString("cardToken", cardToken);
        data.putString("base64", Base64.encodeToString(("{\"merchantKey\":\"m\",\"accountKey\":\"a\",\"orderNumber\":\"o2\",\"amount\":100.0,"
                + "\"customer\":{\"id\":\"c1\"}}").getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
        data.putString("checkSum", "cs");
        WritableMap action = Arguments.createMap();
        action.putString("action", name);
        action.putMap("data", data);
        WritableMap map = Arguments.createMap();
        map.putString("instrument", "CARD");
        map.putMap("action", action);
        return map;
    }

    /** The add-card screen (flow 1) with a valid card entered and Save tapped, once the gateway has answered. */
    private static CardActivity saveNewCard(Intent intent) throws InterruptedException {
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        o.AddCardBinding card = o.AddCardBinding.bind(activity.getSupportFragmentManager()
                .findFragmentById(o.R.id.fragment_container).requireView());
        // No CVV is entered: the test relies on the flow 1 form enabling Save with only the number
        // and expiry.
        card.cardNumber.setText("4111111111111111");
        card.validityNumber.setText("1230");
        shadowOf(Looper.getMainLooper()).idle();
        card.addCard.performClick();
        // Stops when the screen finishes (saved), when its generic error text appears (refused),
        // or after about 5 s; callers tell the outcomes apart with isFinishing.
        for (int i = 0; i < 500 && !activity.isFinishing()
                && util.Views.findText(activity.getWindow().getDecorView(), "Something went wrong, please try again") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    @Test
    public void jsNewCardPaymentSettlesWithWhatTheAddCardScreenReturns() throws Exception {
        gateway.start(0);
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // Starts the app's launcher activity from its real launch intent and takes the bridge
        // module from its current React context, so payment actions enter through the native
        // module JS uses.
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Dream11ReactBridge bridge = ((ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext())
                .getNativeModule(Dream11ReactBridge.class);

        // A card payment without a saved card opens the add-card screen; the gateway refuses the save,
        // the screen stays open with its error, and JS hears only how the user leaves it.
        PromiseImpl refused = new PromiseImpl(null, null);
        // A PAY action with no cardToken opens CardActivity for result, with card_flow 1.
        bridge.performPaymentAction(cardAction("PAY", null), refused);
        ShadowActivity.IntentForResult add = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CardActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(1, add.intent.getIntExtra("card_flow", 0));
        CardActivity screen = saveNewCard(add.intent);
        assertFalse(screen.isFinishing());
        // The save was attempted: the gateway received SaveCardMutation variables, even though it
        // refused them.
        assertTrue(gateway.lastVariables("SaveCardMutation") != null);
        screen.onBackPressed();
        // Robolectric does not return results itself, so the screen's result code and intent are
        // handed to home, which then settles the promise.
        shadowOf(home).receiveResult(add.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertFalse(((ReadableMap) refused.getValue()).getBoolean("success"));
        // The promise is resolved, not rejected, with a map whose success is false and whose
        // errorCode is FE002.
        assertEquals("FE002", ((ReadableMap) refused.getValue()).getString("errorCode"));

        // With the gateway's answer the card is saved: the screen finishes and JS hears the success.
        gateway.answer("SaveCardMutation", "{\"saveCard\":{\"__typename\":\"SaveCard\",\"token\":\"t1\"}}");
        PromiseImpl saved = new PromiseImpl(null, null);
        bridge.performPaymentAction(cardAction("PAY", null), saved);
        add = shadowOf(home).getNextStartedActivityForResult();
        // Same flow again; now the gateway answers with token t1, so saveNewCard returns once the
        // screen finishes.
        screen = saveNewCard(add.intent);
        assertTrue(screen.isFinishing());
        shadowOf(home).receiveResult(add.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(((ReadableMap) saved.getValue()).getBoolean("success"));
    }

    @Test
    public void jsSaveAndPayWithConsentUntickedGoesToTheGateway() throws Exception {
        gateway.start(0);
        // The card's BIN asks for explicit consent and brings no sheet to ask with.
        gateway.answer("CardBinEligibility", "{\"cardBinDetails\":{\"__typename\":\"CardBinDetails\",\"bin\":\"411111\","
                + "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"cvvLength\":[3],\"validLength\":[16],\"artwork\":[]},"
                + "\"issuer\":\"Bank\",\"health\":null,\"downHealthPolicy\":null,\"supportsSubscription\":false,\"consentType\":\"EXPLICIT\","
                + "\"tokenisationMessages\":{\"__typename\":\"TokenisationMessages\",\"consentMessage\":\"Save this card for later\",\"consentInfoText\":null,"
                + "\"disableMessage\":null,\"pennyDropInfoText\":null,\"backgroundColor\":null,\"textColor\":null},"
                + "\"tokenisationKnowMoreDetails\":null,\"tokenisationEnforcedConsentDetails\":null,\"preSelectConsent\":false}}");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Dream11ReactBridge bridge = ((ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext())
                .getNativeModule(Dream11ReactBridge.class);

        PromiseImpl paid = new PromiseImpl(null, null);
        bridge.performPaymentAction(cardAction("SAVE_AND_PAY", null), paid);
        ShadowActivity.IntentForResult save = shadowOf(home).getNextStartedActivityForResult();
        // SAVE_AND_PAY opens CardActivity with card_flow 2, unlike PAY with no token, which gave
        // 1.
        assertEquals(2, save.intent.getIntExtra("card_flow", 0));
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, save.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        o.AddCardBinding card = o.AddCardBinding.bind(activity.getSupportFragmentManager()
                .findFragmentById(o.R.id.fragment_container).requireView());
        card.cardNumber.setText("4111111111111111");
        card.validityNumber.setText("1230");
        card.cvvNumber.setText("123");
        // Polls for the consent view, which appears only once the BIN answer has arrived; that
        // answer's preSelectConsent false leaves the box unticked.
        for (int i = 0; i < 500 && card.viewSaveCardConsent.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(card.viewSaveCardConsent.isConsentChecked());
        // The screen reads top to bottom: its bar, the labelled fields (CVV masked), the consent (its box
        // and message inside its coloured container) and the worded button.
        assertEquals("Card number", card.cardNumberLayout.getHint().toString());
        assertEquals("Expiry (MM/YY)", card.validityLayout.getHint().toString());
        assertEquals("CVV", card.cvvLayout.getHint().toString());
        assertTrue(card.cvvNumber.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The button's words carry the request's amount, 100.0 shown as ₹100.
        assertEquals("Save & Pay \u20b9100", card.addCard.getText().toString());
        View consent = card.viewSaveCardConsent.findViewById(o.R.id.clConsentParent);
        TextView message = util.Views.findText(consent, "Save this card for later");
        assertStacked(util.Views.findText(activity.getWindow().getDecorView(), "Card details"), card.cardNumberLayout,
                card.validityLayout, card.cvvLayout, consent, card.addCard);
        // The message and the checkbox must both be direct children of clConsentParent, so they
        // sit inside its coloured container.
        assertTrue(consent.getHeight() > 0 && message.getParent() == consent
                && card.viewSaveCardConsent.findViewById(o.R.id.cbSaveCardConsent).getParent() == consent);
        card.addCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Paid on the bank page with no consent; the gateway refuses, and JS gets the refusal.
        ShadowActivity.IntentForResult bank = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CardWebViewActivity.class.getName(), bank.intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CardWebViewActivity.class, bank.intent).setup().get();
        // Checked right after setup, before the loop below lets the page finish.
        assertTitleAndBack(page, "Payment");
        for (int i = 0; i < 500 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // An unticked box sends consentType NONE, though the BIN answer asked for EXPLICIT
        // consent.
        assertEquals("NONE", gateway.lastVariables("payAndSaveCardMutation").get("consentType").getAsString());
        // Results go back in two hops, bank page to card screen, then card screen to home, before
        // the promise can settle.
        shadowOf(activity).receiveResult(bank.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(home).receiveResult(save.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(paid.isResolved());
        // Here JS receives the gateway's REFUSED code, where backing out of the add-card screen
        // gave FE002.
        assertEquals(PaymentGatewayStandIn.REFUSED, ((ReadableMap) paid.getValue()).getString("errorCode"));
    }

    @Test
    public void jsSavedCardPaymentAsksForTheCvvAndTheBankPageReadsTheOtp() throws Exception {
        gateway.start(0);
        // Fields shared by the saved-card list and detail answers, so both describe the same card,
        // token t9.
        String saved = "\"__typename\":\"SavedCard\",\"cardNumber\":\"4111 XXXX XXXX 1111\",\"category\":\"CREDIT\",\"token\":\"t9\","
                + "\"expiry\":{\"__typename\":\"Expiry\",\"year\":\"30\",\"month\":\"12\",\"isExpired\":false},\"issuer\":\"HDFC Bank\","
                + "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"artwork\":[]},\"nickname\":null,\"nameOnCard\":\"Asha\"";
        gateway.answer("GetSavedCardsList", "{\"savedCards\":[{" + saved + ",\"isAvailable\":true,\"errorMessage\":null,\"promotionText\":null,\"health\":null}]}");
        gateway.answer("GetSavedCardDetail", "{\"savedCard\":{" + saved + ",\"consentType\":\"NONE\",\"tokenisationMessages\":null,"
                + "\"tokenisationKnowMoreDetails\":null,\"tokenisationEnforcedConsentDetails\":null}}");
        gateway.answer("PayWithCardMutation", "{\"payWithCardToken\":{\"__typename\":\"Payment\",\"url\":\"https://bank.example/acs\","
                + "\"message\":\"ok\",\"DPOrderNumber\":\"d1\",\"amount\":100.0}}");
        // Pages are matched by urlRegex, SMS by senderRegex, messageBodyRegex and the six-digit
        // otpRegex; the test later advances the clock 31 s, one second past this page's timer of
        // 30.
        gateway.answer("getOTPReadConfig", "{\"otpReadConfig\":{\"__typename\":\"OtpReadConfig\",\"autoReadOTP\":true,\"autoSubmitOTP\":false,"
                + "\"otpSubmitTimeInSeconds\":5,\"paymentPages\":[{\"__typename\":\"PaymentPage\",\"issuer\":\"HDFC Bank\",\"urlRegex\":\"bank\\\\.example\","
                + "\"otpInput\":\"otp\",\"submitButton\":\"submit\",\"resendLink\":\"resend\",\"senderRegex\":\"BANK\",\"messageBodyRegex\":\"OTP\","
                + "\"otpRegex\":\"\\\\d{6}\",\"showResendButton\":true,\"timer\":30,\"disableURLScan\":false,\"resendLimit\":3}]}}");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // Grants SMS read and receive permissions before any screen starts, for the OTP sheet's
        // SMS reading.
        shadowOf(app).grantPermissions("android.permission.READ_SMS", "android.permission.RECEIVE_SMS");
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ((ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext())
                .getNativeModule(Dream11ReactBridge.class).performPaymentAction(cardAction("PAY", "t9"), new PromiseImpl(null, null));
        // The screen for result is started only after work the bridge runs, so waitFor idles until
        // home has one queued.
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);

        // The saved card's screen: issuer and brand, a masked CVV, the terms and Pay, which the CVV turns on.
        CardActivity activity = Robolectric.buildActivity(CardActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // For a saved card the fragment holds the CVV form, bound with FragmentCvvBinding.
        o.FragmentCvvBinding cvv = o.FragmentCvvBinding.bind(activity.getSupportFragmentManager()
                .findFragmentById(o.R.id.fragment_container).requireView());
        // Non-empty issuer text shows the saved card's details have been loaded before the labels
        // are checked.
        waitFor(() -> cvv.card.cardIssuerText.length() > 0);
        assertEquals("VISA", cvv.card.cardBrandText.getText().toString());
        assertEquals("Pay", cvv.pay.getText().toString());
        assertFalse(cvv.pay.isEnabled());
        cvv.cvv.setText("123");
        // One edit enables Pay with no looper idle in between, so the check reacts directly to the
        // text change.
        assertTrue(cvv.pay.isEnabled());
        assertTrue(cvv.cvv.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertStacked(util.Views.findText(activity.getWindow().getDecorView(), "Card details"), cvv.card.cardIssuerText,
                cvv.card.cardBrandText, cvv.cvv, cvv.tncTextView, cvv.pay);
        cvv.pay.performClick();

        // The bank page: once its address matches a page of the OTP config and the page's script finds the OTP
        // elements, the OTP sheet waits for the SMS, then offers a resend, then shows the OTP read and Submit.
        CardWebViewActivity page = Robolectric.buildActivity(CardWebViewActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        WebView web = page.findViewById(o.R.id.webView);
        // Robolectric's WebView loads no page, so once a URL has been loaded onPageFinished is
        // called by hand; the loop ends when JavaScript has been evaluated in the page.
        waitFor(() -> {
            if (shadowOf(web).getLastLoadedUrl() != null) shadowOf(web).getWebViewClient().onPageFinished(web, "https://bank.example/acs");
            return shadowOf(web).getLastEvaluatedJavascript() != null;
        });
        ((CardWebViewActivity.OtpJsInterface) shadowOf(web).getJavascriptInterface("JSInterface")).elementsExist("true", "true", "true");
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by its fragment tag, AORBS.
        AutoOtpReadBottomSheet sheet = (AutoOtpReadBottomSheet) page.getSupportFragmentManager().findFragmentByTag("AORBS");
        View otp = sheet.requireView();
        assertStacked(util.Views.findText(otp, "Waiting for OTP"), util.Views.findText(otp, "Enter manually"));
        assertFalse(otp.findViewById(o.R.id.otp_not_detected_state).isShown() || otp.findViewById(o.R.id.otp_submit_state).isShown());
        // Advances the paused looper's clock 31 s, past the 30 s timer, so the sheet leaves its
        // waiting state and offers the resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(otp.findViewById(o.R.id.waiting_for_otp_state).isShown());
        assertStacked(otp.findViewById(o.R.id.select_one_msg), util.Views.findText(otp, "Resend OTP"), otp.findViewById(o.R.id.enter_otp_manually1));
        // The sender contains BANK, the body contains OTP, and the six-digit pattern picks 482913
        // out of the message.
        sheet.onSmsReceived("AX-BANK", "Your OTP is 482913");
        assertFalse(otp.findViewById(o.R.id.otp_not_detected_state).isShown());
        assertStacked(util.Views.findText(otp, "482913"), util.Views.findText(otp, "OTP received"), util.Views.findText(otp, "Submit"));
        // Submit is tapped by hand because autoSubmitOTP is false in the config; the check below
        // expects the sheet to be removed.
        util.Views.findText(otp, "Submit").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("AORBS") == null);
    }
}
