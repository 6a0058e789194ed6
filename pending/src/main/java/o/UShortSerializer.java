/*
 * Serializer for unsigned 16-bit values held in the UnsignedShort type. Its descriptor wraps the
 * built-in Short serializer's descriptor as an inline descriptor named kotlin.UShort. Values are
 * read and written as a raw short through the encoder's or decoder's inline view, and the Object
 * overloads box and unbox UnsignedShort around the primitive methods.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UShortSerializer implements ValueSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    private static final TypeDescriptor descriptor = InlineDescriptors.create("kotlin.UShort", BuiltinSerializers.serializerOf(ShortCompanion.INSTANCE));

    private UShortSerializer() {
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return UnsignedShort.box(decodeShort(decoder));
    }

    public void serialize(ValueEncoder encoder, short s) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(getDescriptor()).writeShort(s);
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object obj) {
        // Unboxes to the raw short, so the stored bits are written unchanged.
        serialize(encoder, ((UnsignedShort) obj).unbox());
    }

    public short decodeShort(ValueDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Reads through the inline view obtained for this same descriptor, so the layout matches
        // what serialize writes.
        return UnsignedShort.fromShort(decoder.decodeInline(getDescriptor()).readShort());
    }
}
