/*
 * Serves fragments to a pager from a fixed-size array, with titles kept in a separate list.
 * addFragment stores each fragment at the given slot but appends its title, so calls must come in
 * position order 0, 1, 2 for titles to line up. getCount is always the array size, even for slots
 * never filled.
 */
package o;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabsAdapter extends FragmentPagerAdapter {

    private final    Fragment[]  fragments;
    private final List<String> titles = new ArrayList<>();

    public FragmentTabsAdapter(FragmentManager fragmentManager, int size) {
        super(fragmentManager);
        this.fragments = new Fragment[size];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when fewer titles than positions have been added.
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        // Stores the fragment the pager actually returns, which may be a restored one, so getItem
        // stays in step with it.
        fragments[position] = (Fragment) object;
        return object;
    }

    public void addFragment(Fragment fragment, String title, int position) {
        fragments[position] = fragment;
        titles.add(title);
    }
}
