package o;

/**
 * The chat feature as a service.
 */
public interface ChatService {
}
