package o;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings an ad break manager starts with: the custom key/values sent with every ad request.
 */
public final class AdSettings {
    private final Map<String, String> customData = new HashMap<>();

    public AdSettings(Map<String, String> customData) {
        if (customData != null) {
            this.customData.putAll(customData);
        }
    }

    public Map<String, String> getCustomData() {
        return customData;
    }
}
