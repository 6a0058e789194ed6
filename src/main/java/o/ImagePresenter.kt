package o

import common.Dependencies

/**
 * Presenter of the full-screen image screen: its page model is the image described by the flow
 * state the screen was opened with.
 */
class ImagePresenter : BasePresenter<ImagePageVM>() {
    override fun initializeVM(): ImagePageVM = ImagePageVM.from(flowState)
}

/** The full-screen image screen is created outside the Dagger graph, like the PDF viewer. */
fun Dependencies.imagePresenter(): ImagePresenter = ImagePresenter()
