package com.alralin.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.alralin.cards.CardWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {

    @Test
    public void aValidNewCardIsSavedAndPaidOnTheBankPage() {
        String request = "{\"merchantKey\":\"m\",\"accountKey\":\"a\",\"orderNumber\":\"o1\",\"amount\":100.0,"
                + "\"customer\":{\"id\":\"c1\",\"phone\":\"9000000000\",\"email\":\"a@b.example\"}}";
        Intent intent = CardActivity.Companion.createSaveCardIntent(RuntimeEnvironment.getApplication(),
                Base64.encodeToString(request.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP), "cs");
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment form = activity.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container);
        o.AddCardBinding card = o.AddCardBinding.bind(form.requireView());
        assertFalse(card.addCard.isEnabled());

        card.cardNumber.setText("4111111111111111");
        card.validityNumber.setText("1230");
        card.cvvNumber.setText("123");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12/30", card.validityNumber.getText().toString());
        assertTrue(card.addCard.isEnabled());

        card.addCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardWebViewActivity.class.getName(), next.getComponent().getClassName());
    }
}
