/*
 * Turns a feature-compute description received over the React Native bridge into cached per-model
 * specs, then drives an embedded SQL store through MLEdgeSdk. At register time the model's temp
 * tables are created. Callers then fill them with rows through generated INSERT statements and
 * query them to build model input tensors. Model outputs are written into an output table and
 * reshaped by post-processing queries. The cache, keyed by model id, is the shared state, and
 * register must run for a model before computeFeatures or postProcess, which otherwise throw. Each
 * traced operation pairs a start with a stop, and when the SDK instance is null it stops the trace
 * and returns a neutral value.
 */
package core

import com.app.dream11.mledge.RuntimeOutputOptions
import com.app.dream11.react.InHouseMLException
import com.garmeza.react.InstabugCustomTrace
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeArray
import java.io.Serializable
import android.os.AsyncTask
import com.app.dream11.mledge.ErrorReporter
import o.BuildFlags
import o.ReactMapUtils
import shared.MlEdgeUtils

object FeatureComputeManager {

    /**
     * Read on every access rather than stored, so each call sees the current MLEdgeSdk.instance,
     * including null.
     */
    private val sdk: MLEdgeSdk? get() = MLEdgeSdk.instance

    /**
     * Maps model id to its parsed spec and is filled only by register; a second register for the
     * same id replaces the entry. It is a plain HashMap, and dropTempTables also reads it from a
     * background task.
     */
    private val cache = HashMap<String, FeatureComputeData>()


    /**
     * Only a map holding all three keys inputs, tempTables and outputs is cached; any other map is
     * ignored, leaving an earlier entry for modelId in place. When sdk is null the spec is still
     * cached, but no tables are created.
     */
    fun register(featureComputeReadableMap: ReadableMap, modelId: String) {
        Tracer.instance.start(InstabugCustomTrace.InitWithFeatureComputeMapNative)
        parseFeatureCompute(featureComputeReadableMap)?.let {
            sdk?.createTables(it.tempTables)
            cache[modelId] = it
        }
        Tracer.instance.stop(InstabugCustomTrace.InitWithFeatureComputeMapNative)
    }


    /**
     * Builds one INSERT per entry, taking the key as the table name and the value as its rows, and
     * runs all of them as a single executeQueries batch. Returns false only when the SDK is
     * absent. Each row list must be non-empty, because buildInsert reads its first row for the
     * column names.
     */
    fun insertTempTables(processorInputTempTableMapping: HashMap<String, Serializable>): Boolean {
        Tracer.instance.start(InstabugCustomTrace.MLEdgeSDKInsertDataIntoTempTableNative)
        val sdk = sdk ?: run {
            Tracer.instance.stop(InstabugCustomTrace.MLEdgeSDKInsertDataIntoTempTableNative)
            return false
        }
        sdk.executeQueries(processorInputTempTableMapping.mapTo(ArrayList<String>()) {
            buildInsert(it.value as ArrayList<Map<String, Serializable>>, it.key)
        })
        Tracer.instance.stop(InstabugCustomTrace.MLEdgeSDKInsertDataIntoTempTableNative)
        return true
    }

    /**
     * Same as the HashMap overload, but the rows come from a bridge map whose values are expected
     * to be native arrays of row maps.
     */
    fun insertTempTables(processorInputTempTableMapping: ReadableMap): Boolean {
        Tracer.instance.start(InstabugCustomTrace.MLEdgeSDKInsertDataIntoTempTableNative)
        val sdk = sdk ?: run {
            Tracer.instance.stop(InstabugCustomTrace.MLEdgeSDKInsertDataIntoTempTableNative)
            return false
        }

        val queries = ArrayList<String>()
        val iterator = processorInputTempTableMapping.keySetIterator()
        while (iterator.hasNextKey()) {
            val tempTableName = iterator.nextKey()
            val array = processorInputTempTableMapping.getArray(tempTableName) as ReadableNativeArray
            queries.add(buildInsert(array.toArrayList() as ArrayList<Map<String, Serializable>>, tempTableName))
        }
        sdk.executeQueries(queries)
        Tracer.instance.stop(InstabugCustomTrace.MLEdgeSDKInsertDataIntoTempTableNative)
        return true
    }

