package com.instabug.crash.configurations

/** The crash feature's flags as CrashServiceLocator hands them out; callers read no member yet. */
internal class CrashFeatureFlags
