package com.alralin.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.alralin.cards.CardWebViewActivity;
import com.alralin.stub.PaymentGatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
