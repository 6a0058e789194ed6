package shared

import android.view.View
import com.alralin.ui.card.AddCardFragment

/**
 * Focus listener of the add-card screen's card-number field: forwards focus changes to the screen.
 */
class TokenContentsLambda0(private val fragment: AddCardFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        fragment.onCardNumberFocusChanged(hasFocus)
    }
}
