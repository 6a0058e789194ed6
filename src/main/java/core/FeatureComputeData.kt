package core

/**
 * One model's feature-compute plan as JS registers it (FeatureComputeManager.register): the
 * queries that fill each model input, the temp tables they read, and how each output is
 * post-processed.
 */
data class FeatureComputeData(
    val inputs: ArrayList<InputSpec>,
    val tempTables: ArrayList<TempTable>,
    val outputs: ArrayList<OutputSpec>
)

/** A model input: the queries whose last result rows are its values, its shape and ONNX type. */
data class InputSpec(
    val name: String,
    val queries: ArrayList<String>,
    val shape: ArrayList<Int>,
    val dataType: Int,
    val tableIds: ArrayList<String>
)

/**
 * A model output: the table its predictions are written to (created by createTableQuery) and the
 * queries that turn them into the returned values.
 */
data class OutputSpec(
    val name: String,
    val shape: ArrayList<Int>,
    val dataType: Int,
    val postProcessing: TransitionQueries,
    val tableName: String,
    val createTableQuery: String,
    val hasTableName: Boolean
)

/** Queries run in order over the tables with the given ids. */
data class TransitionQueries(
    val tableIds: ArrayList<String>,
    val queries: ArrayList<String>
)

/** A temp table JS fills before a run: its name, id and the query that creates it. */
data class TempTable(
    val name: String,
    val id: String,
    val query: String
)
