package util

import androidx.databinding.ObservableField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutineAsyncTask<Params, Progress, Result> {
    lateinit var scope:CoroutineScope
    val loading = ObservableField(true)

    fun execute(params: Params) {
        onPreExecute(params)

        // A new scope is created on every call. doInBackground runs on the IO dispatcher, off
        // the main thread.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        loading.set(true)

        scope.launch {
            val result = withContext(Dispatchers.IO) { doInBackground(params) }
            // onResult runs on the scope's Main dispatcher, so it may touch views directly.
            onResult(result)
            loading.set(false)
        }
    }

     /**
      * If execute has not run yet, reading scope throws, and the exception is printed.
      */
     fun cancel() {
        try {
            scope.cancel()
            // After cancel, isActive is false, so loading becomes false.
            loading.set(scope.isActive)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    open fun onPreExecute(params: Params) {}

    open fun onResult(result: Result) {}

    open fun onProgressUpdate(progress: Progress) {}

    abstract fun doInBackground(params:Params):Result

    protected  fun publishProgress(progress: Progress){
        // Once the scope is cancelled, this launch does not run onProgressUpdate.
        this.scope.launch {
            onProgressUpdate(progress)
        }
    }

}
