/*
 * Adapts protobuf MapFieldLite values, passed in as plain Objects, to a generic set of map-field
 * operations. Each map argument is cast to MapFieldLite and each entry-helper argument to
 * MapEntryHelper, so any other type fails with ClassCastException. New fields start as a mutable
 * copy of the empty field, merges copy an immutable target before writing, and sizes are summed
 * entry by entry.
 */
package o;

import com.google.protobuf.MapFieldLite;

import java.util.Iterator;
import java.util.Map;

class MapFieldHelper implements MapFieldOperations {
    MapFieldHelper() {
    }

    @Override
    public Map<?, ?> asMutableMap(Object paramObject) {
        // The field object itself is returned as the Map, so changes made through it act on the
        // field.
        return (MapFieldLite)paramObject;
    }

    @Override
    public MapEntryHelper.Metadata<?, ?> metadata(Object paramObject) {
        return ((MapEntryHelper)paramObject).getMetadata();
    }

    @Override
    public Map<?, ?> asMap(Object paramObject) {
        return (MapFieldLite)paramObject;
    }

    @Override
    public boolean isImmutable(Object paramObject) {
        // XOR with true negates isMutable().
        return true ^ ((MapFieldLite)paramObject).isMutable();
    }

    @Override
    public Object makeImmutable(Object paramObject) {
        ((MapFieldLite)paramObject).makeImmutable();
        return paramObject;
    }

    @Override
    public Object newMapField() {
        // mutableCopy() gives each caller a fresh writable field instead of the shared empty one.
        return MapFieldLite.emptyMapField().mutableCopy();
    }

    @Override
    public Object merge(Object paramObject1, Object paramObject2) {
        return mergeMaps(paramObject1, paramObject2);
    }

    private static <K, V> MapFieldLite<K, V> mergeMaps(Object paramObject1, Object paramObject2) {
        MapFieldLite mapFieldLite1 = (MapFieldLite)paramObject1;
        MapFieldLite mapFieldLite2 = (MapFieldLite)paramObject2;
        paramObject1 = mapFieldLite1;
        // If the second map is empty, the first is returned as is, even when immutable. Otherwise
        // an immutable first map is replaced by a mutable copy before the merge. Callers must keep
        // the return value rather than assume paramObject1 changed.
        if (!mapFieldLite2.isEmpty()) {
            paramObject1 = mapFieldLite1;
            if (!mapFieldLite1.isMutable()) {
                paramObject1 = mapFieldLite1.mutableCopy();
            }
            ((MapFieldLite)paramObject1).mergeFrom(mapFieldLite2);
        }
        return (MapFieldLite<K, V>)paramObject1;
    }

    @Override
    public int serializedSize(int paramInt, Object paramObject1, Object paramObject2) {
        return sumEntries(paramInt, paramObject1, paramObject2);
    }

    private static <K, V> int sumEntries(int paramInt, Object paramObject1, Object paramObject2) {
        MapFieldLite mapFieldLite1 = (MapFieldLite)paramObject1;
        MapEntryHelper entryHelper = (MapEntryHelper)paramObject2;
        int i = 0;
        // An empty map counts as 0. Otherwise each entry's computeMessageSize with the same int is
        // added, so entries of 5 and 7 give 12.
        if (mapFieldLite1.isEmpty())
            return 0;
        Iterator<Map.Entry> iterator = mapFieldLite1.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            i += entryHelper.computeMessageSize(paramInt, entry.getKey(), entry.getValue());
        }
        return i;
    }
}
