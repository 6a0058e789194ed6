/*
 * Singleton that reads and writes short arrays wrapped in removeMenuProvider through a decoder and
 * an encoder. Decoding starts from an empty wrapped array or from a builder over an existing one,
 * then adds elements one index at a time. Encoding writes the first size elements, each at its own
 * index, against the shared descriptor.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class setContentMimeTypes extends getGranularity {
    public static final setContentMimeTypes INSTANCE = new setContentMimeTypes();

    private setContentMimeTypes() {
        super(setCanOpenPopup.values(MenuHostHelper.Instrument));
    }

    @Override
    public final int $values(Object array) {
        // The cast is unchecked, so any other argument type throws ClassCastException.
        return sizeOf(((removeMenuProvider) array).Instrument());
    }

    protected static int sizeOf(short[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$collectionSize");
        return removeMenuProvider.InstrumentAction(array);
    }

    protected static isPasswordInputType newBuilder(short[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$toBuilder");
        // The extra byte argument selects this particular isPasswordInputType constructor.
        return new isPasswordInputType(array, (byte) 0);
    }

    protected static short[] emptyArray() {
        return removeMenuProvider.valueOf(0);
    }

    @Override
    public final Object valueOf() {
        return removeMenuProvider.Instrument(emptyArray());
    }

    protected void decodeInto(setHintText decoder, int index, isPasswordInputType builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Reads the element at index, converts it with MenuHostHelper.values and passes it to the
        // builder.
        builder.Instrument(MenuHostHelper.values(decoder.ag$a(getDescriptor(), index).HaptikSDK$b()));
    }

    @Override
    public final void values(setHintText decoder, int index, Object builder, boolean flag) {
        decodeInto(decoder, index, (isPasswordInputType) builder);
    }

    protected void encodeInto(setLabeledBy encoder, short[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Writes only indices 0 to size-1; any elements beyond size are not written.
        for (int index = 0; index < size; index++) {
            encoder.$values(getDescriptor(), index).Instrument(removeMenuProvider.Instrument(content, index));
        }
    }

    @Override
    public final void values(setLabeledBy encoder, Object array, int size) {
        encodeInto(encoder, ((removeMenuProvider) array).Instrument(), size);
    }

    @Override
    public final Object valueOf(Object array) {
        return newBuilder(((removeMenuProvider) array).Instrument());
    }
}