    /**
     * Walks containers depth-first in order, drops nulls and keeps every other value as one
     * element. For example, listOf(arrayOf(1, 2), null, doubleArrayOf(3.0)) gives [1, 2, 3.0]. A
     * Map is not Iterable and a ShortArray is not matched, so each of these is added whole as a
     * single element.
     */
    fun flatten(arr: Any): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        flattenInto(result, arr)
        return result
    }

    private fun flattenInto(out: ArrayList<Any?>, value: Any?) {
        when (value) {
            is Iterable<*> -> value.forEach { flattenInto(out, it) }
            is Array<*> -> value.forEach { flattenInto(out, it) }
            is DoubleArray -> value.forEach { flattenInto(out, it) }
            is LongArray -> value.forEach { flattenInto(out, it) }
            is IntArray -> value.forEach { flattenInto(out, it) }
            is ByteArray -> value.forEach { flattenInto(out, it) }
            is FloatArray -> value.forEach { flattenInto(out, it) }
            null -> { /* ignore nulls */ }
            else -> out.add(value)
        }
    }

    /**
     * Throws unless a cached spec has non-empty inputs, temp tables and outputs. For each input
     * spec it runs that spec's queries as one batch and turns the rows of the last query into the
     * tensor data. An input whose batch returns an empty map gets no entry in the result.
     */
    fun computeFeatures(modelId: String): HashMap<String, InputValues> {
        val data = cache[modelId]
        data?.takeIf {
            it.inputs.isNotEmpty() && it.tempTables.isNotEmpty() && it.outputs.isNotEmpty()
        } ?: throw Exception("FeatureComputeMLData not found")
        Tracer.instance.start(InstabugCustomTrace.MLEdgeSDKDoFeatureComputeNative)
        val sdk = sdk ?: run {
            Tracer.instance.stop(InstabugCustomTrace.MLEdgeSDKDoFeatureComputeNative)
            return HashMap()
        }
        val map = HashMap<String, InputValues>()

        for (input in data.inputs) {
            val execResult = sdk.executeQueries(input.queries)
            if (execResult.isNotEmpty()) {
                val resp =
                    execResult["response"] as ArrayList<HashMap<String, ArrayList<LinkedHashMap<String, Serializable>>>>
                // Results are indexed by query position, so the last entry stores its rows under
                // the key equal to its index. With three queries, resp.lastIndex is 2 and the rows
                // are read from key "2".
                val last = resp[resp.lastIndex]
                val res = last[resp.lastIndex.toString()]
                val featureArr = res?.let { normalizeFeatures(it) } ?: arrayListOf()

                // The features are stored under the input name along with the spec's shape and
                // data type. The stored value is then passed to MlEdgeUtils.emitInputTensor.
                map[input.name] = InputValues(featureArr, input.shape, input.dataType)
                map[input.name]?.let { MlEdgeUtils.emitInputTensor(it) }
            }
        }
        Tracer.instance.stop(InstabugCustomTrace.MLEdgeSDKDoFeatureComputeNative)
        return map
    }


    /**
     * True when any output with this name has hasTableName set; parseOutputs sets that flag when a
     * tableName key is present. An unknown modelId gives false.
     */
    fun hasOutput(modelId: String, output: String): Boolean {
        var hasOutput = false
        cache[modelId]?.outputs?.forEach {
            if (it.name == output) {
                if (it.hasTableName && !hasOutput) {
                    hasOutput = true
                }
            }
        }
        return hasOutput
    }


    /**
     * Validates the spec the same way computeFeatures does, but the message lists which parts are
     * empty. For example, with empty inputs and outputs the message is "FeatureComputeMLData not
     * found -  inputs, outputs,".
     */
    fun postProcess(modelId: String, outputName: String, outputData: Serializable): RuntimeOutputOptions {
        cache[modelId]?.let {
            if (it.inputs.isEmpty() || it.tempTables.isEmpty() || it.outputs.isEmpty()) {
                var message = if (it.inputs.isEmpty())
                    "FeatureComputeMLData not found - " + " inputs,"
                else
                    "FeatureComputeMLData not found - "
                if (it.tempTables.isEmpty()) {
                    message += " temp tables,"
                }
                if (it.outputs.isEmpty()) {
                    message += " outputs,"
                }
                throw Exception(message)
            }
        } ?: throw Exception("FeatureComputeMLData not found")

        Tracer.instance.start(InstabugCustomTrace.MLEdgeSDKPostProcessingTrace)
        val sdk = sdk ?: run {
            Tracer.instance.stop(InstabugCustomTrace.MLEdgeSDKPostProcessingTrace)
            return RuntimeOutputOptions(LongArray(1), "", "")
        }

        // Returned unchanged when no output matches outputName or the batch returns an empty map.
        // LongArray(1) is zero-filled, so dims is [0] and the data and type are empty strings.
        var result: RuntimeOutputOptions? = RuntimeOutputOptions(LongArray(1), "", "")
        cache[modelId]?.outputs?.forEach { output ->
            if (output.name == outputName)  {

                // The batch order matters: the output table is created first, then one INSERT per
                // flattened prediction, then the post-processing queries, so the rows of the last
                // query become the result. With outputData [[0.2, 0.8]] and table t, the batch
                // holds INSERT INTO t (prediction) VALUES (0.2) and another INSERT with 0.8.
                val queries = arrayListOf(output.createTableQuery).apply {
                    addAll(
                        flatten(outputData)
                        .map {
                            "INSERT INTO ${output.tableName} (prediction) VALUES ($it)"
                        }
                    )
                    addAll(output.postProcessing.queries)
                }
                val execResultF = sdk.executeQueries(queries)
                if(execResultF.isNotEmpty()){
                    val resp = (execResultF["response"] as ArrayList<HashMap<String, ArrayList<LinkedHashMap<String, Serializable>>>>)
                    val last = resp[resp.lastIndex]
                    val res = last[resp.lastIndex.toString()]
                    val featureArr = res?.let { normalizeFeatures(it) } ?: arrayListOf()
                    // If several outputs share the name, the last one whose batch returns rows
                    // wins. Shape ints become Long dims, and the integer data type is passed as
                    // its decimal text.
                    result = RuntimeOutputOptions(output.shape.map{ d -> d.toLong() }.toLongArray(), featureArr, output.dataType.toString())
                }
            }
        }
        Tracer.instance.stop(InstabugCustomTrace.MLEdgeSDKPostProcessingTrace)
        return result!!
    }


    /**
     * Each row becomes a list of its normalized column values in LinkedHashMap order, giving a
     * list of rows. For example, [{a: 1, b: null}] becomes [[1, ""]]. normalize never returns
     * null, so mapNotNull drops no column.
     */
    fun normalizeFeatures(featureArr: ArrayList<LinkedHashMap<String, Serializable>>): ArrayList<Serializable> {
        return featureArr.map {
            it.mapNotNull {
                normalize(it.value)
            }
        }.map { ArrayList(it) }.let { ArrayList<Serializable>(it) }
    }


    /**
     * Works recursively: a map becomes the list of its normalized values with the keys dropped, a
     * list becomes a list of normalized items, and null becomes an empty string. Any other value
     * is returned as it is, so {x: [1, null]} becomes [[1, ""]].
     */
    fun normalize(o: Any?): Any? {
        var newO = o
        if (newO is Map<*, *>) {
            newO = ArrayList(newO.map {
                normalize(it.value)
            })
        } else if (newO is List<*>) {
            newO = ArrayList(newO.map {
                normalize(it)
            })
        } else if (newO == null){
           newO = ""
        }

        return newO
    }

    /**
     * The column list comes from the first row's keys only. A later row's missing keys are written
     * as null, and its extra keys are ignored. Table t with rows [{a: 1, b: "x"}] gives INSERT
     * INTO "t" ("a","b") VALUES (1,'x'). An empty list throws NoSuchElementException from first().
     */
    private fun buildInsert(list: ArrayList<Map<String, Serializable>>, s: String) =
        "INSERT INTO ${quoteIdentifier(s)} (${
            list.first().keys.joinToString(",") { quoteIdentifier(it) }
        }) VALUES ${buildValues(list, list.first().keys)}"

    /**
     * Wraps the name in double quotes and doubles any inner ones, so my"t becomes "my""t".
     */
    private fun quoteIdentifier(name: String) = "\"" + name.replace("\"", "\"\"") + "\""

    /**
     * Wraps the value in single quotes and doubles any inner ones, so it's becomes 'it''s'.
     */
    private fun quoteLiteral(value: String) = "'" + value.replace("'", "''") + "'"


    /**
     * Renders the rows as comma-separated tuples, with the values in the iteration order of
     * columns. Strings are quoted, while null, numbers and booleans are written bare. Any other
     * value, such as a nested list, is quoted from its toString(). For example, two rows give
     * (1,'a'),(2,'b').
     */
    fun buildValues(
        mlProcessorInput: ArrayList<Map<String, Serializable>>,
        columns: Set<String>
    ): String {
        Tracer.instance.start(InstabugCustomTrace.InsertValuesComputeNative)
        val stringBuilder = StringBuilder()
        mlProcessorInput.forEachIndexed { index, map ->
            stringBuilder.append('(')
            columns.forEachIndexed { index2, columnKey ->
                val value = map[columnKey]


                if (value is String) {
                    // quotes inside the literal are doubled so the value stays one SQL string
                    stringBuilder.append(quoteLiteral(value))
                } else if (value == null || value is Number || value is Boolean) {
                    // String templating writes null as the text null, which SQL reads as NULL, and
                    // writes booleans as true or false.
                    stringBuilder.append("${value}")
                } else {
                    stringBuilder.append(quoteLiteral(value.toString()))
                }
                // Separators go only between columns and between rows, so no trailing comma is
                // produced.
                if (index2 < columns.size - 1) {
                    stringBuilder.append(',')
                }
            }
            stringBuilder.append(')')
            if (index < mlProcessorInput.size - 1) {
                stringBuilder.append(',')
            }
        }
        Tracer.instance.stop(InstabugCustomTrace.InsertValuesComputeNative)
        return stringBuilder.toString()
    }



    /**
     * Checks only that the keys exist. The arrays may still be empty, and computeFeatures and
     * postProcess reject that later.
     */
    private fun parseFeatureCompute(m: ReadableMap): FeatureComputeData? {
        if (m.hasKey("inputs") && m.hasKey("tempTables") && m.hasKey("outputs")) {
            val inputs = parseInputs(m.getArray("inputs"))
            val tempTables = parseTempTables(m.getArray("tempTables"))
            val outputs = parseOutputs(m.getArray("outputs"))
            return FeatureComputeData(inputs, tempTables, outputs)
        } else return null
    }

    /**
     * A null array yields an empty list. Each item needs name, queries, shape and tt_id; a null
     * result for any of them throws an Exception naming the key. dataType is read as an int.
     */
    private fun parseInputs(array: ReadableArray?): ArrayList<InputSpec> {


        val items = ArrayList<InputSpec>()
        array?.let {
            for (i in 0 until array.size()) {
                val item = array.getMap(i)
                val name: String = item.getString("name") ?: throw Exception("name is not found")
                val queries =
                    item.getArray("queries") ?: throw Exception("queries is not found")
                val shape = item.getArray("shape") ?: throw Exception("shape is not found")
                val dataType = item.getInt("dataType")
                val tableIds = item.getArray("tt_id") ?: throw Exception("tt_id is not found")
                val tId = ArrayList<String>()
                for (i in 0 until tableIds.size()) {
                    tId.add(tableIds.getString(i))
                }
                items.add(
                    InputSpec(
                        name,
                        queries.toArrayList() as ArrayList<String>,
                        shape.toArrayList() as ArrayList<Int>,
                        dataType,
                        tId
                    )
                )
            }
        }
        return items
    }

    /**
     * For outputs, tt_id and queries sit under postProcessing. tableName and createTableQuery fall
     * back to empty strings, and whether tableName exists is recorded separately as the flag that
     * hasOutput checks.
     */
    private fun parseOutputs(array: ReadableArray?): ArrayList<OutputSpec> {


            val items = ArrayList<OutputSpec>()
            array?.let {
                for (i in 0 until array.size()) {
                    val item = array.getMap(i)
                    val name: String = item.getString("name") ?: throw Exception("name is not found")
                    val shape = item.getArray("shape") ?: throw Exception("shape is not found")
                    val dataType = item.getInt("dataType")
                    val postProcessing = item.getMap("postProcessing") ?: throw Exception("postProcessing is not found")
                    val tableIds = postProcessing.getArray("tt_id") ?: throw Exception("tt_id is not found")
                    val queries = postProcessing.getArray("queries") ?: throw Exception("queries is not found")

                    val tId = ArrayList<String>()
                    for (i in 0 until tableIds.size()) {
                        tId.add(tableIds.getString(i))
                    }
                    val mQueries = TransitionQueries(
                        tId,
                        queries.toArrayList() as ArrayList<String>
                    )
                    items.add(
                        OutputSpec(
                            name,
                            shape.toArrayList() as ArrayList<Int>,
                            dataType,
                            mQueries,
                            item.getString("tableName") ?: "",
                            item.getString("createTableQuery") ?: "",
                            item.hasKey("tableName")

                        )
                    )
                }
            }
            return items
        }

    /**
     * Each temp table item needs name, id and query strings; a null value throws an Exception
     * naming the key.
     */
    private fun parseTempTables(array: ReadableArray?): ArrayList<TempTable> {


            val items = ArrayList<TempTable>()
            array?.let {
                for (i in 0 until array.size()) {
                    val item = array.getMap(i)
                    val name: String = item.getString("name") ?: throw Exception("name is not found")
                    val id = item.getString("id") ?: throw Exception("id is not found")
                    val query = item.getString("query") ?: throw Exception("query is not found")

                    items.add(
                        TempTable(
                            name,
                            id,
                            query
                        )
                    )
                }
            }
            return items
        }

    /**
     * Dumps the database: it selects every row of each table listed in sqlite_master, plus every
     * temp table of the model, and emits the results tagged with the query that produced them. Any
     * Throwable is sent to ErrorReporter instead of propagating. When sdk is null, it returns
     * before emitting anything.
     */
    fun fetchAndSendDbData(modelId : String) {
        try {
            val cacheData = cache[modelId]
            val tables = cacheData?.tempTables
            val sdk = sdk
            val map = Arguments.createMap()
            map.putString("name", "table_data")
            if (sdk == null) return
            var response = sdk.executeQuery("SELECT name from sqlite_master WHERE type = 'table'")["response"]
            val queries = response.let { res ->
                ArrayList<String>().apply {
                    ((res as ArrayList<HashMap<String, String>>).map {
                        "select * from ${it["name"] as String}"
                    }).forEach {
                        add(it)
                    }
                    tables?.let {
                        tables.forEach { table ->
                            add("select * from ${table.name}")
                        }
                    }
                }
            }
            // The response entries come back in query order, so index i is tagged with queries[i];
            // reordering the queries would mislabel the results.
            response = sdk.executeQueries(ArrayList(queries))
            (response["response"] as ArrayList<HashMap<String, Any>>).forEachIndexed { index, map ->
                map["query"] = queries[index]
            }
            // The response is converted to a bridge map under the data key and passed to
            // MlEdgeUtils.emitInputMap.
            map.putMap("data", ReactMapUtils.toWritableMap(response) as ReadableMap)
            MlEdgeUtils.emitInputMap(map)
        } catch (e: Throwable) {
            ErrorReporter.report(InHouseMLException("fetchAndSendDbDataToServer ${e.localizedMessage}"))
        }
    }

    fun dropTempTables(modelId : String) {
        // Runs on AsyncTask's shared executor, so the caller returns at once. In automator builds
        // the dump runs first, so it sees the rows before they are deleted. Only rows are removed;
        // the tables created at register remain.
        AsyncTask.execute {
            if (BuildFlags.isAutomatorBuild) {
                fetchAndSendDbData(modelId)
            }
            Tracer.instance.start(InstabugCustomTrace.MLEdgeSDKTruncateTempTablesNative)
            val data = cache[modelId]
            val tempTables = data?.tempTables
            val sdk = sdk ?: run {
                Tracer.instance.stop(InstabugCustomTrace.MLEdgeSDKTruncateTempTablesNative)
                return@execute
            }
            // With an unknown modelId there are no temp tables, so no query runs.
            sdk.executeQueries(ArrayList(tempTables?.map {
                "Delete from ${it.name}"
            } ?: arrayListOf()))
            Tracer.instance.stop(InstabugCustomTrace.MLEdgeSDKTruncateTempTablesNative)
        }
    }

    // Turns collections, maps, arrays and single values into nested ArrayLists
    private fun toList(serializable: Serializable?): ArrayList<*>? {
        if (serializable == null) return null
        // Containers become an ArrayList whose elements pass through elementToList, and a map
        // keeps only its values. A single value becomes a one-element list after widening: Long
        // and Float become Double, and Byte and Short become Int. For example, 5L becomes [5.0],
        // and longArrayOf(5) also becomes [5.0].
        return when (serializable) {
            is Collection<*> -> ArrayList(serializable.map { elementToList(it) })
            is Map<*, *> -> ArrayList(serializable.values.map { elementToList(it) })
            is Array<*> -> ArrayList(serializable.map { elementToList(it) })
            is ByteArray -> ArrayList(serializable.map { elementToList(it) })
            is ShortArray -> ArrayList(serializable.map { elementToList(it) })
            is IntArray -> ArrayList(serializable.map { elementToList(it) })
            is LongArray -> ArrayList(serializable.map { elementToList(it) })
            is DoubleArray -> ArrayList(serializable.map { elementToList(it) })
            is FloatArray -> ArrayList(serializable.map { elementToList(it) })
            else -> {
                when (serializable) {
                    is Long -> arrayListOf(serializable.toDouble())
                    is Byte -> arrayListOf(serializable.toInt())
                    is Short -> arrayListOf(serializable.toInt())
                    is Float -> arrayListOf(serializable.toDouble())
                    else -> arrayListOf(serializable)
                }

            }
        }

    }

    // Collections, maps and arrays nest; a single value is only converted, not wrapped in a list of its own
    private fun elementToList(o: Any?) = when (o) {
        is Serializable -> toList(o)?.let {
            // A scalar element is unwrapped from the one-element list that toList returns, so
            // element 3L becomes 3.0, while listOf(1L) stays a list, [1.0]. Values that are not
            // Serializable pass through unchanged.
            if (o is Collection<*> || o is Map<*, *> || o.javaClass.isArray) it else it.single()
        } ?: o
        else -> o
    }

    /**
     * Turns each output into a map with data, dims and type entries for the bridge. Long dims such
     * as [1, 2] become Int values, and the data is converted through toList.
     */
    fun toSerializableMap(result: HashMap<String, RuntimeOutputOptions>): HashMap<String, Serializable> {
        val data = HashMap<String, Serializable>()
        result.forEach { (key, value) ->
            data[key] = hashMapOf(
                "data" to toList(value.data),
                "dims" to value.dims.map { it.toInt() }.let { ArrayList(it) },
                "type" to value.type as Serializable
            )
        }
        return data
    }


}
