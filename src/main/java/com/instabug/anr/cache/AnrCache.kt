package com.instabug.anr.cache

import com.instabug.anr.model.Anr
import java.util.concurrent.CopyOnWriteArrayList

/** The ANR incidents waiting to be sent, in the order they were found. */
object AnrCache {
    private val anrs = CopyOnWriteArrayList<Anr>()

    @JvmStatic
    fun insert(anr: Anr) {
        anrs += anr
    }

    @JvmStatic
    fun retrieve(): List<Anr> = anrs.toList()

    @JvmStatic
    fun delete(anr: Anr) {
        anrs -= anr
    }
}
