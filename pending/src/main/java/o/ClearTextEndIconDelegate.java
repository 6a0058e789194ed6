/*
 * Runs a clear-text button at the end of a TextInputLayout: setUp installs the icon, a click
 * action that empties the field and the listeners, then builds the animators. Text changes and
 * focus changes on the field or the icon recompute hasFocusedText and pass it to animateEndIcon.
 * animateEndIcon fades and scales the icon in, or fades it out. The animators switch visibility in
 * their callbacks, so initAnimators must have run before animateEndIcon is called.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class ClearTextEndIconDelegate extends EndIconDelegate {
	/**
	 * Show plays a scale and a fade-in together, while hide is a single fade-out; both stay null
	 * until initAnimators runs.
	 */
	private AnimatorSet showAnimator;
	private ValueAnimator hideAnimator;

	/**
	 * Package-visible so ClearTextRunnable can detach it. While a suffix text is set, the watcher
	 * leaves the icon alone.
	 */
	final TextWatcher textWatcher = new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
		
		public void afterTextChanged(Editable editable) {
			if (ClearTextEndIconDelegate.this.textInputLayout.getSuffixText() != null) {
				return;
			}
			ClearTextEndIconDelegate.this.animateEndIcon(ClearTextEndIconDelegate.this.hasFocusedText());
		}
	};
	/**
	 * The edit text and the end icon view share this one listener, so moving focus from the field
	 * to the icon still counts as focused. EndIconChangeListener compares against this same
	 * instance before removing it.
	 */
	private final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
		public void onFocusChange(View view, boolean hasFocus) {
			ClearTextEndIconDelegate.this.animateEndIcon(ClearTextEndIconDelegate.this.hasFocusedText());
		}
	};
	private final TextInputLayout.OnEditTextAttachedListener endIconListener = new TextInputLayout.OnEditTextAttachedListener() {
		@Override
		public void onEditTextAttached(TextInputLayout layout) {
			EditText editText = layout.getEditText();

			// Sets the starting visibility directly, without animation.
			layout.setEndIconVisible(ClearTextEndIconDelegate.this.hasFocusedText());
			editText.setOnFocusChangeListener(focusChangeListener);
			ClearTextEndIconDelegate.this.endIconView.setOnFocusChangeListener(focusChangeListener);

			// Removing before adding keeps a single copy of the watcher if the same edit text is
			// attached more than once.
			editText.removeTextChangedListener(ClearTextEndIconDelegate.this.textWatcher);
			editText.addTextChangedListener(ClearTextEndIconDelegate.this.textWatcher);
		}
	};

	private final TextInputLayout.OnEndIconChangedListener endIconChangedListener = new EndIconChangeListener(this);

	/**
	 * Static accessor that EndIconChangeListener uses to check whether a view's focus listener is
	 * still this delegate's.
	 */
	static View.OnFocusChangeListener getFocusChangeListener(ClearTextEndIconDelegate delegate) {
		return delegate.focusChangeListener;
	}

	public ClearTextEndIconDelegate(TextInputLayout textInputLayout, int customEndIcon) {
		super(textInputLayout,customEndIcon);
	}

	@Override
	void setUp() {
		// A custom resource of 0 means none was given, so the default cancel drawable is used.
		this.textInputLayout.setEndIconDrawable(this.customEndIconRes == 0 ? MaterialR.drawable.mtrl_ic_cancel : this.customEndIconRes);
		this.textInputLayout.setEndIconContentDescription(this.textInputLayout.getResources().getText(MaterialR.string.clear_text_end_icon_content_description));
		this.textInputLayout.setEndIconCheckable(false);
		this.textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the Editable fires the text watcher, which sees empty text and hides
				// the icon unless a suffix is set.
				Editable text = ClearTextEndIconDelegate.this.textInputLayout.getEditText().getText();
				if (text != null) {
					text.clear();
				}
				ClearTextEndIconDelegate.this.textInputLayout.refreshEndIconDrawableState();
			}
		});
		this.textInputLayout.addOnEditTextAttachedListener(this.endIconListener);
		this.textInputLayout.addOnEndIconChangedListener(this.endIconChangedListener);
		this.initAnimators();
	}

	@Override
	void onEditTextStateChanged(boolean hasFocus) {
		// Animates from the focus flag only when a suffix text is set; otherwise visibility is
		// left to the text watcher and focus listener.
		if (this.textInputLayout.getSuffixText() == null) {
			return;
		}
		this.animateEndIcon(hasFocus);
	}

	final void animateEndIcon(boolean isEndIconVisible) {
		// True when the icon already has the requested visibility; the started animator is then
		// ended at once, so the icon jumps to its final state. Example: icon shown and true
		// requested gives true, so show starts and ends immediately.
		boolean endIconVisible = this.textInputLayout.isEndIconVisible() == isEndIconVisible;
		// The isRunning check keeps repeated keystrokes from restarting a show already in
		// progress; hide has no such check.
		if (isEndIconVisible && !this.showAnimator.isRunning()) {
			// Hide is cancelled before show starts, so any end callback of the cancelled hide runs
			// before show's start callback makes the icon visible again.
			this.hideAnimator.cancel();
			this.showAnimator.start();
			if (endIconVisible) {
				this.showAnimator.end();
			}
			
		} else if (!isEndIconVisible) {
			this.showAnimator.cancel();
			this.hideAnimator.start();
			if (endIconVisible) {
				this.hideAnimator.end();
			}
			
		}
	}

	private void initAnimators() {
		ValueAnimator scaleAnimator = this.createScaleAnimator();
		ValueAnimator alphaAnimator = this.createAlphaAnimator(0.0f, 1.0f);
		this.showAnimator = new AnimatorSet();
		this.showAnimator.playTogether(new Animator[] {scaleAnimator, alphaAnimator});

		this.showAnimator.addListener(new AnimatorListenerAdapter() {
			// The icon becomes visible as the show begins, so the fade-in can be seen; hide turns
			// it off only at its end, so the fade-out can be seen.
			public void onAnimationStart(Animator animator) {
				ClearTextEndIconDelegate.this.textInputLayout.setEndIconVisible(true);
			}
		});
		this.hideAnimator = this.createAlphaAnimator(1.0f, 0.0f);
		this.hideAnimator.addListener(new AnimatorListenerAdapter() {
			public void onAnimationEnd(Animator animator) {
				ClearTextEndIconDelegate.this.textInputLayout.setEndIconVisible(false);
			}
		});
	}

	private ValueAnimator createAlphaAnimator(float... floatArr) {
		ValueAnimator alphaAnimator = ValueAnimator.ofFloat(floatArr);
		alphaAnimator.setInterpolator(Interpolators.FADE_INTERPOLATOR);
		// Fades take 100 ms while the scale takes 150 ms, so the show set ends with the scale.
		alphaAnimator.setDuration(100);
		alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				float floatValue = ((Float)valueAnimator.getAnimatedValue()).floatValue();
				ClearTextEndIconDelegate.this.endIconView.setAlpha(floatValue);
			}
		});
		return alphaAnimator;
	}

	private ValueAnimator createScaleAnimator() {
		ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
		scaleAnimator.setInterpolator(Interpolators.SCALE_INTERPOLATOR);
		scaleAnimator.setDuration(150);
		scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				float floatValue = ((Float)valueAnimator.getAnimatedValue()).floatValue();
				ClearTextEndIconDelegate.this.endIconView.setScaleX(floatValue);
				ClearTextEndIconDelegate.this.endIconView.setScaleY(floatValue);
			}
		});
		return scaleAnimator;
	}

	private boolean hasFocusedText() {
		EditText editText = this.textInputLayout.getEditText();
		// True only when an edit text exists, it or the end icon has focus, and it holds at least
		// one character; a focused field with "ab" gives true, the same field empty gives false.
		return editText != null && (editText.hasFocus() || this.endIconView.hasFocus()) && editText.getText().length() > 0;
	}



    
}
