/*
 * Returns the panel state from the core module singleton on every invocation, without caching.
 */
package o

object PanelStateSupplier : Function0<PanelState> {
  override fun invoke(): PanelState {
    return CoreModule.getInstance().getPanelState()
  }
}
