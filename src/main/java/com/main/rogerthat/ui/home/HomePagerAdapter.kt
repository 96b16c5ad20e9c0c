/*
 * Serves the home ViewPager from two parallel lists that addFragment sets. Position i returns the
 * i-th fragment and the i-th title, so both lists must be the same length, and the page count
 * comes from the fragment list.
 */
package com.main.rogerthat.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HomePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Replaces both lists rather than appending to them.
     */
    fun addFragment(fragmentList: ArrayList<Fragment>, titleList: List<String>) {
        mFragmentList.clear()
        mFragmentList.addAll(fragmentList)
        mFragmentTitleList.clear()
        mFragmentTitleList.addAll(titleList)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mFragmentTitleList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size;
    }
}
