/*
 * Reads a JSON list of Component objects from key-value storage, under a key built once in the
 * static initializer from the device identifier. A blank stored value gives an empty list. Any
 * exception while reading or parsing is logged and also gives an empty list.
 */
package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.sdui.Component;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public final class SduiTemplates {
    public static final SduiTemplates INSTANCE = new SduiTemplates();
    private static final String templatesKey;
    private static final LazyValue storageHolder = LazyValues.of((ValueSupplier) TemplateStorageSupplier.INSTANCE);

    static {
        // Stored templates are kept under a key per device.
        String invoke = ServiceFactory.getInstance().device.identifierProvider().invoke();
        templatesKey = "sdui_templates_" + invoke;
    }

    private SduiTemplates() {
    }

    private static KeyValueStorage storage() {
        return (KeyValueStorage) storageHolder.getValue();
    }

    public static List<Component> loadTemplates() {
        List<Component> list;
        try {
            String json = storage().getString(templatesKey, "");
            if (!TextChecks.isBlank((CharSequence) json)) {
                Gson gson = new Gson();
                // The anonymous subclass captures the generic list type, so Gson is told the
                // element type rather than a raw List.
                Type type = new TypeCapture<List<? extends Component>>() {
                }.getType();
                Object parsed = gson.fromJson(json, type);
                list = (List) parsed;
            } else {
                list = EmptyCollections.emptyList();
            }
            return list;
        } catch (Exception e) {
            ErrorLogger.log((Throwable) e);
            return EmptyCollections.emptyList();
        }
    }
}
