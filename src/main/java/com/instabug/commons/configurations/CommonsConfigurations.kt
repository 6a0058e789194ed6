package com.instabug.commons.configurations

/** The crash modules' handler of the features response: the SDK's ConfigurationsHandler. */
typealias CommonsConfigurations = ConfigurationsHandler
