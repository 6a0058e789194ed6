/*
 * Holds mock experiment variables for automator and perf builds. fetchMock loads them
 * asynchronously, setConfig replaces them directly, and the getters read whichever value was set
 * last.
 */
package o

import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MockConfig {

  private var config: ExperimentVariables? = null

  // The class whose canonical name is used is resolved at runtime
  @JvmStatic
  val holder by lazy {
    val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
    val fraction = TypedValue.complexToFraction(0, 0f, 0f)
    // Sign of the fraction as -1, 0 or 1, subtracted from the resolver's second argument.
    val fractionSign = if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1
    val scrollBarChar = ViewConfiguration.getScrollBarSize().shr(8).toChar()
    val c = ClassResolver.resolve(measureSpec, 18 - fractionSign, scrollBarChar) as Class<*>
    val canonicalName: String = c.canonicalName

    CanonicalNameHolder(canonicalName)
  }

  @JvmStatic
  fun setConfig(config: ExperimentVariables?) {
    this.config = config
  }

  @JvmStatic
  fun fetchMock(deviceId: String) {
    if (BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) {
      MockApi().fetch(deviceId).enqueue(object : Callback<ExperimentVariables> {
        override fun onResponse(call: Call<ExperimentVariables>, response: Response<ExperimentVariables>) {
          if (response.isSuccessful) {
            // A successful response with an empty body sets config to null.
            config = response.body()
          }
        }

        override fun onFailure(call: Call<ExperimentVariables>, t: Throwable) {
          // First use of holder here runs its lazy initializer.
          holder.log("Sendbird mock response fetching failed")
        }
      })
    }
  }

  @JvmStatic
  fun getVariable(key: String): MockVariable? = config!!.getRequired(key)
  @JvmStatic
  fun findVariable(key: String): ExperimentVariables? = config?.find(key)

  @JvmStatic
  fun requireVariable(key: String): ExperimentVariables? = config!!.find(key)
}
