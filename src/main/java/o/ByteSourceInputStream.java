/*
 * InputStream that passes reads, close and feeding to a ByteSource. Single-byte reads go through a
 * one-byte array and then the three-argument read, which is the one call that reaches the source.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

abstract class ByteSourceInputStream extends InputStream
{
	/**
	 * One-byte scratch array used only by read(); it is separate from the array getBuffer returns.
	 */
	protected byte[] buffer;
	private ByteSource<?> source;

	public ByteSourceInputStream(ByteSource<?> src)
	{
		buffer = new byte[1];
		source = src;
	}

	@Override
	public int read () throws IOException
	{
		// Masking turns the signed byte into 0 to 255, so a data byte of 0xFF comes back as 255
		// and is not mistaken for the -1 end-of-stream value.
		if (read(buffer) == -1) return -1;
		else return buffer[0] & 0xFF;
	}

	@Override
	public int read (byte[] buffer) throws IOException
	{
		return read(buffer, 0, buffer.length);
	}

	@Override
	public int read (byte[] buffer, int off, int len) throws IOException
	{
		return source.read(buffer, off, len);
	}

	@Override
	public void close () throws IOException
	{
		source.close();
	}

	public void feed (InputStream in, int size) throws IOException
	{
		source.feed(in, size);
	}

	protected byte[] getBuffer()
	{
		// Returns the source's buffer, not the one-byte scratch field.
		return source.getBuffer();
	}

	public int countPushback (PushbackInputStream stream) throws IOException
	{
		// Always reports 0 pushed-back bytes here, whatever the stream holds.
		return 0;
	}
}
