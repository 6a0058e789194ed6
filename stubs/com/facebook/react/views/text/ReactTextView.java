// Stand-in for React Native's ReactTextView: the TextView behind JS <Text>.
package com.facebook.react.views.text;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class ReactTextView extends AppCompatTextView {
    public ReactTextView(Context context) {
        super(context);
    }
}
