package o;

/**
 * The analytics event services the screens use.
 */
public interface EventServices {
}
