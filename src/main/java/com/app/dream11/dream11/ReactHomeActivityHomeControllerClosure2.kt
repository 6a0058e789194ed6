/*
 * Factory that creates a fresh HomeController each time it is invoked.
 */
package com.app.dream11.dream11

import o.HomeController

internal object ReactHomeActivityHomeControllerClosure2 : () -> HomeController {
    override fun invoke(): HomeController = HomeController()
}
