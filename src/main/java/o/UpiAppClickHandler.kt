package o

import android.view.View
import com.alralin.commons.upi.UpiApp
import shared.UpiAppClickListener

/** A UPI app row's click: hands the row's app to the list's listener. */
class UpiAppClickHandler(private val listener: UpiAppClickListener, private val app: UpiApp) : View.OnClickListener {
    override fun onClick(view: View?) = listener.onAppClick(app)
}
