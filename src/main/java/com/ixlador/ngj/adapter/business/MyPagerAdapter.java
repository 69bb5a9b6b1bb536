/*
 * Pairs fragment i with title i for a ViewPager; the page count comes from the fragment list
 * alone.
 */
package com.ixlador.ngj.adapter.business;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 带标题的Fragment适配器（配合TabLayout使用）
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public MyPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must hold at least as many entries as fragments, or this throws
        // IndexOutOfBoundsException for the extra pages.
        return titles.get(position);
    }
}
