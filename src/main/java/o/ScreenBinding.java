package o;

/** Screen binding the app hands to the in-app flows SDK (stored only). */
public class ScreenBinding {
    public String screenName;
}
