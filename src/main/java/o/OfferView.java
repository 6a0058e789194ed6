/*
 * Callback contract for an offer screen, covering view setup, loaded offer data, flow state
 * changes and errors.
 */
package o;

import com.app.dream11.model.FlowState;
import com.app.dream11.offer.OfferVm;

public interface OfferView {
    void onError(Throwable throwable);

    void onFlowState(FlowState option);

    void onOfferLoaded(OfferVm offerVm);

    void setupView();
}
