/*
 * Custom ConstraintLayout that steps a user through receiving a one-time code by switching among
 * three child panels (waiting, not detected, submit) according to an integer passed to setState.
 * State 1 shows the waiting panel and starts a countdown that calls onWaitTimeout when it ends,
 * while setOtpValue stores the code and stops that countdown. State 2 shows the submit panel and
 * starts an auto-submit countdown that reports the code as "auto" unless a long press on cancel
 * stops it; state 3 shows the same panel with a manual submit button instead. State 5 shows the
 * not-detected panel and disables resend once resend presses reach the limit. Button presses go to
 * an optional OTPHelperListener, and timer lengths and the limit must be set before the state that
 * reads them.
 */
package com.alralin.cards.otp;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import o.OTPHelperListener;
import kotlin.jvm.internal.Intrinsics;
import o.R;

public final class OTPHelperView extends ConstraintLayout {
  /**
   * Length of the waiting countdown in seconds; it stays 0 unless set, and a zero-length
   * CountDownTimer finishes at once, so onWaitTimeout would fire immediately.
   */
  private int otpWaitSeconds;
  /**
   * Number of resend presses after which state 5 disables resend; with the default 0, the first
   * entry into state 5 already disables it.
   */
  private int resendLimit;
  private int otpSubmitSeconds;
  /**
   * Code last given to setOtpValue; starts empty and is what both the manual and the auto submit
   * report.
   */
  private String otpValue;
  private ConstraintLayout waitingForOtpState;
  private ConstraintLayout otpNotDetectedState;
  private ConstraintLayout otpSubmitState;
  private TextView submitTextView;
  private TextView timerValueView;
  private Button enterManuallyButton;
  private Button enterManuallyButton1;
  private Button cancelAutoSubmitButton;
  private Button resendButton;
  private Button submitButton;
  private TextView otpTextView;
  private TextView selectOneMessageView;
  private OTPHelperListener listener;
  /**
   * Counts resend presses for the view's whole life and is never reset, so the limit holds across
   * every state change.
   */
  private int resendCount;
  private CountDownTimer waitTimer;
  private CountDownTimer autoSubmitTimer;
  /**
   * Last value given to setState; values other than 1, 2, 3 and 5 change no panel.
   */
  private int state;

  public final void setOtpSubmitSeconds(int seconds) {
    this.otpSubmitSeconds = seconds;
  }

  private final void initViews(Context context) {
    // Inflating with this view as parent attaches the layout's children here, which every
    // findViewById below relies on.
    LayoutInflater.from(context).inflate(R.layout.layout_otp_helper_dp, (ViewGroup)this);
    this.waitingForOtpState = (ConstraintLayout)this.findViewById(R.id.waiting_for_otp_state);
    this.otpNotDetectedState = (ConstraintLayout)this.findViewById(R.id.otp_not_detected_state);
    this.otpSubmitState = (ConstraintLayout)this.findViewById(R.id.otp_submit_state);
    this.submitTextView = (TextView)this.findViewById(R.id.tv_otp_submit);
    this.timerValueView = (TextView)this.findViewById(R.id.otp_timer_value);
    this.findViewById(R.id.otp_helper_pbar);
    this.enterManuallyButton = (Button)this.findViewById(R.id.enter_otp_manually);
    this.enterManuallyButton1 = (Button)this.findViewById(R.id.enter_otp_manually1);
    this.cancelAutoSubmitButton = (Button)this.findViewById(R.id.btn_cancel_auto_submit);
    this.resendButton = (Button)this.findViewById(R.id.resend_otp);
    this.submitButton = (Button)this.findViewById(R.id.submit_otp);
    this.otpTextView = (TextView)this.findViewById(R.id.tv_otp);
    this.selectOneMessageView = (TextView)this.findViewById(R.id.select_one_msg);
    // A listener is set only when its button exists in the layout; a missing button leaves its
    // field null, and every later use null-checks it.
    View button = this.enterManuallyButton;
    if (button != null) {
      button.setOnClickListener(v -> onEnterManuallyClicked(this));
    }

    button = this.enterManuallyButton1;
    if (button != null) {
      button.setOnClickListener(v -> onSecondEnterManuallyClicked(this));
    }

    button = this.resendButton;
    if (button != null) {
      button.setOnClickListener(v -> onResendClicked(this));
    }

    button = this.submitButton;
    if (button != null) {
      button.setOnClickListener(v -> onSubmitOtpClicked(this));
    }

    button = this.cancelAutoSubmitButton;
    if (button != null) {
      // Cancel reacts only to a long press, so a plain tap cannot stop auto-submit.
      button.setOnLongClickListener(v -> onCancelAutoSubmitLongClicked(this));
    }

  }

