/*
 * Contract for saved-card operations: listing saved cards, checking card status, looking up BIN
 * details, starting consent and saving a card. The three lookups report their results through a
 * ResponseListener. startConsent and saveCard take an Activity and a request code instead of a
 * listener.
 */
package o;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;

import java.util.List;

public interface SavedCardService {
    void getSavedCards(String userId, String deviceId,
                       ResponseListener<List<SavedCardModel>> listener);

    void checkCardStatus(String orderUUID, String token, String deviceId,
                         ResponseListener<Boolean> listener);

    void getBinInfo(String binCode, String token, String paymentType,
                    BinDetailsPaymentFlow binDetailsPaymentFlow, ResponseListener<BinInfo> listener);

    /**
     * The request code is supplied by the caller along with the activity.
     */
    void startConsent(Activity activity, int requestCode, String orderUUID,
                      String paymentOption, String token,
                      String paymentDeviceId, ConsentType consentType);

    void saveCard(Activity activity, int requestCode, String orderUUID,
                  String token, CardDetails cardDetails,
                  ConsentType consentType);
}
