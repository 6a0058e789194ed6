/*
 * Returns the app session from the core module singleton each time it is invoked.
 */
package o

object TextViewSupplier : Function0<AppSession> {
  override fun invoke(): AppSession {
    return CoreModule.getInstance().getAppSession()
  }
}
