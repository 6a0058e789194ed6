package common

import o.ApplicationHolder

/** Integer resources (limits such as a name's character count) read from the app's resources. */
object IntegerResources {
    @JvmStatic
    fun getInteger(resId: Int): Int = ApplicationHolder.getApplication().resources.getInteger(resId)
}
