package common

/** App-supplied metadata (a number and a text) that the device info reports. */
object CustomMetadata {
    private var number = 0
    private var text: String? = ""

    @JvmStatic
    fun set(number: Int, text: String?) {
        this.number = number
        this.text = text
    }

    @JvmStatic
    fun getNumber(): Int = number

    @JvmStatic
    fun getText(): String? = text
}
