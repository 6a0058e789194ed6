/*
 * Builds an encoded message from three parts in order: the value source's bytes, a length prefix,
 * then the content. Subclasses supply value and content. Each derived piece is computed lazily
 * once and then reused, so a later change in the content's size is not reflected in the prefix.
 */
package o

    abstract class EncodedMessage {
        abstract val value: ValueSource

        abstract val content: Content

        // Length octets: short form below 0x80, otherwise a 0x81..0x83 marker followed by one to three big-endian length bytes.
        private val lengthPrefix: ByteArray by lazy {
            when {
                content.size < 0x80 -> byteArrayOf(content.size.toByte())
                content.size <= 0xFF -> {
                    byteArrayOf(0x81.toByte(), content.size.toByte())
                }
                // For example, a 300-byte content (0x12C) falls here and yields 0x82 0x01 0x2C.
                content.size <= 0xFFFF -> {
                    byteArrayOf(
                        0x82.toByte(),
                        (content.size shr 8).toByte(),
                        content.size.toByte()
                    )
                }
                // Content up to 16,777,215 bytes fits in three length bytes; anything larger
                // throws.
                content.size <= 0xFFFFFF -> {
                    byteArrayOf(
                        0x83.toByte(),
                        (content.size shr 16).toByte(),
                        (content.size shr 8).toByte(),
                        content.size.toByte()
                    )
                }
                else -> throw IllegalArgumentException("Length too long")
            }
        }

        /**
         * value.bytes() is called once; every later use shares this array.
         */
        private val valueBytes: ByteArray by lazy {
            value.bytes()
        }

        private val totalLength by lazy { content.size + lengthPrefix.size + valueBytes.size }

        private val contentBuilder: CompositeContent by lazy {
            CompositeContent(
                listOf(
                    contentOf(valueBytes),
                    contentOf(lengthPrefix),
                    content
                )
            )
        }

        /**
         * Returns the same CompositeContent on every call; the first call fixes the value bytes
         * and the prefix.
         */
        fun invoke(): Content = contentBuilder
    }
