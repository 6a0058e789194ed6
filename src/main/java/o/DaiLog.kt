package o

/** The log the DAI (server-side ad) helpers write to: the video SDK's shared logger. */
class DaiLog private constructor() {
    val logger: LoggerProvider.Logger
        get() = LoggerProvider.getInstance().getLogger()

    companion object {
        @JvmStatic
        val instance: DaiLog by lazy { DaiLog() }
    }
}
