package o

/** The server-signed PhonePe availability request: Base64 body and its checksum. */
data class PhonePeRequest(val data: String, val checksum: String)
