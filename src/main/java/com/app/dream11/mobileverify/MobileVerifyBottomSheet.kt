/*
 * Shows a non-cancelable bottom sheet for phone and OTP verification, driven by a presenter
 * fetched lazily from the component provider. View-model updates are bound to the layout and hook
 * the OTP field's listener back to the presenter. Numbered view events then focus fields, start or
 * cancel a 30-second resend countdown, show a message, dismiss the sheet or reroute a React host
 * to the pre-login route. While resumed, the fragment sits on the default EventBus so a received
 * OTP can fill the field, and an SMS receiver follows the view lifecycle.
 */
package com.app.dream11.mobileverify

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import com.app.dream11.SMSReceiver
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.garmeza.feature.react.ReactRoute
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instabug.all.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import o.BasePresenter
import shared.ComponentProvider
import shared.FragmentStateTracker
import common.LoginOtpBinding
import o.MobileVerifyPresenter
import shared.NavigationParams
import shared.OtpReceivedEvent
import o.MobileVerifyViewModel
import o.MobileVerifyEvent
import shared.ViewUtils

class MobileVerifyBottomSheet : BaseBottomSheetFragment<MobileVerifyViewModel>(), DialogInterface.OnShowListener {
  private var sheetBinding: LoginOtpBinding? = null
  private var countDownTimer: CountDownTimer? = null
  /**
   * Created in onCreate, which runs before onViewCreated adds it as a lifecycle observer.
   */
  private lateinit var smsReceiver: SMSReceiver

  override val fragmentLayout: Int
    get() = 2131558538

  override val presenter: BasePresenter<MobileVerifyViewModel?>
    get() = mobileVerifyBottomSheetPresenter as BasePresenter<MobileVerifyViewModel?>

  init {
    FragmentStateTracker(this)
  }

  /**
   * Lazy, so the component lookup happens on first use; the presenter getter above casts this same
   * instance.
   */
  val mobileVerifyBottomSheetPresenter: MobileVerifyPresenter by lazy {
    ComponentProvider.component().mobileVerifyBottomSheetPresenter()
  }

  override fun onPageVMUpdate(pageVM: MobileVerifyViewModel?) {
    bindPageVM(pageVM as MobileVerifyViewModel)
  }

  fun bindPageVM(pageVM: MobileVerifyViewModel) {
    binding?.setVariable(53, pageVM)
    // Back press and outside taps cannot close the sheet, so dismissal comes only from the view
    // events handled below.
    isCancelable = false
    pageVM.setActive(true)
    attachOtpListener()
  }

  fun attachOtpListener() {
    sheetBinding?.otpLayout?.setOtpListener(mobileVerifyBottomSheetPresenter.asOtpCallback())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, 2131951936)
    smsReceiver = SMSReceiver(this)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Safe cast: if the binding is another type, this stays null and every phone and OTP field
    // call silently does nothing.
    sheetBinding = binding as? LoginOtpBinding
    // Observing the view lifecycle rather than the fragment's ties the receiver to the view's
    // creation and destruction.
    viewLifecycleOwner.lifecycle.addObserver(smsReceiver)
    // onShow opens the sheet expanded once its dialog shows.
    dialog?.setOnShowListener(this)
  }

  override fun onResume() {
    super.onResume()
    mobileVerifyBottomSheetPresenter.onScreenResumed()
    // The check avoids registering twice, which EventBus rejects, when the fragment resumes again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  override fun onShow(dialogInterface: DialogInterface?) {
    if (dialogInterface is BottomSheetDialog) {
      val bottomSheet =
        (dialogInterface as BottomSheetDialog)
          .findViewById<FrameLayout>(R.id.design_bottom_sheet)
      if (bottomSheet != null) {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
      }
    }
  }

  override fun onPause() {
    super.onPause()
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
  }

  @Subscribe
  fun onEvent(event: OtpReceivedEvent) {
    // An OTP that arrives while the presenter reports the OTP field hidden is dropped.
    if (mobileVerifyBottomSheetPresenter.isOtpVisible) {
      sheetBinding?.otpLayout?.setOtpText(event.otp)
    }
  }

  override fun onDestroyView() {
    cancelTimer()
    // The guard makes this harmless when onPause has already unregistered.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    super.onDestroyView()
  }

  fun startTimer() {
    mobileVerifyBottomSheetPresenter.onTimerStarted()
    // Runs 30000 ms with 1000 ms ticks; a tick with 29400 ms left shows 29 in the resend text.
    countDownTimer = object : CountDownTimer(30000, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        // Null once the fragment is detached, so late ticks skip the text update.
        val context: Context? = getContext()
        if (context != null) {
          mobileVerifyBottomSheetPresenter.setResendText(
            context.getString(
              2131887719,
              ((millisUntilFinished / 1000).toString() + "")
            )
          )
        }
      }

      override fun onFinish() {
        mobileVerifyBottomSheetPresenter.refreshViewModel()
      }
    }.start()
  }

  fun cancelTimer() {
    countDownTimer?.cancel()
  }

  override fun onDataViewEvent(data: Any?) {
    super.onDataViewEvent(data)
    if (data is MobileVerifyEvent) {
      when (data.eventCode()) {
        // These two codes share one path: stop the countdown, hide the keyboard and close the
        // sheet.
        1, 6 -> {
          cancelTimer()
          ViewUtils.hideKeyboard(context)
          dismiss()
        }
        2 -> sheetBinding?.phoneInputLayout?.requestFocus()
        3 -> {
          sheetBinding?.otpLayout?.requestFocus()
          sheetBinding?.otpLayout?.reset()
        }
        4 -> startTimer()
        5 -> cancelTimer()
        7 -> ViewUtils.showMessage(activity as Activity?, getString(2131887378),
          mobileVerifyBottomSheetPresenter.getToastMessage())
        8 -> {
          cancelTimer()
          dismiss()
          val activity = activity
          // Only a ReactHomeActivity host is navigated, with its stack cleared; other hosts just
          // see the sheet dismissed.
          if (activity is ReactHomeActivity) {
            (activity as? ReactHomeActivity)?.navigateTo(
              NavigationParams.defaultParams(),
              ReactRoute.PreLogin.name,
              FlipNavigate.CLEAR_STACK
            )
          }
        }
      }
    }
  }

  override fun onDismissFinishActivity() {
    // When the presenter flags finishing as blocked, dismissal leaves the host activity running.
    if (!mobileVerifyBottomSheetPresenter.isFinishBlocked) {
      super.onDismissFinishActivity()
    }
  }
}
