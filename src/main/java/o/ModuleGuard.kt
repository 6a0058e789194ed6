package o

/**
 * Checks that a payments module's screens are in the app before a flow of that module starts, so a
 * build without the module fails at once with a clear message instead of at the screen launch.
 */
object ModuleGuard {

    @JvmStatic
    fun requireWallet() = require("wallet", "com.alralin.ui.wallets.WalletLinkActivity")

    @JvmStatic
    fun requirePayLater() = require("pay-later", "com.alralin.ui.paylater.PayLaterActivity")

    @JvmStatic
    fun requireAccounts() = require("UPI accounts", "com.alralin.upi.direct.UpiDirectActivity")

    @JvmStatic
    fun requireCards() = require("cards", "com.alralin.nonui.CardOps")

    private fun require(module: String, entryClass: String) {
        try {
            Class.forName(entryClass, false, ModuleGuard::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            throw IllegalStateException("The $module payments module is not installed", e)
        }
    }
}
