package shared

/**
 * Arguments of the card-flow screens.
 */
object CardRoutes {

    /** cardFlow 1 adds the card only, 2 adds and pays; requestCode is the bank page's request code. */
    data class AddCardArguments(
        val cardFlow: Int,
        val base64Request: String,
        val checksum: String,
        val requestCode: Int?
    )
}
