package internal;

import java.util.List;
import java.util.Map;

/**
 * Resolves a widget's item keys to values and hands them to the callback. The app has no item
 * source wired to the SDK, so fetch reports nothing and the widget keeps the values it has.
 */
public class ItemFetcher {
    public final List<String> items;
    public final Callback callback;

    public interface Callback {
        void onItems(Map<String, String> items);
    }

    public ItemFetcher(List<String> items, Callback callback) {
        this.items = items;
        this.callback = callback;
    }

    public static void fetch(ItemFetcher fetcher) {
    }
}
