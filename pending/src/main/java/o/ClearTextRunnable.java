/*
 * Posted by EndIconChangeListener after the end icon leaves clear-text mode: detaches the
 * delegate's text watcher so typing no longer drives the icon, then shows the icon.
 */
package o;

import android.widget.EditText;

class ClearTextRunnable implements Runnable {

    final EndIconChangeListener listener;
    final EditText editText;

    ClearTextRunnable(EndIconChangeListener endIconChangeListener, EditText editText) {
        this.listener = endIconChangeListener;
        this.editText = editText;
    }

    @Override
    public void run() {
        this.editText.removeTextChangedListener(this.listener.owner.textWatcher);
        this.listener.owner.animateEndIcon(true);
    }
}
