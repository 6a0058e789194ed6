/*
 * React Native view manager, exposed to JavaScript as NativeChatWindowView, that inflates each
 * view from the social_bg layout and, if the layout has a background ImageView, passes it to load
 * on the shared SocialController's chatBackgroundImage.
 */
package com.app.dream11.react

import android.view.LayoutInflater
import android.widget.ImageView
import com.app.dream11.R
import com.app.dream11.chat.SocialController
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import o.load

class NativeChatWindowViewGroupManager(context: ReactApplicationContext) :
    NativeFragmentViewGroupManager(context) {
  var context: ReactApplicationContext = context

  /**
   * Created on the first createViewInstance and then shared by every view this manager creates.
   */
  private val socialController: SocialController by lazy {
    SocialController()
  }

  override fun createViewInstance(themedReactContext: ThemedReactContext): NativeFrameLayout {
    val view = LayoutInflater.from(themedReactContext).inflate(
        R.layout.social_bg,
        null) as NativeFrameLayout
    view.findViewById<ImageView>(R.id.iv_background)?.let {
      socialController.chatBackgroundImage.load(it)
    }
    return view
  }

  override fun getName() = "NativeChatWindowView"

}
