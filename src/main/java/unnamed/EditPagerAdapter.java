/*
 * Fragment pager for EditTextActivity, built on that activity's support fragment manager. Page 0
 * is a new FontPickerFragment, page 1 a new ColorPickerFragment and any later page an empty
 * Fragment. The page count and the titles come from addFragment calls, and the fragments passed
 * there are only counted.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanetor.sherwaniphotosuit.EditTextActivity;

import java.util.ArrayList;
import java.util.List;

public class EditPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public EditPagerAdapter(EditTextActivity editTextActivity) {
        super(editTextActivity.getSupportFragmentManager());
    }

    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FontPickerFragment();
            case 1:
                return new ColorPickerFragment();
            default:
                return new Fragment();
        }
    }

    public int getCount() {
        return this.fragments.size();
    }

    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    /**
     * position must be below the number of addFragment calls, or the list lookup throws.
     */
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
