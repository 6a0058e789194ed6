package o;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import droidninja.filepicker.fragments.BaseFragment;

public class FragmentHelper {

    /**
     *
     * @param appCompatActivity the activity to which fragment should be added
     * @param containerId the container node id
     * @param fragment the fragment instance to be added
     */
    public static void addFragment(AppCompatActivity appCompatActivity, int containerId, BaseFragment fragment) {
        FragmentTransaction transaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        // The simple class name is the tag, so two fragments of one class added here share a tag
        // and a tag lookup finds only one.
        transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        // Commit is asynchronous and is not added to the back stack.
        transaction.commit();
    }
}
