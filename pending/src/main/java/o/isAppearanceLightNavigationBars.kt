package o

public class isAppearanceLightNavigationBars<T>(
    private val values: captionBar<T>,
    private val InstrumentAction: suspend setSystemWindowInsets<in T>.() -> Unit
) : captionBar<T> {
    // Collects the upstream through a collector that also carries InstrumentAction.
    override suspend fun `$values`(collector: setSystemWindowInsets<in T>): Nothing {
        values.`$values`(isAppearanceLightStatusBars(collector, InstrumentAction))
    }
}
