package shared

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Calendar

/**
 * Watches an "MM/YY" expiry field: inserts the slash after the month, and reports month and
 * (four-digit) year on every change. [isValid] is true for a real month that has not passed yet.
 */
abstract class ExpiryDateWatcher(private val editText: EditText) : TextWatcher {

    private var valid = false
    private var formatting = false

    abstract fun onExpiryChanged(month: Int, year: Int)

    fun isValid() = valid

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val digits = s.filter { it.isDigit() }.take(4).toString()
        val formatted = if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
        if (formatted != s.toString()) {
            formatting = true
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            formatting = false
        }
        val month = digits.take(2).toIntOrNull() ?: 0
        val year = if (digits.length == 4) 2000 + digits.substring(2).toInt() else 0
        valid = digits.length == 4 && month in 1..12 && !isPast(month, year)
        onExpiryChanged(month, year)
    }

    private fun isPast(month: Int, year: Int): Boolean {
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        val thisMonth = now.get(Calendar.MONTH) + 1
        return year < thisYear || (year == thisYear && month < thisMonth)
    }
}
