package o;

import com.app.dream11.model.GameConfig;

import java.util.List;

import io.reactivex.Observable;

/**
 * The games the app offers and the active one: lookups by game id, slug and wls id, the selected
 * config, and a fetch from the backend.
 */
public interface GameConfigService {
    void setSelectedWlsId(String wlsId);

    GameConfig getConfigByGameId(String gameId);

    GameConfig getConfigBySlug(String slug);

    GameConfig getConfigByWlsId(String wlsId);

    GameConfig getCurrentConfig();

    List<GameConfig> getGameConfigs();

    Observable<List<GameConfig>> fetchGameConfigs();
}
