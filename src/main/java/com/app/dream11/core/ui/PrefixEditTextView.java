/*
 * Keeps a fixed leading string in front of whatever the user types. A text watcher saves the text
 * minus the prefix before each edit, and after the edit puts the prefix back in front of that
 * saved text whenever the prefix was shortened or altered. Gaining focus restores the prefix from
 * defaultPrefix and shows it in an empty field, and losing focus empties a field that holds only
 * the prefix.
 */
package com.app.dream11.core.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomEditTextView;

import o.ActionRunner;
import o.PrefixFocusListener;
import com.google.common.base.Strings;
import kotlin.Unit;

/**
 * Edit text that keeps a prefix at the start of its text.
 */
public class PrefixEditTextView extends CustomEditTextView {

  /**
   * Seeded from any text present at construction; defaultPrefix stays empty until setPrefix, and
   * onFocusChanged(true) overwrites this value with it.
   */
  private String prefix = getText().toString().trim();
  private String pendingText = "";
  private String defaultPrefix = "";
  /**
   * Stops afterTextChanged from acting on the watcher calls fired by its own setText.
   */
  private boolean updating = false;

  public PrefixEditTextView(final Context context) {
    super(context);
    addWatchers();
  }

  public PrefixEditTextView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    addWatchers();
  }

  public PrefixEditTextView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    addWatchers();
  }

  /**
   * Sets the prefix, trimmed.
   */
  public void setPrefix(final String prefix) {
    this.prefix = prefix.trim();
    this.defaultPrefix = this.prefix;
  }

  private void addWatchers() {
    // Text change listeners
    addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(
              final CharSequence s, final int start, final int count, final int after) {
            if (s != null && !Strings.isNullOrEmpty(s.toString())) {
              // Pre-edit text with every occurrence of the prefix removed, used by
              // afterTextChanged to rebuild a field whose prefix was damaged.
              pendingText = s.toString().replace(prefix, "");
            }
          }

          @Override
          public void onTextChanged(
              final CharSequence s, final int start, final int before, final int count) {
            // do nothing
          }

          @Override
          public void afterTextChanged(final Editable s) {
            if (updating) {
              return;
            }
            updating = true;
            try {
              if (s != null && !Strings.isNullOrEmpty(s.toString())) {
                final String text = s.toString();
                final int preLength = prefix.length();
                // Part of the prefix was deleted, so the field is reset to the bare prefix; the
                // finally block still clears updating on this return.
                if (text.length() < preLength) {
                  setText(prefix);
                  setSelection(prefix.length());
                  return;
                }
                if (!text.substring(0, preLength).equals(prefix)) {
                  if (text.matches(escapeRegex(prefix))) {
                    final String prefixString = prefix + text.replace(prefix, "");
                    setText(prefixString);
                    setSelection(prefixString.length());
                  } else {
                    // With prefix "+91", the text "+9198" saves pendingText "98"; deleting the
                    // plus gives "9198", whose first three characters "919" differ, so the field
                    // becomes "+9198" again.
                    final String prefixString = prefix + pendingText;
                    setText(prefixString);
                    ActionRunner.run(
                        () -> {
                          setSelection(prefixString.length());
                          return null;
                        });
                  }
                }
              }
            } finally {
              updating = false;
            }
          }

          /**
           * Moves the cursor to the end of the given text.
           */
          public Unit moveCursorToEnd(String prefixString) {
            setSelection(prefixString.length());

            return null;
          }
        });
    setOnFocusChangeListener(new PrefixFocusListener(this));
  }

  public void onFocusChanged(boolean focused) {
    if (focused) {
      this.prefix = defaultPrefix;
      if (Strings.isNullOrEmpty(this.getText().toString())) {
        setText(prefix);
        if (!Strings.isNullOrEmpty(prefix)) {
          setSelection(prefix.length());
        }
      }
    } else {
      if (!Strings.isNullOrEmpty(this.getText().toString())
          && this.getText().toString().equals(prefix)) {
        // prefix stays blank until the next focus gain copies defaultPrefix back.
        prefix = "";
        setText("");
      }
    }
  }

  private static String escapeRegex(String prefix) {
    // Backslashes + $ ^ * and ?, so the prefix "+91" becomes the pattern \+91.
    return prefix
        .replace("+", "\\+")
        .replace("$", "\\$")
        .replace("^", "\\^")
        .replace("*", "\\*")
        .replace("?", "\\?");
  }

  public static void setPrefix(final PrefixEditTextView editText, final String data) {
    // Ignores the call when the view or the value is null, whereas the instance setPrefix calls
    // trim on its argument.
    if (editText != null && data != null) {
      editText.setPrefix(data);
    }
  }
}
