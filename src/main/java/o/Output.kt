/*
 * Describes one output: its name, shape and data type, post-processing queries, target table with
 * its create query, and whether post-inference queries run.
 */
package o

import java.util.ArrayList
import core.TransitionQueries

data class Output(
    val name: String,
    val shape: ArrayList<Int>,
    val dataType: Int,
    val postProcessing: TransitionQueries,
    val tableName: String,
    val createTableQuery: String,
    val runPostInferenceQueries: Boolean
) {
    /**
     * Lists every property in declaration order.
     */
    override fun toString(): String {
        return "Output(name=$name, shape=$shape, dataType=$dataType, postProcessing=$postProcessing, tableName=$tableName, createTableQuery=$createTableQuery, runPostInferenceQueries=$runPostInferenceQueries)"
    }
}
