package unnamed

/**
 * What a bridge payment action does with its instrument.
 */
enum class InstrumentAction {
    FETCH, LINK, UNLINK, PAY, SAVE_AND_PAY, DELETE, FETCH_BIN_INFO, CHECK_SHOULD_SHOW_SDK, INITIATE,
    START_ONBOARDING, MANAGE
}
