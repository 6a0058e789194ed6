package com.app.dream11.mledge

/**
 * Timing traces of the on-device ML steps that the runtime reports to its listener. The names are
 * the same as the app's performance traces (com.garmeza.react.InstabugCustomTrace), which the
 * module looks up by name.
 */
enum class MLTrace {
    InitWithFeatureComputeMapNative,
    InsertValuesComputeNative,
    MLEdgeSDKArtifactDownloadTrace,
    MLEdgeSDKDoFeatureComputeNative,
    MLEdgeSDKInsertDataIntoTempTableNative,
    MLEdgeSDKPostProcessingTrace,
    MLEdgeSDKPredictWithFCNative,
    MLEdgeSDKRunModelWithFeatureComputeAsyncNative,
    MLEdgeSDKTruncateTempTablesNative
}
