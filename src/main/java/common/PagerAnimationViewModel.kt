package common

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * State of the onboarding pager animation: the Lottie file, its page timing, whether it should
 * run (activeState) and who hears page changes.
 */
class PagerAnimationViewModel(
    val drawable: Int,
    val pageListener: PageListener?,
    val pagerAnimationLottieFileName: String,
    val animationParams: PagerAnimationController.AnimationParams
) {
    interface PageListener {
        fun onPageSelected(position: Int)
    }

    /** Whether the animation runs; observers get the current value first. */
    class ActiveState {
        private val subject = BehaviorSubject.createDefault(false)

        fun set(active: Boolean) = subject.onNext(active)

        fun get(): Boolean = subject.value ?: false

        fun asObservable(): Observable<Boolean> = subject.distinctUntilChanged()
    }

    val activeState = ActiveState()
}
