/*
 * Supplies ViewPager2 with fragments from a list the caller builds: the page count is the list
 * size, and each position returns the fragment stored at that index.
 */
package com.normelia.lib.arch.ktx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 描述 : tab的 viewpager2适配器
 */
public final class TabFragmentPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public TabFragmentPagerAdapter(FragmentActivity fragmentActivity, List<? extends Fragment> mFragments) {
        super(fragmentActivity);
        // The unchecked cast keeps the caller's list object itself, so changes made to that list
        // later are seen here.
        this.fragments = (List<Fragment>) mFragments;
    }


    @Override
    public Fragment createFragment(int position) {
        // Returns the same stored instance each time a position is requested; the position must be
        // below getItemCount.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }


}
