/*
 * Indexes a ZIP file so single entries can be opened as AssetFileDescriptor slices of that file.
 * The constructor reads the end record from the file's tail and maps the central directory. For
 * each directory entry, it then follows the local header to find where the entry's data starts.
 * Only entries with a resolved data offset are indexed by name, and only stored entries can be
 * opened.
 */
package o;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;

public class ZipArchive
{
  /**
   * One indexed entry: its compression method, header location, size and resolved data start
   * within the same archive file.
   */
  public static final class Entry
  {
    public int method;
    public long localHeaderOffset;
    public long compressedSize;
    /**
     * A value of -1 means the local header could not be read; parseCentralDirectory indexes no
     * entry left in that state.
     */
    public long dataOffset = -1L;
    public final File file;

    public Entry(File file)
    {
      this.file = file;
    }

    /**
     * The buffer must be 30 bytes, the fixed local-header size, and little-endian; otherwise the
     * getShort offsets are read wrongly. Read failures are printed and leave dataOffset unchanged.
     */
    public void readDataOffset(RandomAccessFile in, ByteBuffer buffer)
      throws IOException
    {
      long offset = localHeaderOffset;
      try
      {
        in.seek(offset);
        in.readFully(buffer.array());
        if (buffer.getInt(0) != 0x04034b50)
        {
          throw new IOException();
        }
        short nameLength = buffer.getShort(26);
        short extraLength = buffer.getShort(28);
        int skip = nameLength & 0xFFFF;
        // Data follows the fixed header, the name and the extra field. For example, a header at
        // 100 with an 8-byte name and 4 extra bytes gives 100 + 30 + 4 + 8 = 142.
        dataOffset = offset + 30 + (extraLength & 0xFFFF) + skip;
      }
      catch (FileNotFoundException fnf)
      {
        fnf.printStackTrace();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }

    public long getDataOffset()
    {
      return dataOffset;
    }

    /**
     * Only method 0, stored data, can be exposed as a raw byte range. Compressed entries, and
     * stored ones whose file fails to open, return null.
     */
    public AssetFileDescriptor openDescriptor()
    {
      if (method == 0)
      {
        try
        {
          ParcelFileDescriptor parcelFd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
          return new AssetFileDescriptor(parcelFd, getDataOffset(), compressedSize);
        }
        catch (FileNotFoundException e)
        {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Swaps byte order so a big-endian readInt yields the little-endian value: 0x11223344 becomes
   * 0x44332211.
   */
  private static int reverseBytes(int i)
  {
    int byte3 = ((i & 0xFF) << 24);
    int byte2 = ((i & 0xFF00) << 8);
    int byte1 = ((i & 0xFF0000) >>> 8);
    int byte0 = ((i >>> 24) & 0xFF);
    return byte3 + byte2 + byte1 + byte0;
  }

  private HashMap<String, Entry> entries;

  public ZipArchive(String zipFileName)
    throws IOException
  {
    entries = new HashMap();
    ByteBuffer intBuffer = ByteBuffer.allocate(4);
    parseCentralDirectory(zipFileName);
  }

  public AssetFileDescriptor openFileDescriptor(String filename)
  {
    Entry entry = entries.get(filename);
    return entry != null ? entry.openDescriptor() : null;
  }

  private static int readLittleEndianInt(RandomAccessFile in)
    throws EOFException, IOException
  {
    return reverseBytes(in.readInt());
  }

  void parseCentralDirectory(String filename)
    throws IOException
  {
    File file = new File(filename);
    RandomAccessFile in = new RandomAccessFile(file, "r");
    try
    {
    long len = in.length();
    // The end record is 22 bytes and can be followed by a comment of up to 65535 bytes, so 22 +
    // 65535 = 65557 tail bytes are enough to contain it.
    int readAmount = 65557;
    if (len < 22)
    {
      throw new IOException();
    }
    if (readAmount > len)
    {
      readAmount = (int) len;
    }
    in.seek(0);
    // The archive must begin with a local file header. Any other start, including an end record at
    // offset 0, is rejected.
    int val = readLittleEndianInt(in);
    if (val == 0x06054b50)
    {
      throw new IOException();
    }
    else if (val != 0x04034b50)
    {
      throw new IOException();
    }
    in.seek(len - readAmount);
    ByteBuffer bb = ByteBuffer.allocate(readAmount);
    byte[] bytes = bb.array();
    in.readFully(bytes);
    bb.order(ByteOrder.LITTLE_ENDIAN);
    // Scan backwards for the end of central directory record
    int i;
    // The search runs backwards from the last position where a full 22-byte record fits, and
    // checks the cheap first byte before the full four-byte signature.
    for (i = bytes.length - 22; i >= 0; i--)
    {
      if (bytes[i] != 0x50)
      {
        continue;
      }
      if (bb.getInt(i) == 0x06054b50)
      {
        break;
      }
    }
    // The entry count read here bounds the directory loop; the size and offset choose the region
    // to map and must lie inside the file.
    int pastEnd = bb.getShort(i + 8);
    long dirSize = (long) bb.getInt(i + 12) & 0xffffffffL;
    long dirOffset = (long) bb.getInt(i + 16) & 0xffffffffL;
    if ((dirSize + dirOffset) > len)
    {
      throw new IOException();
    }
    if (pastEnd == 0)
    {
      throw new IOException();
    }
    MappedByteBuffer dir = in.getChannel().map(FileChannel.MapMode.READ_ONLY, dirOffset, dirSize);
    dir.order(ByteOrder.LITTLE_ENDIAN);
    int pos = 0;
    byte[] nameBytes = new byte[65535];
    final ByteBuffer headLengthBuf = ByteBuffer.allocate(30);
    headLengthBuf.order(ByteOrder.LITTLE_ENDIAN);
    for (i = 0; i < pastEnd; i++)
    {
      int entryHead = dir.getInt(pos);
      if (entryHead != 0x02014b50)
      {
        throw new IOException();
      }
      int nameLength = dir.getShort(pos + 28) & 0xffff;
      int extraLength = dir.getShort(pos + 30) & 0xffff;
      int commentLength = dir.getShort(pos + 32) & 0xffff;
      // Absolute reads are used for every field, so moving the position here only serves the bulk
      // name copy, which starts after the 46-byte fixed header.
      dir.position(pos + 46);
      dir.get(nameBytes, 0, nameLength);
      dir.position(0);
      String entryname = new String(nameBytes, 0, nameLength);
      Entry entry = new Entry(file);
      entry.method = dir.getShort(pos + 10) & 0xffff;
      dir.getInt(pos + 12);
      dir.getLong(pos + 16);
      dir.getLong(pos + 20);
      // The size keeps the low 32 bits of the eight bytes read at offset 24 of the directory
      // record.
      entry.compressedSize = (dir.getLong(pos + 24) & 0xffffffffL);
      entry.localHeaderOffset = ((long) dir.getInt(pos + 42) & 0xffffffffL);
      headLengthBuf.clear();
      entry.readDataOffset(in, headLengthBuf);
      // Entries whose local header failed to read keep offset -1 and are left out of the index.
      if (entry.getDataOffset() >= 0)
      {
        entries.put(entryname, entry);
      }
      // Moves to the next record. For example, a 10-byte name with no extra field or comment
      // advances pos by 56.
      pos += 46 + nameLength + extraLength + commentLength;
    }
    }
    finally
    {
      in.close();
    }
  }
}
