package com.instabug.crash.configurations

import com.instabug.commons.configurations.CommonsConfigurations

/**
 * The crash feature's handler of the features response. Every step keeps ConfigurationsHandler's
 * default: no crash keys of the response are read in this build.
 */
internal class CrashConfigurations : CommonsConfigurations
