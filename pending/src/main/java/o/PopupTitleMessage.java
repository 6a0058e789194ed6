/*
 * Key group for a popup with a title and a message. The keys map is null-checked on its way into
 * TemplateKeyGroup, and requiredKeys reads its PT_TITLE and PT_MSG entries.
 */
package o;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PopupTitleMessage extends TemplateKeyGroup {
    public PopupTitleMessage(Map<String, ? extends TemplateKey<? extends Object>> map) {
        super(checkKeys(map));
    }

    // Validates the argument before it reaches the superclass constructor.
    private static Map<String, ? extends TemplateKey<? extends Object>> checkKeys(Map<String, ? extends TemplateKey<? extends Object>> map) {
        Intrinsics.checkNotNullParameter(map, "keys");
        return map;
    }

    @Override // o.TemplateKeyGroup
    public List<TemplateKey<? extends Object>> requiredKeys() {
        // This throws if either entry is absent, so a map that lacks one fails here instead of
        // yielding a shorter list. The result is title, then message.
        Object title = getKeys().get("PT_TITLE");
        Intrinsics.checkNotNull(title);
        Object message = getKeys().get("PT_MSG");
        Intrinsics.checkNotNull(message);
        return CollectionsKt.listOf(new TemplateKey[]{(TemplateKey) title, (TemplateKey) message});
    }
}
