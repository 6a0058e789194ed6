/*
 * Forwards each click on its view to castKey, passing the fragment given at construction.
 */
package o

import android.view.View
import com.alralin.ui.paylater.PayLaterCredentialInputFragment

class PayLaterCredentialClickListener(private val fragment: PayLaterCredentialInputFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        PayLaterCredentialInputFragment.castKey(fragment)
    }
}
