/*
 * Turns an action's result into the callback string, and maps a null result to null; for example,
 * "true" gives getCallbackStringWithResult(callback, "true").
 */
package `in`.dortarix.hyperupi

internal class CLUtilsPerformActionClosure(
  private val clUtils: CLUtils,
  private val callback: String?
) : (String?) -> String? {
  override fun invoke(it: String?): String? {
    return it?.let { clUtils.getCallbackStringWithResult(callback, it) }
  }
}
