/*
 * Bridges a SQLite helper into React Native: openDB creates the helper, executeDBQuerySync and
 * executeDBQueryAsync run lists of SQL strings through it, and closeDB and deleteDB act on it.
 * openDB must run first, because the other calls read the lateinit helper and otherwise fail into
 * their catch blocks. Failures are reported through ErrorReporter and turned into false, an empty
 * map or a rejected promise.
 */
package com.app.dream11.react

import com.garmeza.react.InstabugCustomTrace
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import java.io.Serializable
import java.util.concurrent.Executors
import o.DbTrace
import com.app.dream11.mledge.ErrorReporter
import com.facebook.react.module.annotations.ReactModule
import o.SQLiteDBHelper
import o.convert

@ReactModule(name = SQLiteDBModuleImpl.NAME)
class SQLiteDBModuleImpl(context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context), LifecycleEventListener {
  private external fun nativeInstall(jsContextPointer: Long)
  private lateinit var sqLiteDBHelper: SQLiteDBHelper
  /**
   * A single worker thread, so async query batches run one at a time in the order they were
   * submitted.
   */
  private val executor = Executors.newSingleThreadExecutor()

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun installJSIModule(): Boolean {
    val holder = reactApplicationContext.javaScriptContextHolder
    // A zero pointer means no JavaScript runtime is available yet, so nothing is installed and
    // false is returned.
    if (holder.get() != 0L) {
      nativeInstall(holder.get())
      return true
    }
    return false
  }

  /**
   * Each lifecycle callback only reports an exception named after the event and does not touch the
   * database.
   */
  override fun onHostResume() {
    ErrorReporter.report(InHouseSQLiteDBException("onHostResume"))
  }

  override fun onHostPause() {
    ErrorReporter.report(InHouseSQLiteDBException("onHostPause"))
  }

  override fun onHostDestroy() {
    ErrorReporter.report(InHouseSQLiteDBException("onHostDestroy"))
  }

  companion object {
    const val NAME = "SQLiteDBModule"
  }

  override fun getName(): String {
    return NAME
  }

  /**
   * The trace is stopped on both the success and the failure path so a started trace is not left
   * open. Any throw, including one from SQLiteDBHelper.open, yields false.
   */
  fun openDB(dbName: String): Boolean? {
    return try {
      DbTrace.start(InstabugCustomTrace.MLEdgeSDKEventStoreOpenDBNative)
      val context = reactApplicationContext.applicationContext
      // Closes any earlier helper before replacing it; later calls use the newest one.
      if (this::sqLiteDBHelper.isInitialized) runCatching { this.sqLiteDBHelper.close() }
      this.sqLiteDBHelper = SQLiteDBHelper.open(context, dbName)
      DbTrace.stop(InstabugCustomTrace.MLEdgeSDKEventStoreOpenDBNative)
      true
    } catch (throwable: Throwable) {
      DbTrace.stop(InstabugCustomTrace.MLEdgeSDKEventStoreOpenDBNative)
      ErrorReporter.report(InHouseSQLiteDBException("openDB ${throwable.localizedMessage}"))
      false
    }
  }

  /**
   * Before any openDB the helper is uninitialized, so the access throws, is caught and false is
   * returned. The nullable return type is never null here.
   */
  fun closeDB(): Boolean? {
    return try {
      this.sqLiteDBHelper.close()
      true
    } catch (throwable: Throwable) {
      ErrorReporter.report(InHouseSQLiteDBException("closeDB ${throwable.localizedMessage}"))
      false
    }
  }

  fun deleteDB(dbName: String): Boolean? {
    return try {
      // Deletes by the name given here, which need not match the name that was passed to openDB.
      this.sqLiteDBHelper.deleteDatabase(dbName)
      true
    } catch (throwable: Throwable) {
      ErrorReporter.report(InHouseSQLiteDBException("deleteDB ${throwable.localizedMessage}"))
      false
    }
  }

  /**
   * Runs on the caller's thread. On any failure the error is reported and an empty map is returned
   * in place of the helper's result.
   */
  fun executeDBQuerySync(sqlQueries: ArrayList<String>): HashMap<String, Serializable> {
    return try {
      DbTrace.start(InstabugCustomTrace.MLEdgeSDKSqliteQueryNativeSync)
      val result = this.sqLiteDBHelper.executeQueries(sqlQueries)
      DbTrace.stop(InstabugCustomTrace.MLEdgeSDKSqliteQueryNativeSync)
      result
    } catch (throwable: Throwable) {
      DbTrace.stop(InstabugCustomTrace.MLEdgeSDKSqliteQueryNativeSync)
      ErrorReporter.report(InHouseSQLiteDBException("executeDBQuerySync ${throwable.localizedMessage}"))
      HashMap()
    }
  }


  @ReactMethod
  fun executeDBQueryAsync(sqlQueries: ReadableArray, callback: Promise) {
    // The promise is settled from the executor thread, not from the thread that called this
    // method.
    executor.submit {
      try {
        // An empty list is rejected up front with its own message, before any trace starts.
        if (sqlQueries.size()==0) {
          callback.reject("executeDBQueryAsync",
              "No queries to execute",
              InHouseSQLiteDBException("executeDBQueryAsync No queries to execute"))
          return@submit
        }
        // A non-string element makes the cast throw, which lands in the catch block and rejects
        // the promise with that exception.
        val queries = sqlQueries.toArrayList().map {
          it as String
        } as ArrayList<String>
        DbTrace.start(InstabugCustomTrace.MLEdgeSDKSqliteQueryNativeSync)
        val result = this.sqLiteDBHelper.executeQueries(queries)
        DbTrace.stop(InstabugCustomTrace.MLEdgeSDKSqliteQueryNativeSync)
        // The helper's map goes through convert, and the converted value is what resolves the
        // promise.
        callback.resolve(convert(result as HashMap<String, Any>))
      } catch (throwable: Throwable) {
        DbTrace.stop(InstabugCustomTrace.MLEdgeSDKSqliteQueryNativeSync)
        ErrorReporter.report(InHouseSQLiteDBException("executeDBQueryAsync ${throwable.localizedMessage}"))
        callback.reject("executeDBQueryAsync", throwable.localizedMessage, throwable)
      }
    }
  }
}
