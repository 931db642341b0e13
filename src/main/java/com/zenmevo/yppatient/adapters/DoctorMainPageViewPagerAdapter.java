/*
 * Pager adapter for a doctor's main page, with four SubFragment pages each created for the same
 * doctor ID in the order given by the POSITION constants.
 */
package com.zenmevo.yppatient.adapters;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenmevo.yppatient.fragments.DoctorBlogFragment;
import com.zenmevo.yppatient.fragments.OutCallInfoFragment;
import com.zenmevo.yppatient.fragments.PersonalIntroduceFragment;
import com.zenmevo.yppatient.fragments.ServerInfoFragment;
import com.zenmevo.yppatient.fragments.SubFragment;

import java.util.ArrayList;
import java.util.List;

public class DoctorMainPageViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * These indices must follow the add order in the constructor, because getItem reads the list
     * by position.
     */
    public static final int POSITION_SERVERINFO = 0;
    public static final int POSITION_PERSONAL_INTRODUCE = 1;
    public static final int POSITION_OUTCALLINFO = 2;
    public static final int POSITION_DOCTORBLOG = 3;

    List<SubFragment> fragments = new ArrayList<>();
    public DoctorMainPageViewPagerAdapter(FragmentManager fm,Long doctorID) {
        super(fm);
        fragments.add(ServerInfoFragment.newInstance(doctorID));
        fragments.add(PersonalIntroduceFragment.newInstance(doctorID));
        fragments.add(OutCallInfoFragment.newInstance(doctorID));
        fragments.add(DoctorBlogFragment.newInstance(doctorID));
    }

    /**
     * Returns SubFragment instead of Fragment as a covariant override, so callers get the subtype
     * without a cast.
     */
    @Override
    public SubFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at 4, matching the four fragments added in the constructor.
        return 4;
    }
}
