package com.melvovel.digital.media.android.tmediapicke.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Titles are looked up by the same position as fragments. A list longer than the three titles
 * makes getPageTitle throw ArrayIndexOutOfBoundsException.
 */
public class MediaPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    private String[] titles = new String[]{"图片", "视频", "音频"};

    public MediaPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm, 1);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
