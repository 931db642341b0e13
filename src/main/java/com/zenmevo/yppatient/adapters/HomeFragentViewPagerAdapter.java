/*
 * Pager adapter for two home pages, an ArticlesFragment at position 0 and an
 * OnlineCathedraFragment at 1. Both are built once and kept in one list read by getItem and
 * getFragments, and the other overrides only delegate to the superclass.
 */
package com.zenmevo.yppatient.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevo.yppatient.fragments.ArticlesFragment;
import com.zenmevo.yppatient.fragments.OnlineCathedraFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragentViewPagerAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragments =  new ArrayList<>();

    public HomeFragentViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new ArticlesFragment());
        fragments.add(new OnlineCathedraFragment());
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the FragmentManager has no fragment for this position yet, so a
        // restored page may not be this list entry.
        return fragments.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        // Must equal the list size.
        return 2;
    }
}
