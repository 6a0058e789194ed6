package common;

import android.content.res.Configuration;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Turns a new Configuration into the map of what changed since the last one seen (night mode,
 * font scale, orientation, locale). The first configuration seen counts as all changed.
 */
public final class ConfigurationChanges {
    public static final Parser PARSER = new Parser();

    private ConfigurationChanges() {
    }

    public static final class Parser {
        private static HashMap<String, Serializable> last;

        private Parser() {
        }

        /** Null when nothing the app cares about changed. */
        public static synchronized HashMap<String, Serializable> toChangeMap(Configuration configuration) {
            if (configuration == null) return null;
            HashMap<String, Serializable> current = new HashMap<>();
            int night = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            current.put("isDarkMode", night == Configuration.UI_MODE_NIGHT_YES);
            current.put("fontScale", configuration.fontScale);
            current.put("orientation",
                    configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
            current.put("locale", configuration.getLocales().isEmpty()
                    ? "" : configuration.getLocales().get(0).toLanguageTag());
            HashMap<String, Serializable> changes = new HashMap<>();
            for (String key : current.keySet()) {
                if (last == null || !current.get(key).equals(last.get(key))) changes.put(key, current.get(key));
            }
            last = current;
            return changes.isEmpty() ? null : changes;
        }
    }
}
