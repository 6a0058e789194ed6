/*
 * Wraps an ASN.1 tag and its encoded bytes as a version object that decodes its number only when
 * first read.
 */
package o

class Asn1Version private constructor(
    override val tag: Asn1Tag,
    override val encoded: Asn1Encoded,
    val logger: Asn1Logger
) : Asn1Object() {

    /**
     * Decodes the content as an integer and adds one, so an encoded 0 reads as version 1; the cast
     * throws if the content is not an integer.
     */
    val version: Int by lazy {
        (encoded
            .toAsn1Object(logger) as Asn1Integer)
            .value
            .toInt() + 1
    }

    override fun toString() = "Version $version"

    companion object {
        fun create(
            tag: Asn1Tag,
            encoded: Asn1Encoded,
            logger: Asn1Logger
        ) = Asn1Version(tag, encoded, logger)
    }

}
