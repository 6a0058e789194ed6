package o;

/**
 * The platform service: picks pictures over the activity on screen.
 */
public class PictureProvider implements PlatformService {
    private final Device device;
    private final UiListener uiListener;

    public PictureProvider(Device device, UiListener uiListener) {
        this.device = device;
        this.uiListener = uiListener;
    }
}
