package shared

import com.alralin.commons.upi.UpiApp

/** Receives the UPI app tapped in the chooser's list. */
fun interface UpiAppClickListener {
    fun onAppClick(app: UpiApp)
}
