/*
 * Inflates the group-member extra-count layout, wraps its root in CircularTextBinding, and checks
 * that text reaches the CircularTextView by two routes: setVariable with id 53 and setText. Each
 * route is followed by executePendingBindings. A setVariable call with id 54 is refused.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.dream11.R;
import com.app.dream11.ui.CircularTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircularTextBindingTest {

    @Test
    public void boundTextReachesTheViewAndOnlyVariable53IsTaken() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.adapter_group_member_extra_count, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        CircularTextBinding binding = new CircularTextBinding(null, root);
        // Assumes the inflated root is a FrameLayout whose first child is the CircularTextView.
        TextView text = (CircularTextView) ((FrameLayout) root).getChildAt(0);

        binding.setVariable(53, "+3");
        // Bound values reach views only when pending bindings run, so without this the text would
        // still be empty.
        binding.executePendingBindings();
        assertEquals("+3", text.getText().toString());

        binding.setText("+4");
        binding.executePendingBindings();
        assertEquals("+4", text.getText().toString());
        // setVariable returns false for an id the binding does not take.
        assertFalse(binding.setVariable(54, "x"));
    }
}
