/*
 * Adapts a FlowEvents.ActionListener to the web view's ClickHandler interface by passing all seven
 * event arguments to onAction unchanged; with a null listener, events are ignored.
 */
package so.plotline.insights.FlowViews.WebView;

import o.FlowEvents;

public class ActionListenerAdapter implements FlowWebView.ClickHandler {

    public final FlowEvents.ActionListener listener;

    public ActionListenerAdapter(FlowEvents.ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String payload, String campaignPayload, String description, String action, String platform, Boolean shouldClose, Boolean showAsToast) {
        if (listener != null) {
            listener.onAction(payload, campaignPayload, description, action, platform, shouldClose, showAsToast);
        }
    }
}
