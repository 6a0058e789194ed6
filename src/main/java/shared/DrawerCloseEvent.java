/*
 * A React Native UI event sent under the name topDrawerClose with an empty data map. Both
 * constructor ints go straight to Event.
 */
package shared;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class DrawerCloseEvent extends Event<DrawerCloseEvent> {
    public DrawerCloseEvent(int i, int i2) {
        super(i, i2);
    }

    @Override
    public String getEventName() {
        return "topDrawerClose";
    }

    @Override
    public WritableMap getEventData() {
        return Arguments.createMap();
    }
}
