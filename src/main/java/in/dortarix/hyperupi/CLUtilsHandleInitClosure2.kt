/*
 * Adapts a Runnable to a TimerTask so that java.util.Timer can schedule it.
 */
package `in`.dortarix.hyperupi

import java.util.TimerTask

internal class CLUtilsHandleInitClosure2(private val runnable: Runnable) : TimerTask() {
  override fun run() {
    runnable.run()
  }
}
