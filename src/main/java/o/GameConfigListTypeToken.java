/*
 * Captures List<GameConfig> as a full generic type for deserializing games.json.
 */
package o;

import com.app.dream11.model.GameConfig;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class GameConfigListTypeToken extends TypeToken<List<GameConfig>> {
}
