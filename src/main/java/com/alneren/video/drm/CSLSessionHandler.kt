package com.alneren.video.drm

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import common.LoggerProvider
import common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class CSLSessionHandler(val userId: String, val videoSource: VideoSource, private val playerView: PlayerView) {

    private enum class REQ_TYPE {
        POST,
        PUT,
        DELETE
    }

    private val sessionIdKey = "SESSION_ID_KEY"
    private val logger = LoggerProvider.getInstance().getLogger()
    private val tag = this::class.java.simpleName
    private val client = OkHttpClient()
    private val appContext = playerView.context.applicationContext
    val prefs: SharedPreferences = appContext.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE)
    // this handler's own polling, to tell it from a newer handler's
    private var ownPollingJob: Job? = null

    companion object {
        // shared by all handlers, so a new handler stops the previous polling
        @Volatile
        private var pollingJob: Job? = null
    }

    init {
        //check for a session id present in shared preference.
        val sessionId = prefs.getString(sessionIdKey, null)
        // The stored id is removed synchronously with commit so the removal lands before the new
        // id is written asynchronously below.
        if (sessionId != null) {
            //remove the session id from shared pref.
            prefs.edit().remove(sessionIdKey).commit()
            if (sessionId.isNotEmpty()) {
                // A stored id that differs from the current session is ended on the server, while
                // an empty one is only dropped. This must run before initTtlPolling, because
                // deleteSession cancels the shared pollingJob.
                if (sessionId != videoSource.getSessionDetails()?.sessionId) {
                    //end the session id from shared preference.
                    deleteSession(sessionId, false)
                }
            }
        }

        //now check if its a new session call do the new session handling.
        videoSource.getSessionDetails()?.let { sessionDetails ->
            //init the polling.
            initTtlPolling(sessionDetails.ttl, sessionDetails.sessionId)

            GlobalScope.launch(Dispatchers.IO) {
                //insert session id to shared pref for future reference.
                prefs.edit().putString(sessionIdKey, sessionDetails.sessionId).apply()
            }
        }
    }

    //init polling to call put request and extend the session id.
    private fun initTtlPolling(ttl: Int, sessionId: String) {
        // Only one poll loop runs across all handlers, so any earlier loop is stopped before this
        // one starts.
        pollingJob?.cancel()
        pollingJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                var failureCount = 3
                while (true) {
                    //wait before the next extension.
                    delay((if (ttl / 3 >= 0) ttl / 3 else ttl) * 1000L)

                    val obj = JSONObject()
                    obj.put("userId", userId)
                    obj.put("sessionId", sessionId)
                    // A network failure counts as one more code (-1), so the next tick extends again.
                    val ret = try { request(obj, REQ_TYPE.PUT) } catch (ex: IOException) { logger.logError(); -1 }
                    // Only a 200 resets the count and only a 460 lowers it, so other codes neither
                    // count toward nor clear failures.
                    if (ret == 200) {
                        failureCount = 3
                        logger.log(tag, "session extended for session id $sessionId")
                    } else if (ret == 460) {
                        failureCount--
                    }

                    //after three 460 responses in a row the session is treated as invalid.
                    if (failureCount <= 0) {
                        sendInvalidSession()
                        // The delete runs in its own coroutine, so cancelling this polling job
                        // inside deleteSession does not stop it.
                        deleteSession(sessionId, true)
                        break
                    }
                }
            } catch (ex: Exception) {
                logger.logError()
            }
        }
        ownPollingJob = pollingJob
    }

    //method to delete existing session.
    private fun deleteSession(sessionId: String, deleteSessionKey: Boolean) {
        // A handler ending its own session after a newer handler replaced its polling leaves the
        // newer polling and stored id alone.
        val replaced = deleteSessionKey && pollingJob !== ownPollingJob
        if (!replaced) {
            pollingJob?.cancel()
            pollingJob = null
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val obj = JSONObject()
                obj.put("userId", userId)
                obj.put("sessionId", sessionId)
                val ret = request(obj, REQ_TYPE.DELETE)
                logger.log(tag, "reponse from delete session id $ret")
                if (deleteSessionKey && !replaced) {
                    prefs.edit().remove(sessionIdKey).apply()
                }
            } catch (ex: Exception) {
                logger.logError()
            }
        }
    }

    private fun sendInvalidSession() {
        val error = mapOf(
            "errorCode" to "INVALID_SESSION",
            "retryType" to "CSL_DEFAULT_RETRY_ERROR",
            "errorMessage" to appContext.getString(R.string.invalid_session))
        // The polling runs on an IO thread, so the event is posted to the main thread.
        Handler(Looper.getMainLooper()).post {
            playerView.sendEvent("onError", error)
        }
    }

    fun endSession() {
        videoSource.getSessionDetails()?.let { sessionDetails ->
            deleteSession(sessionDetails.sessionId, true)
        }
    }

    private fun request(obj: JSONObject, type: REQ_TYPE): Int {
        //adding site type and app name if available
        videoSource.getExtraData()["siteType"]?.let {
            obj.put("siteType", it)
        }
        videoSource.getExtraData()["appName"]?.let {
            obj.put("appName", it)
        }
        logger.log(tag, "inter trust req$obj")
        val body: RequestBody =
            obj.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // All three verbs go to the same url, and only the HTTP method tells them apart.
        val url = "${videoSource.getSessionDetails()?.baseUrl}/sessionmanagement/sessions/"
        val request = when (type) {
            REQ_TYPE.POST -> {
                Request.Builder()
                    .url(url)
                    .post(body)
                    .build()
            }
            REQ_TYPE.PUT -> {
                Request.Builder()
                    .url(url)
                    .put(body)
                    .build()
            }
            REQ_TYPE.DELETE -> {
                Request.Builder()
                    .url(url)
                    .delete(body)
                    .build()
            }
        }

        // This blocks, so callers invoke it only from IO coroutines, and network exceptions reach
        // their catch blocks.
        val response: Response = client.newCall(request).execute()
        val statusCode = response.code
        // Only the status code is read, so the response is closed at once to free the connection.
        response.close()
        logger.log(tag, "response inter trust $statusCode")
        return statusCode
    }
}
