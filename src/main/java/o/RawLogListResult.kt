/*
 * Models a raw log list fetch as either a failure or a success carrying the list bytes and their
 * signature. Success overrides equality, hashing and text so that they use array contents rather
 * than array identity.
 */
package o

sealed interface RawLogListResult {
    open class Failure : RawLogListResult
    data class Success(val logList: ByteArray, val signature: ByteArray) : RawLogListResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class match is required, so a subclass instance never equals a Success.
            if (javaClass != other?.javaClass) return false

            other as Success

            if (!logList.contentEquals(other.logList)) return false
            if (!signature.contentEquals(other.signature)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = logList.contentHashCode()
            result = 31 * result + signature.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "Success(logList=${logList.contentToString()}, signature=${signature.contentToString()})"
        }
    }
}
