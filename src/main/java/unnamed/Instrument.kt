package unnamed

/**
 * The payment instruments a bridge payment action can name.
 */
enum class Instrument { WALLET, CARD, UPI, UPI_PLUGIN, NET_BANKING, PAY_LATER }
