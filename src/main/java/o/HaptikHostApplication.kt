package o

/** An Application that offers a [HaptikHost] for embedded React screens. */
interface HaptikHostApplication {
    val haptikHost: HaptikHost?
}
