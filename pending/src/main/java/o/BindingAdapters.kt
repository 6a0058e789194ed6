/*
 * Data-binding adapters that apply values bound in XML layouts to views, each registered under its
 * attribute name through @BindingAdapter. Every adapter acts on its own view, and the only state
 * kept between calls lives on the view itself: tags hold the attach listener and event tags, and
 * global layout listeners wait for the view to become VISIBLE and then remove themselves. Adapters
 * with requireAll = false get null or primitive defaults for any attribute the layout leaves out.
 * Many catch exceptions and then print the trace or fall back to a default colour, font or
 * background, so a bad resource does not stop binding.
 */
package o

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.ui.CustomSwipeToRefresh
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.bumptech.glide.Glide
import com.facebook.drawee.generic.RoundingParams
import com.facebook.shimmer.ShimmerFrameLayout
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.views.GPHGridCallback
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphyGridView

import `in`.picksgame.BR
import `in`.picksgame.R

import java.util.LinkedHashMap

@BindingAdapter("rank")
fun ImageView.setRank(rankChange: RankChange?) {
    // A null rankChange falls to the else branch and gets the same no-change icon as NONE.
    when (rankChange) {
        RankChange.INC -> setImageResource(R.drawable.ic_rank_up)
        RankChange.DEC -> setImageResource(R.drawable.ic_rank_down)
        RankChange.NONE -> setImageResource(R.drawable.ic_rank_no_change)
        else -> setImageResource(R.drawable.ic_rank_no_change)
    }
}

@BindingAdapter("onViewAttachedToWindowListener", "shouldComponentBeVisible", requireAll = false)
fun View.setOnAttachListener(onViewAttachedToWindowListener: ((Boolean) -> Unit)?, shouldComponentBeVisible: Boolean?) {
    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // When shouldComponentBeVisible is true, an attach while the view is INVISIBLE or GONE
            // is not reported. A null or false flag reports every attach.
            if (shouldComponentBeVisible == true) {
                if (v.visibility == View.VISIBLE)
                    onViewAttachedToWindowListener?.invoke(true)
            } else onViewAttachedToWindowListener?.invoke(true)
        }

        // With the visibility check off, detach reports false, so callers can tell it apart from
        // attach in that mode too.
        override fun onViewDetachedFromWindow(v: View) {
            if (shouldComponentBeVisible == true) {
                if (v.visibility == View.VISIBLE)
                    onViewAttachedToWindowListener?.invoke(false)
            } else onViewAttachedToWindowListener?.invoke(false)
        }
    }
    // Replace any listener previously attached by this adapter
    val viewListener = getTag(R.id.view_tag) as? View.OnAttachStateChangeListener
    viewListener?.let {
        removeOnAttachStateChangeListener(it)
    }
    addOnAttachStateChangeListener(listener)
    // The listener is kept under R.id.view_tag so the next binding can find it and remove it.
    // Without this, each rebind would add another listener and the callback would fire once per
    // binding.
    setTag(R.id.view_tag, listener)
}

@BindingAdapter("setVerificationStatus")
fun TextView.setVerificationStatus(value: String) {
    // Only the exact value "INREVIEW" is rewritten; any other string is shown as it is.
    text = if (value == "INREVIEW") "IN REVIEW" else value
}

@BindingAdapter("onClick")
fun View.setOnClick(block: (() -> Unit)?) {
    // The listener is installed even when block is null, so the view becomes clickable and a tap
    // does nothing.
    setOnClickListener { block?.invoke() }
}

@BindingAdapter("performanceDescription")
fun View.setPerformanceDescription(description: String?) {
    (this as? PerformanceView)?.let {
        // In automator builds the description becomes the view's content description instead of
        // the label. Views that are not PerformanceView, and null descriptions, are ignored.
        if (BuildFlags.isAutomatorBuild) {
            description?.let { desc ->
                contentDescription = desc
            }
        } else {
            description?.let { desc ->
                it.setPerformanceDescriptionLabel(desc)
            }
        }
    }
}

@BindingAdapter("android:visibility")
fun View.setVisibilityFlag(isVisible: Boolean?) {
    // Both null and false give GONE, so the view gives up its layout space. The invisibility
    // adapter below uses INVISIBLE and keeps the space.
    visibility = if (isVisible == true) View.VISIBLE else View.GONE
}

