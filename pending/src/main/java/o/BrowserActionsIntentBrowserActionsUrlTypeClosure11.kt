/*
 * Supplies the shared GraphQL interface from CustomTabsIntent when invoked.
 */
package o

object BrowserActionsIntentBrowserActionsUrlTypeClosure11 : () -> GraphQlInterface {
    override fun invoke(): GraphQlInterface {
        return CustomTabsIntent.provideGraphQlInterface()
    }
}
