package o;

/**
 * The game config service under the name GameConfigManager implements.
 */
public interface GameConfigSource extends GameConfigService {
}
