package o

/**
 * Model bound to BannerPagerBinding (variable 62): gives the drawable shown on the previous-banner button.
 */
interface BannerPagerModel {
    fun imageResId(): Int
}
