/*
 * Supplies the config repository by looking it up on ConfigComponent's shared instance on every
 * call.
 */
package o

internal object ConfigRepositorySupplier : () -> ConfigRepository {

    override fun invoke(): ConfigRepository {
        return ConfigComponent.getInstance().configRepository()
    }
}
