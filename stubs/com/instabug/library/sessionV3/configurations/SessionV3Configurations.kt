// Stand-in for Instabug's SessionV3Configurations (SDK code, not served): the v3 sessions switch.
package com.instabug.library.sessionV3.configurations

interface SessionV3Configurations {
    fun isV3SessionEnabled(): Boolean
}
