/*
 * Case screen with a tab strip and a ViewPager kept in step both ways. A selected tab moves the
 * pager and then calls onResume by hand on the page fragment the adapter holds for that position.
 * A swiped page selects the matching tab. The cycle settles because selecting the current page or
 * tab again changes nothing. The floating button opens case creation only when the doctor model
 * lists at least one specialist; otherwise it shows a toast.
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
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmevo.abase.app.BaseFragment;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.CaseDetailActivity;
import com.zenmevo.yppatient.adapters.CaseFragentViewPagerAdapter;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.utils.TabFix;

/**
 * 病例
 *
 */

public class CaseFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.fragment_case_tab)
    TabLayout tabLayout;
    @BindView(R.id.fragment_case_viewpager)
    ViewPager viewPager;
    @BindView(R.id.fragment_patient_case_floating_button)
    ImageButton mFloatingButton;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager.setAdapter(new CaseFragentViewPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        // Posted so the width change runs after the tab strip has been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabFix.changeWidth(tabLayout, 90);
            }
        });
        tabLayout.setOnTabSelectedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        //手动调用当前页fragment的onResume
        CaseFragentViewPagerAdapter adapter = (CaseFragentViewPagerAdapter) (viewPager.getAdapter());
        // The index is the page just set, so the adapter's fragment list must be in page order.
        Fragment caseBaseFragment = (Fragment) (adapter.getFragments().get(viewPager.getCurrentItem()));
        caseBaseFragment.onResume();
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
        // getTabAt returns null for a position with no tab.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.fragment_patient_case_floating_button)
    public void onViewClicked() {
        // With an empty specialist list, a toast explains why creation is refused and nothing
        // starts.
        if (DoctorModel.getsInstance().getMyAttentionSpecialist().size()<1) {
            ToastUtil.showToastLong(getContext(), R.string.cannot_create_case);
            return;
        }
        CaseDetailActivity.startActivityForCreate(getContext());
    }
}
