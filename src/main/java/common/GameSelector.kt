package common

/** The game (sport site) the user has chosen, as the app's game configs hold it. */
class GameSelector {

    val gameConfigProvider: AppFeature
        get() = AppComponent.getInstance().appFeature

    /** The active game's name; null when no game config is active. */
    val sports: String?
        get() = gameConfigProvider.activeGameConfig?.gameName
}
