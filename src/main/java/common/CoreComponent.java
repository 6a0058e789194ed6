package common;

/**
 * The app-wide dependency component, built once by the application.
 */
public interface CoreComponent {
    interface Factory {
        CoreComponent create();
    }
}
