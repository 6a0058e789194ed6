/*
 * Singleton serializer for the unit value that hands all work to a SingletonSerializer named
 * "kotlin.Unit" and reports that serializer's descriptor. The untyped serialize casts its value to
 * UnitValue and then encodes it. deserialize runs the delegate's decode and always returns the
 * shared UnitValue.INSTANCE, whatever the decoder held. encode and decode reject null arguments
 * before delegating.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinUnitSerializer implements ValueSerializer{public static final KotlinUnitSerializer INSTANCE=new KotlinUnitSerializer();private final SingletonSerializer<UnitValue>serializer=new SingletonSerializer<>("kotlin.Unit",UnitValue.INSTANCE);private KotlinUnitSerializer(){}public void encode(ValueEncoder encoder,UnitValue value){Intrinsics.checkNotNullParameter(encoder,"encoder");Intrinsics.checkNotNullParameter(value,"value");this.serializer.serialize(encoder,value);}public void decode(ValueDecoder decoder){Intrinsics.checkNotNullParameter(decoder,"decoder");this.serializer.deserialize(decoder);}@Override public TypeDescriptor getDescriptor(){return this.serializer.getDescriptor();}@Override public void serialize(ValueEncoder encoder,Object value){encode(encoder,(UnitValue)value);}@Override public Object deserialize(ValueDecoder decoder){decode(decoder);return UnitValue.INSTANCE;}}
