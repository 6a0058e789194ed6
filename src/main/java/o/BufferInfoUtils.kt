/*
 * Reports whether a codec buffer's flags include the end-of-stream bit.
 */
package o

import android.media.MediaCodec

object BufferInfoUtils {
    @JvmStatic
    fun isEndOfStream(info: MediaCodec.BufferInfo): Boolean {
        return info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
    }
}
