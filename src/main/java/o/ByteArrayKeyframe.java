/*
 * Narrows ValueKeyframe to byte array values, adding no members.
 */
package o;

public interface ByteArrayKeyframe extends ValueKeyframe<byte[]> {
}
