/*
 * Serves a fixed set of fragments to a pager, taking page titles by position from a parallel list.
 * The constructor copies both lists, so later changes to the caller's lists do not affect the
 * pages, and a null list becomes empty. The page count comes from the fragments only, so the
 * titles list must have at least as many entries.
 */
package com.normelia.module.apkmanager.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public CommonViewPagerAdapter(
            @NonNull FragmentManager fm
            , List<Fragment> fragments
            , List<String> titles
            , int behavior) {
        super(fm, behavior);
        if (fragments != null) this.fragments.addAll(fragments);
        if (titles != null) this.titles.addAll(titles);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
