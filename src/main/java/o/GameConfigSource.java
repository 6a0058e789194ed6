package o;

import com.app.dream11.model.GameConfig;

import java.util.List;

import io.reactivex.Observable;

/**
 * The game configs the app knows: lookups by game id, slug and wls id, the selected config, and a
 * fetch from the backend.
 */
public interface GameConfigSource {
    void setSelectedWlsId(String wlsId);

    GameConfig getConfigByGameId(String gameId);

    GameConfig getConfigBySlug(String slug);

    GameConfig getConfigByWlsId(String wlsId);

    GameConfig getCurrentConfig();

    List<GameConfig> getGameConfigs();

    Observable<List<GameConfig>> fetchGameConfigs();
}