@BindingAdapter("invisibility")
fun View.setInvisibility(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter(value = ["eventTag", "eventTagListener"], requireAll = false)
fun View.setEventTag(tagValue: String?, listener: TagCallback?) {
    if (tagValue != null) {
        // The layout listener removes itself after the first layout pass that finds the view
        // VISIBLE, so rebinds do not leave earlier listeners running.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val tag = tag
                if (this@setEventTag.visibility == View.VISIBLE) {
                    // A tag already on the view is kept, so onTagSet may receive that earlier tag
                    // rather than tagValue.
                    tag ?: run {
                        this@setEventTag.tag = tagValue
                    }
                    val ixtelinTag = getTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag)

                    // The listener is told only once per view, because the survey tag set just
                    // below stays on the view. A later layout or rebind sees it and skips the
                    // callback. A null listener leaves that tag unset.
                    if (ixtelinTag == null) {
                        listener?.let {
                            setTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag, tagValue)
                            it.onTagSet(this@setEventTag.tag as String)
                        }
                    }
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}

@BindingAdapter("onFocusChange")
fun EditText.setOnFocusChange(listener: android.view.View.OnFocusChangeListener) {
    onFocusChangeListener = listener
}

@BindingAdapter("chatMessageViewTouchListener")
fun View?.setChatMessageViewTouchListener(listener: IMessageViewTouchListener?) {
    this?.let { messageView ->
        messageView.setOnTouchListener(object : View.OnTouchListener {

            private val detector: GestureDetector =
                GestureDetector(
                    messageView.context,
                    MessageGestureListener(
                        messageView,
                        listener
                    )
                )

            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                // isPressed is true only for ACTION_DOWN, so the next move, up or cancel event
                // clears the pressed state.
                view?.isPressed = motionEvent.action == MotionEvent.ACTION_DOWN
                detector.onTouchEvent(motionEvent)
                // Returning true consumes every event, so the view's own onTouchEvent never runs.
                // Taps and long presses reach the app only through MessageGestureListener.
                return true
            }
        })
    }
}

