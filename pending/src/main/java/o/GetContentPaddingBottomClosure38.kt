/*
 * Supplies a ProvidedService by delegating each call to ServiceLocator.provideService().
 */
package o

object GetContentPaddingBottomClosure38 : () -> ProvidedService {

    override fun invoke(): ProvidedService {
        return ServiceLocator.provideService()
    }
}
