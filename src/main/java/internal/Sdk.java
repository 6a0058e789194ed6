package internal;

import o.PlotlineSdk;

/** The flows SDK's identity for event tracking: the app key and the current user. */
public class Sdk {
    private static final Sdk INSTANCE = new Sdk();
    private String appKey;

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Config getConfig() {
        Config config = new Config();
        config.appKey = appKey;
        config.userId = PlotlineSdk.getInstance().userId;
        return config;
    }

    public static class Config {
        public String appKey;
        public String userId;
    }
}
