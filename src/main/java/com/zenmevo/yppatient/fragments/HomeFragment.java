/*
 * Shows a TabLayout above a ViewPager and keeps them in step both ways: choosing a tab moves the
 * pager and resumes that page's fragment, and swiping the pager selects the matching tab. Views
 * are looked up in onViewCreated, tab widths are adjusted after the tab bar's layout, and the page
 * listener is removed in onDestroyView.
 */
package com.zenmevo.yppatient.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevo.abase.app.BaseFragment;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.adapters.HomeFragentViewPagerAdapter;
import com.zenmevo.yppatient.utils.TabFix;

/**
 * 首页：文章和在线课堂
 *
 */

public class HomeFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) view.findViewById(R.id.fragment_home_tab);
        viewPager = (ViewPager) view.findViewById(R.id.fragment_home_viewpager);
        // Posting defers the width change until after the tab bar's layout pass, when the tab
        // labels can have real widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabFix.changeWidth(tabLayout, 90);
            }
        });
        tabLayout.setOnTabSelectedListener(this);
        // Pages go through the child fragment manager, so they belong to this fragment rather than
        // to the activity.
        viewPager.setAdapter(new HomeFragentViewPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // This triggers onPageSelected, which selects the already selected tab again; TabLayout
        // reports that as a reselect, a no-op here, so the two listeners do not loop.
        viewPager.setCurrentItem(tab.getPosition());
        HomeFragentViewPagerAdapter adapter = (HomeFragentViewPagerAdapter) (viewPager.getAdapter());
        // Resumes the page now shown each time its tab is chosen; this needs getFragments to hold
        // one fragment per pager position.
        adapter.getFragments().get(viewPager.getCurrentItem()).onResume();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
