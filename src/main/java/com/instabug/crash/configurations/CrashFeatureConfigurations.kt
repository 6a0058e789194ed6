package com.instabug.crash.configurations

/** The crash feature's cache settings: the one CrashCacheConfigurations the locator keeps. */
internal class CrashFeatureConfigurations : CrashCacheConfigurations
