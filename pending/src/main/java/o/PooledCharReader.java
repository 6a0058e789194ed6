/*
 * Specialises EntryReader so that the processor it creates is a HeaderProcessor. That processor is
 * built from the shared char buffer, the entry header's cursor position and size, and 12 bytes
 * read from the underlying source.
 */
package o;

import java.io.IOException;

class PooledCharReader extends EntryReader {

  /**
   * Java evaluates arguments left to right, so the cursor position and size are read from the
   * header before the 12 bytes are consumed. Each call consumes another 12 bytes.
   */
  protected HeaderProcessor createResult(EntryHeader pdfDocument, char[] stringBuffer, boolean ownsKeyForTextCursorRestore) throws IOException {
    final long cursorPos = pdfDocument.getCursorPos();
    final long size = pdfDocument.getSize();
    return new HeaderProcessor(stringBuffer, cursorPos, size, createBuffer(), ownsKeyForTextCursorRestore);
  }

  public PooledCharReader(EntrySource pdfEngine, EntryHeader pdfDocument, char[] stringBuffer, int pageProposal, boolean ownsKeyForTextCursorRestore) throws IOException {
    super(pdfEngine, pdfDocument, stringBuffer, pageProposal, ownsKeyForTextCursorRestore);
  }

  @Override
  protected EntryProcessor initProcessor(EntryHeader pdfDocument, char[] stringBuffer, boolean ownsKeyForTextCursorRestore) throws IOException {
    return this.createResult(pdfDocument, stringBuffer, ownsKeyForTextCursorRestore);
  }

  // Fills a 12-byte buffer from the underlying source.
  private byte[] createBuffer() throws IOException {
    byte[] buffer = new byte[12];
    super.readBytes(buffer);
    return buffer;
  }
}
