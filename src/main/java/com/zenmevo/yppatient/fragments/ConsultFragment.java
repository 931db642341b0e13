/*
 * Consultation screen whose tab strip and ViewPager follow each other. Views are bound in
 * onViewCreated and released in onDestroyView. Choosing a tab sets the pager page and calls
 * onResume directly on that page's fragment from the adapter's list. Swiping a page selects the
 * matching tab.
 */
package com.zenmevo.yppatient.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmevo.abase.app.BaseFragment;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.adapters.ConsultFragentViewPagerAdapter;
import com.zenmevo.yppatient.utils.TabFix;

/**
 * 问诊
 *
 */

public class ConsultFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.fragment_consult_tab)
    TabLayout tabLayout;
    @BindView(R.id.fragment_consult_viewpager)
    ViewPager viewPager;
    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consult, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of tabLayout or viewPager below.
        bind = ButterKnife.bind(this, view);
        // Deferred until the tab strip has been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabFix.changeWidth(tabLayout, 90);
            }
        });
        // Registered before the pager has an adapter, so tab events only move the pager once that
        // adapter is set.
        tabLayout.setOnTabSelectedListener(this);
        viewPager.setAdapter(new ConsultFragentViewPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        if (null!=viewPager) {
            viewPager.removeOnPageChangeListener(this);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        ConsultFragentViewPagerAdapter adapter = (ConsultFragentViewPagerAdapter) (viewPager.getAdapter());
        // Assumes the adapter's fragment list is in the same order as the pages.
        Fragment consultBaseFragment = (Fragment) (adapter.getFragments().get(viewPager.getCurrentItem()));
        consultBaseFragment.onResume();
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
        // A position without a tab is ignored.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
