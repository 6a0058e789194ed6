/*
 * Function object that takes no input and always returns 4.
 */
package com.alralin.ui.paylater

internal object PayLaterVerifyInputFragmentOtpLengthClosure2 : () -> Int {
    override fun invoke(): Int = 4
}