  private static final void onEnterManuallyClicked(OTPHelperView view) {
    Intrinsics.checkNotNull(view, "this$0");
    OTPHelperListener listener = view.listener;
    if (listener != null) {
      listener.onEnterManually();
    }

  }

  /**
   * The second enter-manually button forwards onSubmit to the listener, not onEnterManually.
   */
  private static final void onSecondEnterManuallyClicked(OTPHelperView view) {
    Intrinsics.checkNotNull(view, "this$0");
    OTPHelperListener listener = view.listener;
    if (listener != null) {
      listener.onSubmit();
    }

  }

  private static final void onResendClicked(OTPHelperView view) {
    Intrinsics.checkNotNull(view, "this$0");
    // The count rises even with no listener attached and before the callback, so a later state 5
    // compares against the updated count.
    ++view.resendCount;
    OTPHelperListener listener = view.listener;
    if (listener != null) {
      listener.onResend();
    }

  }

  public static final void onSubmitOtpClicked(OTPHelperView view) {
    Intrinsics.checkNotNull(view, "this$0");
    OTPHelperListener listener = view.listener;
    if (listener != null) {
      // Reports whatever setOtpValue last stored, which may still be the initial empty string,
      // tagged "manual".
      listener.onOtpSubmitted(view.otpValue, "manual");
    }

  }

  // Long-pressing cancel stops the auto-submit countdown and falls back to manual submit
  private static final boolean onCancelAutoSubmitLongClicked(OTPHelperView view) {
    Intrinsics.checkNotNull(view, "this$0");
    CountDownTimer timer = view.autoSubmitTimer;
    if (timer != null) {
      timer.cancel();
    }

    // Swapping cancel for the submit button leaves the user a way to send the code by hand.
    view.showOtpReceived();
    OTPHelperListener listener = view.listener;
    if (listener != null) {
      listener.onCancelAutoSubmit();
    }

    // Returning true consumes the long press.
    return true;
  }

  public final void setOTPHelperEventListener(OTPHelperListener listener) {
    this.listener = listener;
  }

  /**
   * Cancelling the wait timer here keeps onWaitTimeout from firing after a code has arrived;
   * panels and state are left unchanged.
   */
  public final void setOtpValue(String otpValue) {
    Intrinsics.checkNotNull(otpValue, "otpValue");
    this.otpValue = otpValue;
    TextView otpView = this.otpTextView;
    if (otpView != null) {
      otpView.setText(otpValue);
    }

    CountDownTimer timer = this.waitTimer;
    if (timer != null) {
      timer.cancel();
    }

  }

  /**
   * Cases 1, 2, 3 and 5 each hide the other two panels before showing their own, so after any of
   * them exactly one panel is visible.
   */
  public final void setState(int state) {
    this.state = state;
    ConstraintLayout layout;
    switch(this.state) {
      case 0:
      case 4:
      default:
        break;
      case 1:
        layout = this.otpNotDetectedState;
        if (layout != null) {
          layout.setVisibility(View.GONE);
        }

        layout = this.otpSubmitState;
        if (layout != null) {
          layout.setVisibility(View.GONE);
        }

        layout = this.waitingForOtpState;
        if (layout != null) {
          layout.setVisibility(View.VISIBLE);
        }

        this.startWaitTimer();
        break;
      case 2:
        layout = this.otpNotDetectedState;
        if (layout != null) {
          layout.setVisibility(View.GONE);
        }

        layout = this.waitingForOtpState;
        if (layout != null) {
          layout.setVisibility(View.GONE);
        }

        layout = this.otpSubmitState;
        if (layout != null) {
          layout.setVisibility(View.VISIBLE);
        }

        View submit = this.submitButton;
        if (submit != null) {
          submit.setVisibility(View.GONE);
        }

        View cancel = this.cancelAutoSubmitButton;
        if (cancel != null) {
          cancel.setVisibility(View.VISIBLE);
        }

        // Unless cancelled by long press or detachment, this countdown ends by calling
        // onOtpSubmitted with "auto".
        this.startAutoSubmitTimer();
        break;
      case 3:
        layout = this.otpNotDetectedState;
        if (layout != null) {
          layout.setVisibility(View.GONE);
        }

        layout = this.waitingForOtpState;
        if (layout != null) {
          layout.setVisibility(View.GONE);
        }

        layout = this.otpSubmitState;
        if (layout != null) {
          layout.setVisibility(View.VISIBLE);
        }

        this.showOtpReceived();
        break;
      case 5:
        layout = this.otpNotDetectedState;
        if (layout != null) {
          layout.setVisibility(View.VISIBLE);
        }

        layout = this.otpSubmitState;
        if (layout != null) {
          layout.setVisibility(View.GONE);
        }

        layout = this.waitingForOtpState;
        if (layout != null) {
          layout.setVisibility(View.GONE);
        }

        // Checked only on entering state 5, not on each press. Example: with limit 3, after three
        // resend presses the next setState(5) disables resend and shows the limit message.
        if (this.resendLimit <= this.resendCount) {
          Button resend = this.resendButton;
          if (resend != null) {
            resend.setEnabled(false);
          }

          TextView message = this.selectOneMessageView;
          if (message != null) {
            message.setText(R.string.dpay_resend_limit_reached);
          }
        }
    }

    // Runs after the first switch; states 0 and 4 change no panel above and only stop the wait
    // timer here.
    switch(this.state) {
      case 0:
      case 4:
        CountDownTimer timer = this.waitTimer;
        if (timer != null) {
          timer.cancel();
        }
    }

  }

