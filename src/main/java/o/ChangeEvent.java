/*
 * React Native event named topChange that carries a text value and a counter for the view given by
 * surfaceId and viewTag.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class ChangeEvent extends Event<ChangeEvent> {
    private String text;
    private int eventCount;

    public ChangeEvent(int surfaceId, int viewTag, String text, int eventCount) {
        super(surfaceId, viewTag);
        this.text = text;
        this.eventCount = eventCount;
    }

    @Override
    public String getEventName() {
        return "topChange";
    }

    // En un método que crea el mapa para JS, agrega "target"
    @Override
    public WritableMap getEventData() {
        // The map passed to JS has the keys text, eventCount and target, where target is the view
        // tag given to the constructor.
        WritableMap eventData = Arguments.createMap();
        eventData.putString("text", text);
        eventData.putInt("eventCount", eventCount);
        eventData.putInt("target", getViewTag());
        return eventData;
    }
}
