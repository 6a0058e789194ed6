package com.alralin.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alralin.cards.CardWebViewActivity;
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
import org.robolectric.shadows.ShadowActivity;

/** P8: a new card is checked, saved and paid on the bank page, which the gateway refuses. */
@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {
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
        Intent intent = CardActivity.Companion.createSaveCardIntent(RuntimeEnvironment.getApplication(),
                Base64.encodeToString(request.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP), "cs");
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment form = activity.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container);
        o.AddCardBinding card = o.AddCardBinding.bind(form.requireView());
        assertFalse(card.addCard.isEnabled());

        // A number failing the card checksum keeps the button off.
        card.cardNumber.setText("4111111111111112");
        card.validityNumber.setText("1230");
        card.cvvNumber.setText("123");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(card.addCard.isEnabled());

        card.cardNumber.setText("4111111111111111");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12/30", card.validityNumber.getText().toString());
        assertEquals("4111 1111 1111 1111", card.cardNumber.getText().toString());
        assertTrue(card.addCard.isEnabled());

        card.addCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardWebViewActivity.class.getName(), next.getComponent().getClassName());

        // The bank page sends the card (number without the field's spaces); the gateway refuses it.
        Activity page = Robolectric.buildActivity(CardWebViewActivity.class, next).setup().get();
        for (int i = 0; i < 500 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("4111111111111111", gateway.lastVariables("payAndSaveCardMutation").get("cardNumber").getAsString());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getStringExtra("result").contains(PaymentGatewayStandIn.REFUSED));
    }

    private static WritableMap cardAction(String name) {
        WritableMap data = Arguments.createMap();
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
        card.cardNumber.setText("4111111111111111");
        card.validityNumber.setText("1230");
        shadowOf(Looper.getMainLooper()).idle();
        card.addCard.performClick();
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
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Dream11ReactBridge bridge = ((ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext())
                .getNativeModule(Dream11ReactBridge.class);

        // A card payment without a saved card opens the add-card screen; the gateway refuses the save,
        // the screen stays open with its error, and JS hears only how the user leaves it.
        PromiseImpl refused = new PromiseImpl(null, null);
        bridge.performPaymentAction(cardAction("PAY"), refused);
        ShadowActivity.IntentForResult add = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CardActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(1, add.intent.getIntExtra("card_flow", 0));
        CardActivity screen = saveNewCard(add.intent);
        assertFalse(screen.isFinishing());
        assertTrue(gateway.lastVariables("SaveCardMutation") != null);
        screen.onBackPressed();
        shadowOf(home).receiveResult(add.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertFalse(((ReadableMap) refused.getValue()).getBoolean("success"));
        assertEquals("FE002", ((ReadableMap) refused.getValue()).getString("errorCode"));

        // With the gateway's answer the card is saved: the screen finishes and JS hears the success.
        gateway.answer("SaveCardMutation", "{\"saveCard\":{\"__typename\":\"SaveCard\",\"token\":\"t1\"}}");
        PromiseImpl saved = new PromiseImpl(null, null);
        bridge.performPaymentAction(cardAction("PAY"), saved);
        add = shadowOf(home).getNextStartedActivityForResult();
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
                + "\"tokenisationMessages\":null,\"tokenisationKnowMoreDetails\":null,\"tokenisationEnforcedConsentDetails\":null,"
                + "\"preSelectConsent\":false}}");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Dream11ReactBridge bridge = ((ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext())
                .getNativeModule(Dream11ReactBridge.class);

        PromiseImpl paid = new PromiseImpl(null, null);
        bridge.performPaymentAction(cardAction("SAVE_AND_PAY"), paid);
        ShadowActivity.IntentForResult save = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(2, save.intent.getIntExtra("card_flow", 0));
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, save.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        o.AddCardBinding card = o.AddCardBinding.bind(activity.getSupportFragmentManager()
                .findFragmentById(o.R.id.fragment_container).requireView());
        card.cardNumber.setText("4111111111111111");
        card.validityNumber.setText("1230");
        card.cvvNumber.setText("123");
        for (int i = 0; i < 500 && card.viewSaveCardConsent.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(card.viewSaveCardConsent.isConsentChecked());
        card.addCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Paid on the bank page with no consent; the gateway refuses, and JS gets the refusal.
        ShadowActivity.IntentForResult bank = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CardWebViewActivity.class.getName(), bank.intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CardWebViewActivity.class, bank.intent).setup().get();
        for (int i = 0; i < 500 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("NONE", gateway.lastVariables("payAndSaveCardMutation").get("consentType").getAsString());
        shadowOf(activity).receiveResult(bank.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(home).receiveResult(save.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(paid.isResolved());
        assertEquals(PaymentGatewayStandIn.REFUSED, ((ReadableMap) paid.getValue()).getString("errorCode"));
    }
}
