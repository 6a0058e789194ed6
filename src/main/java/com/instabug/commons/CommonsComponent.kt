package com.instabug.commons

/** What the crash modules share to read the system's records of earlier process exits. */
interface CommonsComponent {
    val exitInfoExtractor: ExitInfoExtractor
}

class DefaultCommonsComponent : CommonsComponent {
    override val exitInfoExtractor: ExitInfoExtractor by lazy { ExitInfoExtractor() }
}
