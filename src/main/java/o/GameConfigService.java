package o;

/**
 * The games the app offers and the active one.
 */
public interface GameConfigService {
}
