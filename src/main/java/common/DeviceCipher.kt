package common

/*
 * The app cipher (DeviceInfoManager's encrypt/decrypt) reached from the device a feature holds.
 * A value the cipher cannot read comes back as null.
 */

fun DeviceInfo.encrypt(value: String): String =
    DeviceInfoManager.getInstance(context).encrypt(value) ?: ""

fun DeviceInfo.decrypt(value: String?): String? =
    if (value.isNullOrEmpty()) null else DeviceInfoManager.getInstance(context).decrypt(value)

/** Text fields (user metadata) are held with the same cipher; unreadable text reads as "". */
fun DeviceInfo.decryptText(value: String?): String = decrypt(value) ?: ""
