/*
 * Derives a content-encryption key and a MAC key from one shared secret key by hashing a byte
 * string built from that key. Both derivation methods write the same layout into a
 * ByteArrayOutputStream: the VERSION bytes, the raw key, a bit-length integer, the encryption
 * method's name, two length-prefixed optional byte arrays and an empty trailer. They then digest
 * that string with SHA-n, where n is the key's bit length. The encryption key keeps the first half
 * of the digest and the MAC key keeps all of it. The static block runs initDecodeKeys so the four
 * chars decodeString reads are set before it is used.
 */
package o;

import android.widget.ExpandableListView;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class KeyDerivation {
  private static int currentFlag;
  private static int nextFlag;
  private static char decodeKeyA;
  private static char decodeKeyB;
  private static char decodeKeyC;
  private static char decodeKeyD;

  static {
    nextFlag = 1;
    initDecodeKeys();
    // Four bytes 0,0,0,1 written first into every derivation input; changing them changes every
    // derived key.
    VERSION = new byte[] { 0, 0, 0, 1 };
    // Written in place of a length prefix and data when an optional input array is null, so a null
    // array still adds a fixed field to the hashed input.
    ZERO_LENGTH = new byte[] { 0, 0, 0, 0 };
    EMPTY = new byte[] {};
    EMPTY_TAIL = new byte[] {};
    nextFlag = ((currentFlag + 45) % 128);
  }

  private static final byte[] VERSION;
  private static final byte[] ZERO_LENGTH;
  private static final byte[] EMPTY;
  private static final byte[] EMPTY_TAIL;

  /**
   * Derives the encryption key. For a 256-bit key (32 bytes) the input carries the integer 128,
   * the digest is SHA-256, and the first 16 of its 32 bytes become the key; a 512-bit key gives
   * SHA-512 and a 32-byte key. Both byte arrays may be null. An IOException from the stream or a
   * missing digest is rethrown as JOSEException.
   */
  public static SecretKey o_deriveEncryptionKey(SecretKey paramSecretKey, EncryptionMethod paramEncryptionMethod, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
          throws JOSEException
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    try
    {
      localByteArrayOutputStream.write(VERSION);
      byte[] arrayOfByte = paramSecretKey.getEncoded();
      localByteArrayOutputStream.write(arrayOfByte);
      // Bit length of the input key; it picks the digest name ("SHA-" + i) and, halved, is the
      // length field written into the encryption-key input.
      int i = arrayOfByte.length * 8;
      localByteArrayOutputStream.write(ByteUtils.intToBytes(i / 2));
      // The method's string form is part of the hashed input, so one key yields different derived
      // keys for different encryption methods.
      localByteArrayOutputStream.write(paramEncryptionMethod.toString().getBytes(CryptoConstants.CHARSET));
      int j;
      if (paramArrayOfByte1 == null) {
        localByteArrayOutputStream.write(ZERO_LENGTH);
      } else {
        j = nextFlag + 55;
        currentFlag = j % 128;
        // Each array is written with its length first, which keeps the boundary between fields
        // part of the hashed input.
        localByteArrayOutputStream.write(ByteUtils.intToBytes(paramArrayOfByte1.length));
        localByteArrayOutputStream.write(paramArrayOfByte1);
        if (j % 2 != 0) {
          // Deliberately fails with a NullPointerException on an odd counter
          int length = ((Object[]) null).length;
        }
      }

      if (paramArrayOfByte2 == null) {
        localByteArrayOutputStream.write(ZERO_LENGTH);
      } else {
        j = currentFlag + 41;
        nextFlag = j % 128;
        localByteArrayOutputStream.write(ByteUtils.intToBytes(paramArrayOfByte2.length));
        localByteArrayOutputStream.write(paramArrayOfByte2);
        if (j % 2 == 0) {
          // Deliberately fails with a NullPointerException on an even counter
          ((KeyDerivation) null).superHashCode();
        }
      }
      localByteArrayOutputStream.write(EMPTY);
      byte[] arrayOfByte1 = localByteArrayOutputStream.toByteArray();
      MessageDigest messageDigest;
      try
      {
        // Only key lengths that name an available digest work: 256, 384 or 512 bits give SHA-256,
        // SHA-384 or SHA-512, while 128 bits asks for SHA-128 and, if no provider has it, ends in
        // a JOSEException.
        messageDigest = MessageDigest.getInstance("SHA-" + i);
      }
      catch (NoSuchAlgorithmException localNoSuchAlgorithmException2)
      {
        throw new JOSEException(localNoSuchAlgorithmException2.getMessage(), localNoSuchAlgorithmException2);
      }
      byte[] digest = messageDigest.digest(arrayOfByte1);
      // Keeps the leading half of the digest: 16 of 32 bytes for SHA-256, 32 of 64 for SHA-512.
      byte[] arrayOfByte2 = new byte[digest.length / 2];
      System.arraycopy(digest, 0, arrayOfByte2, 0, arrayOfByte2.length);
      // The algorithm name of the returned key comes from decodeString and is interned.
      return new SecretKeySpec(arrayOfByte2,
              decodeString(2 - ExpandableListView.getPackedPositionChild(0L), new char[] {}).intern());
    }
    catch (IOException localIOException)
    {
      throw new JOSEException(localIOException.getMessage(), localIOException);
    }
  }

  /**
   * Derives the MAC key with the same layout as o_deriveEncryptionKey, except that the length
   * field holds the full key bit length and the whole digest is kept. A 256-bit key gives a
   * 32-byte key named "HMACSHA256"; a 384-bit key gives a 48-byte "HMACSHA384" key.
   */
  public static SecretKey o_deriveMacKey(SecretKey paramSecretKey, EncryptionMethod paramEncryptionMethod, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
          throws JOSEException
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    try
    {
      localByteArrayOutputStream.write(VERSION);
      byte[] arrayOfByte = paramSecretKey.getEncoded();
      localByteArrayOutputStream.write(arrayOfByte);
      int i = arrayOfByte.length * 8;
      // Full bit length here, not half, which keeps the MAC-key input different from the
      // encryption-key input for the same key.
      localByteArrayOutputStream.write(ByteUtils.intToBytes(i));
      localByteArrayOutputStream.write(paramEncryptionMethod.toString().getBytes(CryptoConstants.CHARSET));
      if (paramArrayOfByte1 == null) {
        localByteArrayOutputStream.write(ZERO_LENGTH);
      } else {
        nextFlag = ((currentFlag + 105) % 128);
        localByteArrayOutputStream.write(ByteUtils.intToBytes(paramArrayOfByte1.length));
        localByteArrayOutputStream.write(paramArrayOfByte1);
      }

      if (paramArrayOfByte2 == null)
      {
        localByteArrayOutputStream.write(ZERO_LENGTH);
      }
      else
      {
        currentFlag = ((nextFlag + 21) % 128);
        localByteArrayOutputStream.write(ByteUtils.intToBytes(paramArrayOfByte2.length));
        localByteArrayOutputStream.write(paramArrayOfByte2);
      }
      localByteArrayOutputStream.write(EMPTY_TAIL);
      byte[] arrayOfByte1 = localByteArrayOutputStream.toByteArray();
      MessageDigest messageDigest;
      try
      {
        messageDigest = MessageDigest.getInstance("SHA-" + i);
      }
      catch (NoSuchAlgorithmException localNoSuchAlgorithmException2)
      {
        throw new JOSEException(localNoSuchAlgorithmException2.getMessage(), localNoSuchAlgorithmException2);
      }
      byte[] digest = messageDigest.digest(arrayOfByte1);
      return new SecretKeySpec(digest, "HMACSHA" + i);
    }
    catch (IOException localIOException)
    {
      throw new JOSEException(localIOException.getMessage(), localIOException);
    }
  }

  // Decodes packed character pairs with a 16-round TEA-style loop
  private static String decodeString(int paramInt, char[] chars) {
    // The loop index lives in shared static StringDecoderState, so the whole decode holds its
    // lock; without it, two threads would move the same index.
    synchronized (StringDecoderState.LOCK)
    {
      char[] data = new char[chars.length];
      StringDecoderState.index = 0;
      char[] arrayOfChar = new char[2];
      // Chars are taken two at a time, so the input length must be even; each pair goes through 16
      // rounds mixed with the four decodeKey chars and is stored back at the same positions.
      while (StringDecoderState.index < chars.length)
      {
        arrayOfChar[0] = chars[StringDecoderState.index];
        arrayOfChar[1] = chars[(StringDecoderState.index + 1)];
        int i = 58224;
        for (int i1 = 0; i1 < 16; i1++)
        {
          arrayOfChar[1] -= (i + arrayOfChar[0] ^ (arrayOfChar[0] << 4) + decodeKeyB ^ (arrayOfChar[0] >>> 5) + decodeKeyC);
          arrayOfChar[0] -= (i + arrayOfChar[1] ^ (arrayOfChar[1] << 4) + decodeKeyD ^ (arrayOfChar[1] >>> 5) + decodeKeyA);
          i -= 40503;
        }
        data[StringDecoderState.index] = arrayOfChar[0];
        data[(StringDecoderState.index + 1)] = arrayOfChar[1];
        StringDecoderState.index += 2;
      }
      // Only the first paramInt decoded chars form the result, so paramInt must not exceed the
      // input length.
      String str = new String(data, 0, paramInt);
      return str;
    }
  }

  /**
   * Sets the four chars that decodeString mixes into each round; the static block calls it before
   * any decode can run.
   */
  static void initDecodeKeys()
  {
    decodeKeyA = '\u4aae';
    decodeKeyB = '\u9bed';
    decodeKeyC = '\u355e';
    decodeKeyD = '\u6ed2';
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
