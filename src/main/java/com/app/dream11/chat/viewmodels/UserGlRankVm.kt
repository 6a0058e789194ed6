/*
 * Holds the display state for one row of a group leaderboard rank list and turns raw rank data
 * into strings, drawables and flags through ResourceProvider. TYPE selects item, view-all, empty
 * or single-item rendering. Clicks go to the Handler: the band click forwards the current data,
 * while view-all and empty clicks start a multi-tour flow tagged with their source. Set data
 * before the band can react, and assign tourName and rank before reading them.
 */
package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.type.RankChange
import common.OrdinalFormatter
import o.ResourceProvider
import `in`.picksgame.R

class UserGlRankVm(
  val handler: Handler,
  val resourceProvider: ResourceProvider,
  var type: TYPE,
  val totalItems: Int,
  val maxVisibleItems: Int,
  position: Int
) {

  var data: GlRanksQuery.GlRank? = null

  /**
   * Does nothing while data is null; glId is the constructor position captured when this row was
   * created.
   */
  val onEntryPointBandClicked: () -> Unit = {
    data?.let {
      handler.onGroupLeaderboardRequested(
        source = "chat_window_band",
        initialRank = it.rank,
        tourStatus = "active",
        preSelectedTourId = it.tourId,
        rankChange = it.rankChange,
        glId = position,
        entryId = it.rsId
      )
    }
  }

  val onViewAllClicked: () -> Unit = {
    handler.startMultiTour(Handler.ViewALLSource.VIEW_ALL)
  }

  /**
   * Maps rank movement to 1 for up, -1 for down, and 0 for NONE, a null change or missing data.
   */
  fun getArrowColor() = when (data?.rankChange) {
    RankChange.INC -> 1
    RankChange.DEC -> -1
    else -> 0
  }

  enum class TYPE {
    TYPE_ITEM, TYPE_VIEW_ALL,
    TYPE_EMPTY, TYPE_SINGLE_ITEM
  }

  val onEmptyStateClicked: () -> Unit = {
    handler.startMultiTour(Handler.ViewALLSource.EMPTY_STATE)
  }

  lateinit var tourName: String
  lateinit var rank: String
  var sportIcon: String? = null
  var showIncentivisation = false
  var glPotAmount: String? = null
  var glPotDesc: String? = null
  var potStatusVisibility: Boolean = false
  var showWinningsPot: Boolean = false
  var glBandIcon: Int? = null
  var rankArrowColor: Int = resourceProvider.getColor(R.color.bright_gray)
  var rankArrowVisibility: Boolean = false
  var rankArrow: Drawable? = null
  var backgroundShape: Drawable? = null

  /**
   * Returns tourName unchanged when integer is non-null; otherwise wraps it in the no_tour_name
   * format string.
   */
  fun getTourName(integer: Int?, tourName: String): String {
    return integer?.let {
      tourName
    } ?: resourceProvider.getString(R.string.no_tour_name, tourName)
  }

  /**
   * For example, 3 gives rank_text followed by the ordinal form of 3; null gives an empty string.
   */
  fun getRank(integer: Int?): String {
    return integer?.let {
      "${resourceProvider.getString(R.string.rank_text)}${OrdinalFormatter.format(it)}"
    } ?: kotlin.run {
      ""
    }
  }

  fun getRankArrowVisibility(change: RankChange?): Boolean {
    return change != null && change != RankChange.NONE
  }

  /**
   * Only INC points up at 0 degrees; DEC, NONE and null all give 180.
   */
  fun getRankArrowAngle(change: RankChange?): Int {
    return if (change == RankChange.INC) 0 else 180
  }

  fun getRankArrow(change: RankChange?) =
    when (change) {
      RankChange.INC -> resourceProvider.getDrawable(R.drawable.ic_vector_up)
      RankChange.DEC -> resourceProvider.getDrawable(R.drawable.ic_vector_down)
      else -> resourceProvider.getDrawable(R.drawable.ic_rectangle)
    }

  /**
   * Even positions, counting from 0, use the drawable named for odd items, so the first row gets
   * the odd background.
   */
  fun getBackgroundResource(position: Int) = when {
    position % 2 == 0 -> resourceProvider.getDrawable(R.drawable.background_group_leaderboard_odd_item)
    else -> resourceProvider.getDrawable(R.drawable.background_group_leaderboard_even_item)
  }

  fun getViewAllText():String{
    return resourceProvider.getString(R.string.view_all_text, totalItems)
  }

  interface Handler {
    fun onGroupLeaderboardRequested(
      source: String,
      initialRank: Int?,
      tourStatus: String,
      preSelectedTourId: Int,
      rankChange: RankChange?,
      glId: Int,
      entryId: Int?
    )

    fun startMultiTour(source: ViewALLSource)

    enum class ViewALLSource {
      PODIUM, VIEW_ALL, EMPTY_STATE
    }
  }
}
