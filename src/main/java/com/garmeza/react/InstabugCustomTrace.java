/*
 * Fixed set of trace names for timing: app start to the React home screen, bundle loading, and the
 * native steps of an on-device ML pipeline.
 */
package com.garmeza.react;

/**
 * Named timing flows reported to the performance monitor.
 */
public enum InstabugCustomTrace {
    InstabugInitToReactHomeActivityOnCreate,
    BundleLoadTime,
    InitWithFeatureComputeMapNative,
    InsertValuesComputeNative,
    MLEdgeSDKArtifactDownloadTrace,
    MLEdgeSDKDoFeatureComputeNative,
    MLEdgeSDKEventStoreOpenDBNative,
    MLEdgeSDKInsertDataIntoTempTableNative,
    MLEdgeSDKPostProcessingTrace,
    MLEdgeSDKPredictWithFCNative,
    MLEdgeSDKRunModelWithFeatureComputeAsyncNative,
    MLEdgeSDKSqliteQueryNativeSync,
    MLEdgeSDKTruncateTempTablesNative
}
