/*
 * Feeds a view pager from a list of BaseFragment instances, one page per element in list order.
 */
package com.norronor.portal.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norronor.portal.base.BaseFragment;

import java.util.ArrayList;

public class FragmentListAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns the same list the pager reads, so changes to it change the pages once the adapter is
     * notified.
     */
    public ArrayList<BaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<BaseFragment> mFragments) {
        fragments = mFragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
