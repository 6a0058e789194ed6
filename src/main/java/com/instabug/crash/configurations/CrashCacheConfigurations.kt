package com.instabug.crash.configurations

/** The crash cache's settings as CrashServiceLocator hands them out; callers read no member yet. */
internal interface CrashCacheConfigurations
