package com.melvovel.digital.media.android.tmediapicke.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r;

import java.util.List;

/**
 * Titles are looked up by the same position as fragments. A list longer than the three titles
 * makes g throw ArrayIndexOutOfBoundsException.
 */
public class MediaPagerAdapter extends r {
    private List<Fragment> fragments;

    private String[] titles = new String[]{"图片", "视频", "音频"};

    public MediaPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm, 1);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment v(int position) {
        return fragments.get(position);
    }

    @Override
    public int e() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence g(int position) {
        return titles[position];
    }
}
