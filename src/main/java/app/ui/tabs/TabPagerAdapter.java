package app.ui.tabs;

import androidx.fragment.app.Fragment;

import b.l.d.r;
import b.l.d.y;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends y {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(r fm) {
        super(fm);
    }

    @Override
    public int c() {
        return titles.size();
    }

    /**
     * Fragments and titles are added in pairs, so the same index in both lists belongs to one tab.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
