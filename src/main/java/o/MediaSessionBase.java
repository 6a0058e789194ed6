package o;

/** Parent contract of media-session gates. */
public interface MediaSessionBase {
}
