package com.alralin.nonui

/**
 * Checks a card number (digits only): its Luhn checksum, and whether it is an American Express
 * card.
 */
class CardValidator(private val cardNumber: String) {

    /** True when the number is all digits and passes the Luhn (mod 10) check. */
    val isValidCardNumber: Boolean
        get() {
            if (cardNumber.isEmpty() || !cardNumber.all { it.isDigit() }) return false
            var sum = 0
            // From the rightmost digit, every second digit is doubled; a doubled value over 9
            // counts as the sum of its digits (value - 9).
            cardNumber.reversed().forEachIndexed { index, c ->
                var digit = c - '0'
                if (index % 2 == 1) {
                    digit *= 2
                    if (digit > 9) digit -= 9
                }
                sum += digit
            }
            return sum % 10 == 0
        }

    companion object {
        /** American Express numbers start with 34 or 37. */
        @JvmStatic
        fun isAmexCard(cardNumber: String): Boolean =
            cardNumber.startsWith("34") || cardNumber.startsWith("37")
    }
}
