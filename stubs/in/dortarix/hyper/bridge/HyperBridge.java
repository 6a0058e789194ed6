// Stand-in for the Hyper payment SDK's JS bridge base class (billing, not served): holds the bridge
// components; reset is for subclasses.
package in.dortarix.hyper.bridge;

import in.dortarix.hyper.core.BridgeComponents;

public abstract class HyperBridge {
    private final BridgeComponents bridgeComponents;

    protected HyperBridge(BridgeComponents bridgeComponents) {
        this.bridgeComponents = bridgeComponents;
    }

    public BridgeComponents getBridgeComponents() {
        return bridgeComponents;
    }

    public void reset() {
    }
}
