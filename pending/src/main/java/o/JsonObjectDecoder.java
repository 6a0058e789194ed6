/*
 * Decodes a structured value from a JSON object tree by walking a type descriptor's elements in
 * order. nextElementIndex advances a shared index, resolves each element's key through
 * elementName, and returns the first index whose key is present or that checkRuleMatch accepts;
 * with coerceInputValues on, isBlockedMatch can veto it. matchedByRule records whether the last
 * index came from the rule rather than a key, and isAcceptingMatches reads it. endStructure then
 * rejects object keys that match no element name, unless unknown keys are ignored or the kind is
 * polymorphic. beginStructure hands back this same decoder for rootDescriptor.
 */
package o;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

class JsonObjectDecoder extends BaseTreeDecoder {
    /**
     * Next element position to examine; it only grows, so each element is offered at most once per
     * decoder.
     */
    private int index;
    /**
     * Reset to false for every element tried. It stays false when the key was found, because
     * containsKey short-circuits checkRuleMatch.
     */
    private boolean matchedByRule;
    private final JsonObjectValue descriptorMap;
    /**
     * Object key that endStructure accepts even though it is not an element name.
     */
    private final String defaultKey;
    /**
     * Compared by identity in beginStructure.
     */
    private final TypeDescriptor rootDescriptor;

    @Override
    public JsonValue getCurrentElement() {
        return (JsonValue) getDescriptorMap();
    }

