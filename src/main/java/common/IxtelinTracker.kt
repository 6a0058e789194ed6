package common

import io.reactivex.Observable
import android.app.Application
import android.os.Bundle
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import com.ixtelin.androidsdk.core.IxtelinSDK
import com.ixtelin.androidsdk.core.Attributes
import org.json.JSONObject
import o.UiListener

class IxtelinTracker(
    application: Application,
    uiListener: UiListener,
    device: EncryptionKey
) : BaseTracker(application, uiListener, device) {

    private var userId: String = ""
    private val platform = "platform"

    override fun onEvent(event: NewEvents): Boolean {
        try {
            val bundle = BundleConverter.toBundle(event.propertiesMap, Bundle())
            val attributes = JSONObject()
            val ixtelinAttributes = Attributes()
            bundle?.let {
                for (key in bundle.keySet()) {
                    attributes.put(key, JSONObject.wrap(bundle[key]))
                }
            }

            ixtelinAttributes.putAttributes(attributes);
            IxtelinSDK.logClientEvent(event.eventName, ixtelinAttributes)
        } catch (e: Exception) {
            ErrorLogger.logError(e.message)
        }
        return true;
    }

    override fun onScreenChanged(screenName: String) {
    }

    override fun onSetAttribute(key: AppConstants.EventKeys, value: Any) {
    }

    override fun onGetKey(keys: AppConstants.EventKeys): Any? {
        return null;
    }

    override fun onAuthResponse(authResponse: AuthResponse) {
    }

    override fun onInitialize() {
        try {
            IxtelinSDK.initialize(decode(byteArrayOf(), true, intArrayOf()), context);
        } catch (e: Throwable) {
            ErrorLogger.logThrowable(e)
        }
    }
    private val lock = Any();

    // Decodes obfuscated string data held in the storage table
    private fun decode(
        flag: ByteArray?, doReverse: Boolean,
        keys: IntArray,
    ): String {
        synchronized(lock)
        {
            val length = keys[0];
            val shiftByte = keys[1];
            val modValue = keys[2];
            val slideValue = keys[3];
            var encodedText = storage.copyOfRange(
                length,
                length + shiftByte
            )
            // Undo the shift encoding if flags are provided
            if (flag != null) {
                val reversedFlag = CharArray(shiftByte) // Buffer for the restored chars
                var carry = 0
                for (i in 0 until shiftByte) {
                    val digit = flag[i].toInt() // Get each flag byte
                    val rotatedChar = if (digit == 1) {
                        // Shift left and add 1 for a set flag, minus the previous char
                        ((encodedText[i].code shl 1) + 1 - carry).toChar()
                    } else {
                        // Shift left for any other flag, minus the previous char
                        ((encodedText[i].code shl 1) - carry).toChar()
                    }
                    reversedFlag[i] = rotatedChar // Store the restored char
                    carry = reversedFlag[i].code // Update carry for the next char
                }
                encodedText = reversedFlag // Use the restored text
            }

            if (slideValue > 0) {
                // Rotate: move the first `slideValue` characters to the end
                val rotated = encodedText.copyOf(shiftByte)
                val split = shiftByte - slideValue
                System.arraycopy(
                    rotated,
                    0,
                    encodedText,
                    split,
                    slideValue
                )
                System.arraycopy(
                    rotated,
                    slideValue,
                    encodedText,
                    0,
                    split
                )
            }
            if (doReverse) {
                val reversedText = CharArray(shiftByte) // Buffer to hold reversed text
                for (i in 0 until shiftByte) {
                    reversedText[i] =
                        encodedText[shiftByte - i - 1] // Reverse the characters
                }
                encodedText = reversedText // Use the reversed text
            }
            if (modValue > 0) {
                // Reverse the character shift by subtracting the mod value
                for (i in 0 until shiftByte) {
                    encodedText[i] = (encodedText[i].code - keys[2]).toChar()
                }
            }
            return String(encodedText).intern()
        }
    }

    private val decodeLock = Any();
    companion object {
        private val storage: CharArray = charArrayOf()
    }

    private val decodeTable: CharArray = charArrayOf()

    // Decodes obfuscated string data by looking up indices in the decode table
    private fun decodeChars(
        codePoints: IntArray?, shiftedBy: Int, byteArray: ByteArray?,
        charArray: CharArray?
    ): String {
        synchronized(decodeLock) {
            if (useBytes) {
                // Read the bytes back to front, add the offset and map each through the table
                return String(byteArray!!.size.let {
                    CharArray(it) { index ->
                        (decodeTable[byteArray!![byteArray.size - 1 - index] + shiftedBy].code - 293).toChar()
                    }
                })
            } else if (useChars) {
                // Read the chars back to front, subtract the offset and map each through the table
                return String(charArray!!.size.let {
                    CharArray(it) { i ->
                        (decodeTable[charArray!![charArray.size - 1 - i].code - shiftedBy].code - 293).toChar()
                    }
                })
            } else {
                // Read the code points back to front, subtract the offset and map each through the table
                return String(codePoints!!.size.let {
                    CharArray(it) { k ->
                        (decodeTable[codePoints!![codePoints.size - 1 - k] - shiftedBy].code - 293).toChar()
                    }
                })
            }

        }
    }

    override fun <T : Any> observe(): Observable<T>? {
        return null;
    }

    override fun onUserStateChanged(userState: UserState) {
        launchBlock {
            userId = userState.userId().toString()
            val bundle = BundleConverter.toBundle(userState.propertiesMap(), Bundle())
            val attributes = JSONObject()

            val ixtelinAttributes = Attributes()
            bundle?.let {
                for (key in bundle.keySet()) {
                    attributes.put(key, JSONObject.wrap(bundle[key]))
                }
                attributes.put(platform, decodeChars(null, 0x7f, byteArrayOf(), null).intern())
            }

            ixtelinAttributes.putAttributes(attributes);
            IxtelinSDK.setUserCustomInfo(ixtelinAttributes)
            IxtelinSDK.setUserIdentifier(userId);

        }
    }

    private val useBytes  = true
    private val useChars = true;


}