@BindingAdapter("srcResource")
fun ImageView?.loadSrcResource(@DrawableRes drawableRes: Int) {
    try {
        // A drawableRes of 0 or less is skipped, as is any call where ImageLoader.handleLowMemory
        // returns false. The image view then keeps its previous content.
        if (this != null && ImageLoader.handleLowMemory(context) && drawableRes > 0) {
            Glide.with(context).load(drawableRes).into(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter(
        value = [
            "tooltipName", "toolTipOccurance", "lifecycleOwner",
            "toolTipTextMessage", "toolTipColor", "toolTipAnimation",
            "toolTipLayout", "showToolTipOnce", "toolTipfocusable",
            "shouldShowTooltip", "viewClickCallback", "toolTipDirection"
        ],
        requireAll = false
)
fun View.setTooltip(
        tooltipName: String?,
        toolTipOccurance: Int?,
        lifecycleOwner: Context?,
        toolTipTextMessage: String?,
        toolTipColor: Int,
        toolTipAnimation: Boolean,
        toolTipLayout: Int,
        showToolTipOnce: Boolean,
        toolTipfocusable: Boolean,
        shouldShowTooltip: Boolean?,
        viewClickCallback: (() -> Unit)?,
        toolTipDirection: Int
) {
    // With showToolTipOnce the tooltip appears on its own after layout. Otherwise it appears only
    // when the view is clicked, and that click listener replaces any earlier one.
    if (showToolTipOnce)
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var isShowing = false
            // isShowing latches after the first visible layout, so the tooltip shows at most once
            // per listener; the listener is then removed. Layouts while the view is not VISIBLE
            // show nothing and keep waiting.
            override fun onGlobalLayout() {
                if (this@setTooltip.visibility == View.VISIBLE && !isShowing) {
                    isShowing = true
                    TooltipHelper.showTooltip(
                            this@setTooltip, lifecycleOwner, toolTipTextMessage, toolTipColor,
                    toolTipAnimation, toolTipLayout, toolTipfocusable, tooltipName, toolTipOccurance,
                    toolTipDirection
                    )
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    else
        setOnClickListener {
            handleTooltipClick(shouldShowTooltip, this, lifecycleOwner, toolTipTextMessage, toolTipColor,
            toolTipAnimation,
            toolTipLayout,
            toolTipfocusable,
            tooltipName,
            toolTipOccurance,
            toolTipDirection, viewClickCallback)
        }
}

private fun handleTooltipClick(
    shouldShowTooltip: Boolean?,
    view: View,
    lifecycleOwner: Context?,
    toolTipTextMessage: String?,
    toolTipColor: Int,
    toolTipAnimation: Boolean,
    toolTipLayout: Int,
    toolTipfocusable: Boolean,
    tooltipName: String?,
    toolTipOccurance: Int?,
    toolTipDirection: Int,
    viewClickCallback: (() -> Unit)?
) {
    // A null flag shows the tooltip, and so does true. With false, the let block returns Unit
    // instead of null, so the elvis branch does not run and nothing is shown. In every case
    // viewClickCallback still runs afterwards.
    shouldShowTooltip?.let { if(it) TooltipHelper.showTooltip(view, lifecycleOwner, toolTipTextMessage, toolTipColor,
                                                              toolTipAnimation, toolTipLayout, toolTipfocusable, tooltipName, toolTipOccurance, toolTipDirection) }?:
            TooltipHelper.showTooltip(view, lifecycleOwner, toolTipTextMessage, toolTipColor,
                                      toolTipAnimation, toolTipLayout, toolTipfocusable, tooltipName, toolTipOccurance, toolTipDirection)
    viewClickCallback?.invoke()
}

@BindingAdapter("drawable")
fun ImageView.setDrawableRes(@DrawableRes resId: Int) {
    try {
        // setImageResource with an invalid id is caught here, and the view keeps its old image.
        setImageResource(resId)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter(value = ["animFile", "isToBeCleared", "animListener", "animStartOffset"], requireAll = false)
fun View?.setAnimation(@AnimRes resId: Int, shouldClearAnim: Boolean, listener: AnimationEndListener?, startDelay: Long?) {
    this?.let { view ->
        if (shouldClearAnim)
            // If shouldClearAnim is true, the running animation is cleared and resId is ignored.
            // If the attribute is absent it defaults to false.
            view.clearAnimation()
        else {
            try {
                // A resId of 0 or a missing resource makes loadAnimation throw, and the catch
                // below swallows it without calling the listener.
                val animation = AnimationUtils.loadAnimation(view.context, resId)
                startDelay?.let {
                    // The start offset delays the animation after startAnimation; for example, 300
                    // makes it begin 300 ms later.
                    animation.startOffset = it
                }

                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // Only the end event reaches the listener; start and repeat are ignored.
                        listener?.onAnimationEnd()
                    }

                    override fun onAnimationStart(animation: Animation) {
                    }
                })
                view.startAnimation(animation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

@BindingAdapter(value = ["showOfficialTickByUserType", "officialTick"], requireAll = true)
fun ImageView.setOfficialTick(
        userType: UserType?,
        userTypeImgUrl: String?
) {
    try {
        // The tick is shown only when both userType and the URL are present. Otherwise the view is
        // GONE, so it takes no space.
        if (userType != null && !IconUtils.isNullOrEmpty( userTypeImgUrl)) {
            this.visibility = View.VISIBLE
            ImageLoader.load(userTypeImgUrl, this)
        } else {
            this.visibility = View.GONE
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("backgroundResource")
fun View.setBackgroundResourceWithAnimation(@DrawableRes drawable: Int) {
    try {
        setBackgroundResource(drawable)
        // An AnimationDrawable background does not animate until start is called. Other drawables
        // are set as they are.
        if (background is AnimationDrawable) {
            (background as AnimationDrawable).start()
        }
    } catch (e: Exception) {
        // If the resource fails to load, the background is cleared instead of keeping the old one.
        setBackgroundResource(0)
    }
}

@BindingAdapter("shimmerEffectVisibility")
fun ShimmerFrameLayout.setShimmerVisibility(visibility: Boolean) {
    if (visibility)
        // true starts the shimmer and false stops it; the layout's visibility is not changed.
        startShimmer()
    else
        stopShimmer()
}

@BindingAdapter(value = ["showOfficialTickByUserType", "officialTickForCelebrity", "officialTickSize"], requireAll = true)
fun TextView?.setOfficialTickForCelebrity(
    userType: UserType?,
    url: String?,
    tickSize: Float?
) {
    try {
        this?.let { textView ->
            Glide.with(textView.context).clear(textView)
            if (userType != null && !IconUtils.isNullOrEmpty(url)) {

                // A null tickSize is passed as 0. The loaded drawable goes at the end (right)
                // position with its intrinsic bounds.
                ImageLoader.load(textView.context, url, tickSize?.toInt() ?: 0, object : ImageLoader.LoadCallback {
                    override fun onDrawableLoadFailed() {
                        // A failed load removes all compound drawables, so no stale tick is left
                        // behind.
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }

                    override fun onDrawableLoadSuccess(destination: Any?) {
                        applyDrawable(destination as Drawable?)

                    }

                    fun applyDrawable(drawable: Drawable?) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            drawable,
                            null
                        )
                    }

                })
            }
            else {
                // Without a userType or URL, all compound drawables are cleared, including any set
                // by other adapters.
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            }
        }


    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("calculated_height")
fun View.setCalculatedHeight(height: Int) {

    // -1 or below means "leave the height alone". 0 is applied and collapses the view. Reassigning
    // layoutParams triggers a new layout.
    if (height > -1) {
        val layoutParams = this.layoutParams
        layoutParams.height = height
        this.layoutParams = layoutParams
    }
}

@BindingAdapter("refreshing")
fun SwipeRefreshLayout?.setRefreshing(refreshing: Boolean) {
    this?.isRefreshing = refreshing
}

@BindingAdapter("onRefresh")
fun CustomSwipeToRefresh?.setOnRefresh(block: (() -> Unit)?) {
    this?.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
        block?.invoke()
    })
}

@BindingAdapter("spacingItemDecoration")
fun RecyclerView.setSpacingItemDecoration(block: ((Int?, Int?) -> ItemSpacing)?) {
    // A decoration is added only if the list has none yet, so rebinding does not stack spacing. It
    // also means no spacing is added if some other decoration came first.
    if (itemDecorationCount > 0) return
    block?.let {
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The position can be RecyclerView.NO_POSITION (-1), for example while an item is
                // being removed. The block must handle that, and a null itemCount when no adapter
                // is set.
                val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
                val itemCount = parent.adapter?.itemCount
                val space = block.invoke(position, itemCount)
                // Each ItemSpacing value becomes the inset on that side of the item, in pixels.
                outRect.set(space.left, space.top, space.right, space.bottom)
            }
        })
    }
}

@BindingAdapter(value = ["tag", "tagId"], requireAll = true)
fun View.setTagValue(valueTag: Any?, tagId: Int?) {
    // Nothing is set unless both the value and the id are non-null.
    valueTag?.let { tag ->
        tagId?.let { id ->
            setTag(id, tag)
        }

    }
}

@BindingAdapter(value = ["colorFrom", "colorTo", "animationDuration", "isAnimationNeeded", "animationListener", "isHighLight", "hightlightDrawableRes"], requireAll = false)
fun View.setColorAnimation(colorFrom: Int, colorTo: Int, animationDuration: Long, isAnimationNeeded: Boolean, listener: Animator.AnimatorListener?, isHighLight : Boolean, hightlightDrawableRes : Int?) {
    try {
        if (isAnimationNeeded) {
            // The animator calls setBackgroundColor through the "backgroundColor" property on each
            // frame.
            val colorAnimation = ObjectAnimator.ofInt(this, "backgroundColor", colorFrom, colorTo)
            colorAnimation.duration = animationDuration
            // ArgbEvaluator blends each channel separately. Plain int interpolation would pass
            // through unrelated colours; from opaque red to opaque blue, the midpoint is a dark
            // purple.
            colorAnimation.setEvaluator(ArgbEvaluator())
            listener?.let {
                colorAnimation.addListener(it)
            }
            colorAnimation.start()
        }
        else{
            // Without animation, the highlight drawable wins when both isHighLight and a non-null
            // resource are given. Otherwise colorTo is applied at once.
            if(isHighLight && hightlightDrawableRes != null)
                setBackgroundResource(hightlightDrawableRes)
            else
                setBackgroundColor(colorTo)
        }
    }catch (e : Exception)
    {
        e.printStackTrace()
    }
}

@BindingAdapter("bgTintColor")fun View.setBgTintColor(colorRes: Int) {
    try {
        // A null background makes this a no-op. An invalid colour id throws, and the catch tints
        // with white instead.
        background?.setTint(resources.getColor(colorRes))

    }catch (e: Exception){
        background?.setTint(Color.WHITE)
    }
}

@BindingAdapter("textColorResource")
fun TextView.setTextColorResource(@ColorRes color: Int) {
    try {
        // An invalid colour id throws Resources.NotFoundException, and the text falls back to
        // black.
        setTextColor(resources.getColor(color))

    }catch (e: Exception){
        setTextColor(Color.BLACK)
    }
}
@BindingAdapter("textFontResource")
fun TextView.setTextFontResource(@FontRes fontRes: Int) {
    try {
        typeface = ResourcesCompat.getFont(context, fontRes)
    }catch (e: Exception) {
        // If fontRes cannot be loaded, the app's normal 400-weight font is used.
        typeface = ResourcesCompat.getFont(context, R.font.d11_font_normal__400)
    }
}

@BindingAdapter("snapBehaviour")
fun RecyclerView.setSnapBehaviour(behaviour: Int) {
    try {
        // 1 selects page-by-page snapping
        val snapHelper: SnapHelper? = when (behaviour) {
            // Any other value attaches no snap helper. An exception, such as one thrown when a
            // fling listener is already set, is caught below.
            1 -> PagerSnapHelper()
            else -> null
        }
        snapHelper?.attachToRecyclerView(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("calculated_width")
fun View.setCalculatedWidth(width: Int) {
    // There is no guard here, unlike the height adapter, so -1 is applied as MATCH_PARENT.
    val layoutParams = this.layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}

@BindingAdapter("giphyCallback")
fun GiphyGridView?.setGiphyCallback(callback: GPHGridCallback?){
    this?.setCallback(callback)
}

@BindingAdapter(value = ["gifMedia", "mediaScaleType", "gifMediaListener"], requireAll = false)
fun GifView?.setGifMedia(mediaId: String?, mediaScaleType: MediaScaleType?, gifMediaListener : IGifMediaListener?) {
    this?.run {
        try {
            val colorDrawable = ContextCompat.getDrawable(context, R.drawable.rounder_corner_edge_top)
            colorDrawable?.setTint(ContextCompat.getColor(context, R.color.blue_light_dark_background))
            // The GIF view is recycled before it is reconfigured, so the previous media does not
            // show through.
            recycle()
            setBackgroundVisible(false)
            hierarchy.setPlaceholderImage(colorDrawable)
            hierarchy.roundingParams = RoundingParams.fromCornersRadius(IconUtils.dpToPx(context, 8f)
            )
            // A null mediaId is passed on as the empty string, both to the view and to the
            // listener. The listener receives the throwable, and the response object is dropped.
            setMediaWithId(mediaId ?: "", RenditionType.downsizedSmall, colorDrawable) { response, throwable ->
                gifMediaListener?.onMediaResponse(mediaId ?: "", throwable)
            }
            setOnPingbackGifLoadSuccess {
                // The tinted placeholder is removed once the GIF loads, so its rounded background
                // does not stay behind the animation.
                hierarchy.setPlaceholderImage(null)
            }
            mediaScaleType?.let {
                setScaleType(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
@BindingAdapter("gifPlay")
fun GifView?.setGifPlay(shouldPlay: Boolean) {
    this?.let { gifView ->
        if(shouldPlay)
            // Playback follows the bound flag on every binding, so a false value pauses a GIF that
            // is already playing.
            gifView.play()
        else
            gifView.pause()
    }
}
@BindingAdapter("drawableLeft")
fun TextView?.setDrawableLeft(@DrawableRes drawableRes: Int?) {
    this?.let { textView ->
        if (drawableRes != null) {
            // A null resource clears all four compound drawables, not just the left one.
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(textView.context, drawableRes), null, null, null)
        } else
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}
@BindingAdapter(value = ["imagePath","placeholderRes"], requireAll = true)
fun ImageView?.setImagePath(imagePath: String?, @DrawableRes placeHolderRes : Int) {
    try {
        this?.let {
            // A null path skips loading, so the previous image and no placeholder remain.
            if(ImageLoader.handleLowMemory(it.context) && imagePath != null) {
                ImageLoader.loadWithPlaceholder(it.context, imagePath, it, placeHolderRes)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("LocaleText")
fun TextView.setLocaleText(message : String?){
    message?.let {
        // A null message leaves the current text unchanged.
        text = LocaleUtils.getLocalizedText(context, it)
    }
}

@BindingAdapter("specialPlayerListInChatCard")
fun LinearLayout.setSpecialPlayerList(playerList: LinkedHashMap<Int, PreviewPlayerInfo>?) {
    // Views are removed first, so each binding rebuilds the row instead of appending to it.
    this.removeAllViews()
    playerList?.let {
        // Entries are added in the map's insertion order, and the keys are ignored.
        for((_, value) in it) {
            value?.let { previewPlayerInfo ->
                val viewPlayerBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.item_top_players_last_players, this, false)
                // The subtitle flag is turned off before the data is bound, so the item layout
                // reads it when binding.
                previewPlayerInfo.setShouldShowSubtitle(false)
                viewPlayerBinding.setVariable(BR.data, previewPlayerInfo)
                val layout = viewPlayerBinding.root
                val params = layout.layoutParams
                (params as LinearLayout.LayoutParams).marginStart = 8
                this.addView(layout)
            }
        }
    }
}