    @Override
    public void endStructure(TypeDescriptor descriptor) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        if (!configuration.isIgnoreUnknownKeys() && !(descriptor.getKind() instanceof PolymorphicTypeKind)) {
            KeyNamingStrategy namingStrategy = JsonNames.getNamingStrategy(descriptor, getJson());
            Set keySet;
            // Three ways to build the allowed key set: plain element names when there is no naming
            // strategy and alternative names are off; the name index map's keys when a strategy
            // exists; otherwise element names joined with the cached serialization names, or an
            // empty set if none are cached.
            if (namingStrategy == null && !configuration.isUseAlternativeNames()) {
                keySet = DescriptorNames.getElementNames(descriptor);
            } else if (namingStrategy != null) {
                keySet = JsonNames.getNameIndexMap(getJson(), descriptor).keySet();
            } else {
                Set elementNames = DescriptorNames.getElementNames(descriptor);
                Map map = JsonSchemaCache.forJson(getJson())
                        .get(descriptor, JsonNames.getSerializationNamesKey());
                Set alternativeNames;
                if (map != null) {
                    alternativeNames = map.keySet();
                } else {
                    alternativeNames = null;
                }
                keySet = SetOps.union(elementNames,
                        (Iterable) (alternativeNames == null ? SetOps.emptySet() : alternativeNames));
            }
            for (String str : getDescriptorMap().keySet()) {
                // For object keys {"a","type"}, element names {"a"} and defaultKey "type", the
                // loop passes. An extra key "b" throws an unknown-key error that carries the whole
                // object's text.
                if (!keySet.contains(str) && !Intrinsics.areEqual((Object) str, (Object) this.defaultKey)) {
                    throw JsonErrors.unknownKey(str, getDescriptorMap().toString());
                }
            }
        }
    }

    // True for a null given to a non-nullable element, or for an enum string whose index lookup gives -3.
    private final boolean isBlockedMatch(TypeDescriptor descriptor, int i, String str) {
        JsonFormat json = getJson();
        TypeDescriptor elementDescriptor = descriptor.getElementDescriptor(i);
        // The outer test fails only for a JSON null given to a non-nullable element, which makes
        // the method return true.
        if (elementDescriptor.isNullable() || !(getElement(str) instanceof JsonNullValue)) {
            // Enum content is checked only for enum kinds, and not when a nullable enum holds
            // null.
            if (Intrinsics.areEqual(elementDescriptor.getKind(), TypeKind.EnumKind.INSTANCE)
                    && (!elementDescriptor.isNullable() || !(getElement(str) instanceof JsonNullValue))) {
                JsonValue element = getElement(str);
                boolean isPrimitive = element instanceof JsonPrimitiveValue;
                String content = null;
                JsonPrimitiveValue primitive;
                if (isPrimitive) {
                    primitive = (JsonPrimitiveValue) element;
                } else {
                    primitive = null;
                }
                // A non-primitive value leaves content null, so it is never blocked here.
                if (primitive != null) {
                    content = JsonValues.getContentOrNull(primitive);
                }
                if (content != null && JsonNames.getNameIndex(elementDescriptor, json, content) == -3) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int nextElementIndex(TypeDescriptor descriptor) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        while (this.index < descriptor.getElementsCount()) {
            // The index is advanced before anything else, so a rejected element is not retried on
            // the next call.
            String tag = getTag(descriptor, this.index++);
            int i = this.index - 1;
            this.matchedByRule = false;
            // For elements [a, b], object {"b":1} and a non-nullable a with coercion off, the
            // first call skips a and returns 1; the next call returns -1.
            if ((((Map) getDescriptorMap()).containsKey(tag) || checkRuleMatch(descriptor, i))
                    && (!configuration.isCoerceInputValues() || !isBlockedMatch(descriptor, i, tag))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isAcceptingMatches() {
        // Reports false while the current element was taken through the rule and not through a
        // present key.
        return !this.matchedByRule && super.isAcceptingMatches();
    }

    private final boolean checkRuleMatch(TypeDescriptor descriptor, int i) {
        boolean z;
        // The rule holds only when explicitNulls is off, the element is not optional, and its
        // descriptor is nullable.
        if (getJson().getConfiguration().isExplicitNulls() || descriptor.isElementOptional(i) || !descriptor.getElementDescriptor(i).isNullable()) {
            z = false;
        } else {
            z = true;
        }
        this.matchedByRule = z;
        return z;
    }

    @Override
    protected String elementName(TypeDescriptor descriptor, int i) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        // Without a naming strategy, the declared name is used as is, either when alternative
        // names are off or when the object already has that key.
        KeyNamingStrategy namingStrategy = JsonNames.getNamingStrategy(descriptor, getJson());
        String name = descriptor.getElementName(i);
        if (namingStrategy == null) {
            if (!configuration.isUseAlternativeNames()) {
                return name;
            }
            if (getDescriptorMap().keySet().contains(name)) {
                return name;
            }
        }
        Map<String, Integer> indexMap = JsonNames.getNameIndexMap(getJson(), descriptor);
        // Otherwise takes the first object key, in the key set's iteration order, that the name
        // index map maps to i. For element 0 "userId" with key "user_id" mapped to 0, it returns
        // "user_id".
        Iterator iterator = ((Iterable) getDescriptorMap().keySet()).iterator();
        Object match = null;
        while (iterator.hasNext()) {
            Object key = iterator.next();
            Integer keyIndex = indexMap.get((String) key);
            if (keyIndex != null && keyIndex.intValue() == i) {
                match = key;
                break;
            }
        }
        String matchedKey = (String) match;
        if (matchedKey != null) {
            return matchedKey;
        }
        String transformed = null;
        // With no matching key, it falls back to the strategy's transformed name, or to the
        // declared name when there is no strategy.
        if (namingStrategy != null) {
            transformed = namingStrategy.transformName(descriptor, name);
        }
        return transformed != null ? transformed : name;
    }

    @Override
    protected JsonValue getElement(String tag) {
        Intrinsics.checkNotNull(tag, "tag");
        return (JsonValue) MapLookups.getRequired((Map) getDescriptorMap(), tag);
    }

    @Override
    public StructureDecoder beginStructure(TypeDescriptor descriptor) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        if (descriptor == this.rootDescriptor) {
            return (StructureDecoder) this;
        }
        return super.beginStructure(descriptor);
    }

    // Bit 4 of the mask leaves the default key unset, bit 8 the root descriptor.
    public JsonObjectDecoder(JsonFormat json, JsonObjectValue value, String defaultKey, TypeDescriptor rootDescriptor,
            int defaultsMask) {
        // A mask of 12 nulls both values; a mask of 0 passes both through.
        this(json, value, (defaultsMask & 4) != 0 ? null : defaultKey, (defaultsMask & 8) != 0 ? null : rootDescriptor);
    }

    public JsonObjectDecoder(JsonFormat json, JsonObjectValue value, String defaultKey, TypeDescriptor rootDescriptor) {
        super(json, (JsonValue) value, (byte) 0);
        Intrinsics.checkNotNull(json, "json");
        Intrinsics.checkNotNull(value, "value");
        this.descriptorMap = value;
        this.defaultKey = defaultKey;
        this.rootDescriptor = rootDescriptor;
    }

    public JsonObjectValue getDescriptorMap() {
        return this.descriptorMap;
    }
}
