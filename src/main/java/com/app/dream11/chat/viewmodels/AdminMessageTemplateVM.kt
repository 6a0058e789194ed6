package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import com.app.dream11.chat.models.AdminMessageTemplate
import `in`.picksgame.R
import o.ResourceProvider
import o.TextSpanConfig
import o.TextSpanFactory
import o.buildText

class AdminMessageTemplateVM(
  private val resourceProvider: ResourceProvider,
  val isAutomaticContestAdminMessage: Boolean = false,
  val adminMessageTemplate: AdminMessageTemplate,
  private val onClickListener: (url: String?) -> Unit,
) : BaseObservable() {
  var cta: CharSequence? = null
  var subtitle: String? = null
  var title: String? = null
  var iconUrl: String? = null
  private val onCtaClicked: () -> Unit

  init {
    title = adminMessageTemplate.title
    subtitle = adminMessageTemplate.subtitle
    iconUrl = adminMessageTemplate.icon
    adminMessageTemplate.cta?.let {
      val text = it.text.orEmpty()
      // The CTA text is built with one span covering the whole string, from 0 to text.length; an
      // empty text gives a zero-length span.
      cta = resourceProvider.buildText(
        text,
        TextSpanFactory.toTextSpanConfigs(TextSpanConfig(text, 0, text.length, null, null, null, true))
      )
    }
    // The path is read when the click happens, not when the view model is built. A CTA without a
    // path does nothing, and onClickListener is never called with null from here.
    onCtaClicked = {
      adminMessageTemplate.cta?.path?.let {
        onClickListener(it)
      }
    }
  }

  fun getOnCtaClicked() = onCtaClicked

  fun getTitleTopMargin(): Float {
    return if (getShouldShowIcon()) {
      resourceProvider.getDimension(R.dimen.dimension_10)
    } else resourceProvider.getDimension(R.dimen.dimension_6)
  }

  fun getSubtitleTopMargin(): Float {
    // The subtitle gets the larger margin only when an icon is shown and there is no title above
    // it.
    return if (getShouldShowIcon() && !getShouldShowTitle()) {
      resourceProvider.getDimension(R.dimen.dimension_10)
    } else {
      resourceProvider.getDimension(R.dimen.dimension_6)
    }
  }

  fun getShouldShowIcon(): Boolean {
    // A null, empty or whitespace-only icon URL hides the icon. The same rule applies to title and
    // subtitle.
    return iconUrl?.isNotBlank() ?: false
  }

  fun getInfoIconBackground(): Drawable {
    return if (isAutomaticContestAdminMessage) {
      resourceProvider.getDrawable(R.drawable.solid_yellow_color_10_circle)
    } else {
      resourceProvider.getDrawable(R.drawable.solid_brand_color_10_circle)
    }
  }


  fun getBackground(): Drawable {
    return if (isAutomaticContestAdminMessage) {
      resourceProvider.getDrawable(R.drawable.rounded_corner_8dp_solid_border_colour_highlightlightest)
    } else {
      resourceProvider.getDrawable(R.drawable.solid_brand_color_10_border_brad_color_20_8dp_radius)
    }
  }

  fun getShouldShowTitle(): Boolean {
    return title?.isNotBlank() ?: false
  }

  fun getShouldShowSubtitle(): Boolean {
    return subtitle?.isNotBlank() ?: false
  }

  fun getShouldShowCta(): Boolean {
    // This is false for a null CTA or one whose built text is blank.
    return cta != null && cta?.isNotBlank() ?: false
  }
}
