/*
 * Wraps an IntegerValue, built only through create, forwarding its kind and encoding and reading
 * its BigInteger value lazily, on first use.
 */
package o

import java.math.BigInteger

class SerialNumber private constructor(private val sequence: IntegerValue): EncodedValue() {
    companion object {
        fun create(sequence: IntegerValue): SerialNumber {
            return SerialNumber(sequence)
        }
    }

    override fun kind(): ValueKind = sequence.kind()
    override fun encoding(): ValueEncoding = sequence.encoding()

    val serialNumber: BigInteger by lazy {
        sequence.value()
    }

    /**
     * toByteArray gives two's-complement bytes with a sign byte, so 255 prints as "Serial Number
     * 00 FF".
     */
    override fun toString(): String = "Serial Number " + serialNumber.toByteArray().toHexString().uppercase().
                                                                                chunked(2).
                                                                                joinToString(" ")
}
