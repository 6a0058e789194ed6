/*
 * Represents an encoded value whose bytes are read as text. The full byte range is decoded once,
 * on first use, with TextEncoding.charset, and decodedText and toString reuse that text.
 */
package o

class PrintableStringValue private constructor(
    override val tag: ValueTag,
    override val encoded: EncodedData
) : EncodedValue() {
    /**
     * Decoding covers byteCount bytes starting at offset zero. It runs on first access, not during
     * construction.
     */
    private val decoded: LazyValue<String> = LazyFactory.create {
        String(
            encoded.bytes(
                0,
                encoded.byteCount()
            ),
            TextEncoding.charset
        )
    }

    // The logger is accepted but not used
    constructor(tag: ValueTag, encoded: EncodedData, logger: ParseLogger) : this(tag, encoded)

    fun decodedText(): String = decoded.value

    override fun toString(): String = "PRINTABLE STRING ${decodedText()}"

    companion object {
        fun create(tag: ValueTag, encoded: EncodedData, logger: ParseLogger): PrintableStringValue =
            PrintableStringValue(tag, encoded, logger)
    }
}
