package o;

/**
 * Feature switches read from the app config.
 */
public class BoolResult {
    private final Device device;
    private final AppService appService;

    public BoolResult(Device device, AppService appService) {
        this.device = device;
        this.appService = appService;
    }
}
