/*
 * Mount item that asks the MountingManager to send an accessibility event, with a type and a
 * value, to the view with a given React tag.
 */
package o;

import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.facebook.react.bridge.RetryableMountingLayerException;

public class SendAccessibilityEvent implements MountItem {
    private final int eventType;

    private final int reactTag;
    private final int value;

    public SendAccessibilityEvent(int reactTag, int eventType, int value) {
        this.reactTag = reactTag;
        this.eventType = eventType;
        this.value = value;
    }

    @Override
    public void execute(MountingManager mountingManager) {
        try {
            mountingManager.sendAccessibilityEvent(this.reactTag, this.eventType, this.value);
        } catch (RetryableMountingLayerException e) {
            ReactSoftExceptionLogger.logSoftException("Fabric.SendAccessibilityEvent", e);
        }
    }

    @Override
    public int getReactTag() {
        return this.reactTag;
    }

    @Override
    public String toString() {
        // The React tag is left out of this text; only the event type and value appear.
        return "SendAccessibilityEvent [" + this.eventType + "] " + this.value;
    }
}
