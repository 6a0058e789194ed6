package core;

/**
 * Holds only static helpers, so the private constructor keeps it from being instantiated.
 */
final class LinkedArrayOffsets{private LinkedArrayOffsets(
){
}
/**
 * Used to find the last slot, so an empty array gives an offset one element before the base.
 */
static int length(Object[]array){return array.length;}
// the masked index counts each element twice, so the shift is one less
static long modifiedCalcElementOffset(long j,long j2){return RefArrayAccess.REF_ARRAY_BASE+((j&j2)<<(RefArrayAccess.REF_ELEMENT_SHIFT-1));}
// offset of the last slot of the array
static long nextArrayOffset(Object[]objArr){return RefArrayAccess.REF_ARRAY_BASE+(((long)(length(objArr)-1)<<RefArrayAccess.REF_ELEMENT_SHIFT));}}
