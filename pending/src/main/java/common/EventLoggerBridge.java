/*
 * Implements the SdkComponent lifecycle: init keeps the given jmjou_2 database and takes the value
 * that irjuc returns for the key "bridgeCallback" as the BridgeCallback, logging before and after
 * under the tag EventLoggerJS; isCachingAllowed always returns false.
 */
package common;

import jmjou.jmjou_2;

public final class EventLoggerBridge implements SdkComponent {
    public BridgeCallback bridgeCallback;
    public jmjou_2 database;

    @Override
    public final void init(jmjou_2 database, jmjou_2.chmha ecb) {
        String str = "EventLoggerJS";
        SdkLog.debug(str, "initializing EventLoggerJS ..");
        this.database = database;
        // The cast throws ClassCastException if the stored value is not a BridgeCallback.
        this.bridgeCallback = (BridgeCallback) ecb.irjuc("bridgeCallback", null);
        SdkLog.debug(str, String.format("initialization completed bridgeCallback = {%s} is set", this.bridgeCallback));
    }

    @Override
    public final boolean isCachingAllowed() {
        return false;
    }
}
