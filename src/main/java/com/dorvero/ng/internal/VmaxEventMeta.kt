/*
 * Collects tracking URLs under event names and requests them when an event fires. Each addEvent
 * overload appends to the list for a name and creates the list on first use, so repeated adds keep
 * duplicates and insertion order. fireEvent requests every URL stored for a name in that order and
 * can substitute a macro value into each URL.
 */
package com.dorvero.ng.internal

import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.VmaxLogger

class VmaxEventMeta {
    /**
     * This map is public and nullable; if it is set to null, addEvent throws and fireEvent does
     * nothing.
     */
    var eventMap: MutableMap<String, ArrayList<String>>? = HashMap()

    fun addEvent(event: VmaxEvent?) {
        event?.let {
            var urlList: ArrayList<String>? = null
            if (eventMap!!.containsKey(it.name)) {
                urlList = eventMap!![it.name]!!
            } else {
                urlList = ArrayList()
            }
            urlList.addAll(it.urls)
            eventMap!![it.name] = urlList
        }
    }

    fun addEvent(eventName: String, urls: List<String>?) {
        var urlList: ArrayList<String>? = null
        if (eventMap!!.containsKey(eventName)) {
            urlList = eventMap!![eventName]!!
        } else {
            urlList = ArrayList()
        }
        // A null urls argument throws a NullPointerException here, before the map is updated.
        urlList.addAll(urls!!)
        eventMap!![eventName] = urlList
    }

    fun addEvent(eventName: String, url: String) {
        var urlList: ArrayList<String>? = null
        if (eventMap!!.containsKey(eventName)) {
            urlList = eventMap!![eventName]!!
        } else {
            urlList = ArrayList()
        }
        urlList.add(url)
        eventMap!![eventName] = urlList
    }

    /**
     * An unknown name or an empty list fires nothing. For example, with macro "[T]" and macroVal
     * "5", the URL "a?t=[T]" is requested as "a?t=5"; a null macroVal leaves the URL as it is.
     */
    fun fireEvent(eventName: String, macro: String? = null, macroVal: String? = null) {
        eventMap?.let {
            if (it.containsKey(eventName)) {
                val list = it[eventName]
                if (list != null && list.isNotEmpty()) {
                    VmaxLogger.showDebugLog("VmaxEventMeta :: firing beacons for event : $eventName")
                    for (i in list.indices) {
                        // The replacement works on a local copy, so the stored URL keeps its macro
                        // for later fires.
                        var url = list[i]
                        if (macro != null && url.contains(macro)) {
                            macroVal?.let {
                                url = url.replace(macro, macroVal)
                            }
                        }
                        VmaxLogger.showDebugLog("Url $url")
                        NetworkUtil.hitUrl(url)
                    }

                }
            }
        }
    }

}
