package com.sendbird.android.internal.handler

/**
 * Told about each step of opening the local cache database (started, created, upgraded, opened,
 * completed); names the database file and its schema version.
 */
interface DBInitHandler {
    val dbName: String
    val dbVersion: Int

    fun onStarted()
    fun onCreate()
    fun onUpgrade(oldVersion: Int, newVersion: Int)
    fun onOpened()
    fun onCompleted()
}