  /**
   * Shared by state 3 and the long-press cancel: it shows the manual submit button, hides cancel
   * and sets the received text, without touching panel visibility.
   */
  private final void showOtpReceived() {
    View button = this.submitButton;
    if (button != null) {
      button.setVisibility(View.VISIBLE);
    }

    button = this.cancelAutoSubmitButton;
    if (button != null) {
      button.setVisibility(View.GONE);
    }

    TextView submitText = this.submitTextView;
    if (submitText != null) {
      submitText.setText(R.string.dpay_otp_received);
    }
  }

  public final void setOtpWaitTimerValue(int seconds) {
    this.otpWaitSeconds = seconds;
  }

  public final void setResendLimit(int limit) {
    this.resendLimit = limit;
  }

  public final int getState() {
    return this.state;
  }

  private final void startAutoSubmitTimer() {
    // The product is computed in int before widening, so 5 seconds gives 5000 ms but values above
    // about 2,147,483 seconds overflow.
    long time = this.otpSubmitSeconds * 1000;
    // Cancelling the previous countdown keeps two timers from both submitting when state 2 is
    // entered again.
    if (this.autoSubmitTimer != null) {
      this.autoSubmitTimer.cancel();
    }

    this.autoSubmitTimer = new CountDownTimer(time, (long)1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Integer division floors, so 4,600 ms left shows as 4.
        long secondsLeft = millisUntilFinished / (long)1000;
        TextView submitText = OTPHelperView.this.submitTextView;
        if (submitText != null) {
          submitText.setText((CharSequence)OTPHelperView.this.getResources().getString(R.string.dpay_otp_auto_submitting, secondsLeft));
        }

      }

      @Override
      public void onFinish() {
        OTPHelperListener listener = OTPHelperView.this.listener;
        if (listener != null) {
          listener.onOtpSubmitted(OTPHelperView.this.otpValue, "auto");
        }
      }
    };
    this.autoSubmitTimer.start();
  }

  private final void startWaitTimer() {
    // Same int multiplication as the auto-submit timer: 30 seconds becomes 30,000 ms.
    long time = this.otpWaitSeconds * 1000;

    this.waitTimer = new CountDownTimer(time, (long)1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        long secondsLeft = millisUntilFinished / (long)1000;
        TextView timerValue = OTPHelperView.this.timerValueView;
        if (timerValue != null) {
          // For example, 12,400 ms left displays "(12s)".
          timerValue.setText((CharSequence)("(" + secondsLeft + "s)"));
        }

      }

      @Override
      public void onFinish() {
        OTPHelperListener listener = OTPHelperView.this.listener;
        if (listener != null) {
          // The timeout only notifies the listener; the view keeps its panel until setState is
          // called again.
          listener.onWaitTimeout();
        }
      }
    };
    this.waitTimer.start();
  }

  /**
   * Stops the wait countdown without a state change or a received code.
   */
  public final void cancelWaitTimer() {
    if (this.waitTimer != null) {
      this.waitTimer.cancel();
    }

  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancelling on detach stops a detached view from auto-submitting; the wait timer is not
    // touched here.
    if (this.autoSubmitTimer != null) {
      this.autoSubmitTimer.cancel();
    }
  }

  /**
   * Each constructor sets the same defaults before initViews, which reads no timer field, so the
   * setters may be called at any time before the state that uses them.
   */
  public OTPHelperView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNull(context, "context");
    this.otpValue = "";
    this.otpSubmitSeconds = 5;
    this.initViews(context);
  }

  public OTPHelperView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkNotNull(context, "context");
    this.otpValue = "";
    this.otpSubmitSeconds = 5;
    this.initViews(context);
  }

  public OTPHelperView(Context context) {
    super(context);
    Intrinsics.checkNotNull(context, "context");
    this.otpValue = "";
    this.otpSubmitSeconds = 5;
    this.initViews(context);
  }
}
