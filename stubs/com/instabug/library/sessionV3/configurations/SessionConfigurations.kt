// Stand-in for Instabug's SessionConfigurations (SDK code, not served): the sessions switches.
package com.instabug.library.sessionV3.configurations

interface SessionConfigurations {
    fun isV3Enabled(): Boolean
}
