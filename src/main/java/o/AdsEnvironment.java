package o;

/**
 * Settings shared by the ad break managers: the logger they write to and the ad configuration
 * (the target video height of inserted ads).
 */
public final class AdsEnvironment {
    private static final AdsEnvironment INSTANCE = new AdsEnvironment();

    private final AdConfig adConfig = new AdConfig();

    private AdsEnvironment() {
    }

    public static AdsEnvironment getInstance() {
        return INSTANCE;
    }

    public VideoLogger getLogger() {
        return VideoLoggerProvider.getInstance().getLogger();
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    private volatile VmaxAccountInfo vmaxAccountInfo;

    /** The ad SDK account the app initializes it with; null until the app config sets it. */
    public VmaxAccountInfo getVmaxAccountInfo() {
        return vmaxAccountInfo;
    }

    public void setVmaxAccountInfo(VmaxAccountInfo vmaxAccountInfo) {
        this.vmaxAccountInfo = vmaxAccountInfo;
    }

    /** Ad insertion settings; the insertion parameter is the video height ads are picked for. */
    public static final class AdConfig {
        private volatile int insertionParameter = 720;

        public int getInsertionParameter() {
            return insertionParameter;
        }

        public void setInsertionParameter(int insertionParameter) {
            this.insertionParameter = insertionParameter;
        }
    }
}
