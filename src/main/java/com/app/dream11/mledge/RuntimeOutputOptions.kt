package com.app.dream11.mledge

/*
 Represents a output object to run the inference
*/
data class RuntimeOutputOptions(
    val dims: LongArray,             // dimension of output
    val data : java.io.Serializable,
    val type: String
) : java.io.Serializable {

    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RuntimeOutputOptions

        // Checks dims by content, because two output objects with the same shape must be equal
        // even when their arrays are separate.
        if (!dims.contentEquals(other.dims)) return false
        if (data != other.data) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is built from the same three fields as equals, so equal outputs always hash
        // alike.
        var result = dims.contentHashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
