package com.app.dream11.mledge

/*
 Represents a input to run the inference
*/
data class RuntimeIOOptions(
  val dims: LongArray,               // dimension of input
  val data : java.io.Serializable,
  val type: Int
) : java.io.Serializable {

  // Arrays are compared and hashed by content
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Kotlin's generated equals would compare the LongArray by reference, so two inputs with equal
    // dims would differ.
    if (javaClass != other?.javaClass) return false

    other as RuntimeIOOptions

    if (!dims.contentEquals(other.dims)) return false
    if (data != other.data) return false
    return type == other.type
  }

  override fun hashCode(): Int {
    // The hash must follow the content-based equals, so dims are hashed by content too.
    var result = dims.contentHashCode()
    result = 31 * result + data.hashCode()
    result = 31 * result + type
    return result
  }
}
