package common

import com.google.gson.Gson
import com.google.gson.JsonObject
import o.ExperimentManager
import o.ExperimentServices

/*
 * Reads of one experiment variable ([name] of experiment [group]) from the experiment config,
 * without marking the experiment as used; a missing value reads as false, "", 0.0 or 0.
 */

fun ExperimentServices.Experiments.readBoolean(group: String, name: String): Boolean =
    ExperimentManager.getBoolean(group, name, false, true)

fun ExperimentServices.Experiments.readString(group: String, name: String): String =
    ExperimentManager.getString(group, name, "", true)

fun ExperimentServices.Experiments.readDouble(group: String, name: String): Double =
    ExperimentManager.getDouble(group, name, 0.0, true)

fun ExperimentServices.Experiments.readLong(group: String, name: String): Long =
    ExperimentManager.getLong(group, name, 0L, true)

/** All variables of experiment [group] as one JSON object (empty when the experiment is unknown). */
fun ExperimentServices.Experiments.readJsonObject(group: String): JsonObject =
    Gson().toJsonTree(ExperimentManager.getMap(group, emptyMap())).asJsonObject
