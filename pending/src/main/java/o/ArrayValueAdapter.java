/*
 * Converts JSON arrays to and from Java arrays, covering object arrays, primitive arrays and
 * generic array types. FACTORY accepts only array types. It gets an adapter for the component type
 * from the registry and builds an adapter around it. Reads buffer the elements in a list and then
 * copy them into an array of the component class. Writes walk the array by reflection and pass
 * each element to the element adapter.
 */
package o;

import com.nimbusds.jose.shaded.gson.internal.$Gson$Types;
import com.nimbusds.jose.shaded.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ArrayValueAdapter<E> extends ValueAdapter<Object> {
    public static final ValueAdapterFactory FACTORY = new ValueAdapterFactory() {
        @Override
        public <T> ValueAdapter<T> create(AdapterRegistry registry, TypeDescriptor<T> typeDescriptor) {
            Type type = typeDescriptor.getType();
            // Only a GenericArrayType or a Class that is an array is handled; any other type gets
            // null from this factory.
            if (!(type instanceof GenericArrayType) && (!(type instanceof Class) || !((Class) type).isArray())) {
                return null;
            }
            Type componentType = $Gson$Types.valueOf(type);
            return new ArrayValueAdapter(registry, registry.getAdapter(TypeDescriptor.of(componentType)), $Gson$Types.$values(componentType));
        }
    };
    private final ValueAdapter<E> elementAdapter;
    private final Class<E> componentType;

    public ArrayValueAdapter(AdapterRegistry registry, ValueAdapter<E> adapter, Class<E> cls) {
        this.elementAdapter = new RuntimeTypeAdapterWrapper(registry, adapter, cls);
        this.componentType = cls;
    }

    @Override
    public Object read(TokenReader reader) throws IOException {
        // A JSON null token is consumed and read as a null array rather than an empty one.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Elements are buffered because the array length is known only once the end of the JSON
        // array is reached.
        ArrayList arrayList = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            arrayList.add(this.elementAdapter.read(reader));
        }
        reader.endArray();
        int size = arrayList.size();
        // Primitive arrays can't be filled through toArray
        if (this.componentType.isPrimitive()) {
            Object newInstance = Array.newInstance(this.componentType, size);
            for (int i = 0; i < size; i++) {
                // Array.set unboxes each element into the primitive slot, so a list holding
                // Integer 1, 2, 3 fills an int[3].
                Array.set(newInstance, i, arrayList.get(i));
            }
            return newInstance;
        }
        // For reference component types, toArray copies into the exactly sized typed array, so
        // three strings become a String[3].
        return arrayList.toArray((Object[]) Array.newInstance(this.componentType, size));
    }

    @Override
    public void write(TokenWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        // Array.getLength and Array.get work on primitive and object arrays alike, boxing
        // primitive elements before they reach the element adapter.
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            Object obj2 = Array.get(obj, i);
            this.elementAdapter.write(writer, (E) obj2);
        }
        writer.endArray();
    }
}
