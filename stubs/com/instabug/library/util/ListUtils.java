// Stand-in for Instabug's ListUtils (SDK code, not served): splits a list into chunks.
package com.instabug.library.util;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** Consecutive chunks of at most maxChunkSize items (one chunk with all items if the size is not positive). */
    public static <T> List<List<T>> split(List<T> items, int maxChunkSize) {
        List<List<T>> chunks = new ArrayList<>();
        if (items == null || items.isEmpty()) return chunks;
        int size = maxChunkSize > 0 ? maxChunkSize : items.size();
        for (int i = 0; i < items.size(); i += size) {
            chunks.add(new ArrayList<>(items.subList(i, Math.min(items.size(), i + size))));
        }
        return chunks;
    }
}
