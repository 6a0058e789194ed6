package o

/**
 * Sequence or set of [Asn1Element]s. Both kinds are handled alike and parsed into this class.
 */
class ItemCount(
    private val tag: Asn1Tag,
    private val encoded: EncodedBytes,
    private val logger: ParseLogger
) : Asn1Element() {

    // Parses the contained elements one after another from the encoded bytes.
    private val lazyItems = lazy {
        // Elements are read back to back until the bytes run out.
        val res = mutableListOf<Asn1Element>()
        var pos = 0
        while (pos < encoded().size()) {
            // The remaining bytes are sliced from pos, so the header is always read at the start
            // of the next element.
            val node = encoded().slice(pos, encoded().size())
            val header = ElementParser.readHeader(node, logger())
            // Each element gets exactly its own bytes. For example, a first element of total
            // length 5 at pos 0 takes bytes 0 to 5, and the next starts at 5.
            val element = ElementParser.parseElement(
                node.slice(0, header.totalLength()),
                logger()
            )
            res += element
            // A total length of zero would never advance pos, so the loop relies on the header
            // always covering at least the header itself.
            pos += header.totalLength()
        }
        res
    }

    override fun tag(): Asn1Tag = tag

    override fun encoded(): EncodedBytes = encoded

    fun logger(): ParseLogger = logger

    /**
     * Get a list of elements that this collection contains. Evaluates the underlying [EncodedBytes]
     * only the first time.
     * @return a list of parsed [Asn1Element]s
     */
    fun items(): List<Asn1Element> {
        return lazyItems.value
    }

    override fun toString(): String {
        // Tag number 16 marks a sequence; every other tag is printed as a set.
        val type = if (tag().hasNumber(16)) "SEQUENCE" else "SET"
        return "$type (${items().size} elem)" +
                TextIndent.indentLines(
                    items().joinToString(separator = "\n", prefix = "\n", transform = ItemToStringTransform),
                    "  "
                )
    }

    /**
     * Equality is defined as the tag, the encoded bytes and the logger being equal.
     */
    override fun equals(other: Any?): Boolean {
        // Compare references.
        if (this === other) {
            return true
        }

        // Check instance.
        if (other !is ItemCount) {
            return false
        }
        // The cast and the not-null assertion cannot fail after the instance check above.
        val that = other as ItemCount?

        // Compare tag.
        if (tag != that!!.tag) {
            return false
        }

        // Compare encoded bytes.
        if (encoded != that.encoded) {
            return false
        }

        // Compare loggers.
        return (logger == that.logger)
    }

    /**
     * Uses the same three fields as equals, so equal collections hash alike.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + encoded.hashCode()
        result = 31 * result + logger.hashCode()
        return result
    }

    companion object {

        /**
         * Create a new collection from its encoded bytes.
         * @param encoded the value of the collection as [EncodedBytes]
         */
        fun create(
            tag: Asn1Tag,
            encoded: EncodedBytes,
            logger: ParseLogger
        ): ItemCount {
            return ItemCount(tag, encoded, logger)
        }

        /**
         * Create a new collection from a list of elements.
         */
        fun fromList(
            tag: Asn1Tag,
            values: List<Asn1Element>,
            logger: ParseLogger
        ): ItemCount {
            // Concatenates the encodings of the elements in list order, so items() parses them
            // back in that order.
            val encoded = EncodedBytesFactory.concat(
                values.map { it.invoke() }
            )
            return ItemCount(
                tag,
                encoded,
                logger
            )
        }
    }
}
