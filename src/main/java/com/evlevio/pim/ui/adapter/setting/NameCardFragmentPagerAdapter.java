/*
 * Pager adapter that shows one MyCardDetailFragment for each NameCard. The two lists are matched
 * by index, so fragments.get(i) shows nameCards.get(i), and the fragment list must be at least as
 * long as the card list. The page count comes from nameCards alone. Because getItemPosition always
 * returns POSITION_NONE, the pager drops and rebuilds every page when notified of a data change,
 * so swapped lists from setDate take effect.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.evlevio.pim.foundation.lang.model.NameCard;

import java.util.ArrayList;

public class NameCardFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private final FragmentManager fm;
    private ArrayList<NameCard> nameCards;
    private ArrayList<MyCardDetailFragment> fragments;

    public NameCardFragmentPagerAdapter(FragmentManager fm, ArrayList<NameCard> names, ArrayList<MyCardDetailFragment> fragments) {
        super(fm);
        this.fm = fm;
        this.nameCards = names;
        this.fragments = fragments;
    }

    /**
     * Replaces both lists but does not refresh the pager; callers still need notifyDataSetChanged.
     */
    public void setDate(ArrayList<NameCard> names, ArrayList<MyCardDetailFragment> fragments) {
        this.nameCards = names;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int location) {
        MyCardDetailFragment fragment = fragments.get(location);
        fragment.setNameCard(nameCards.get(location));
        fragment.setPosition(location);
        fragment.setCount(getCount());
        return fragment;
    }

    public ArrayList<NameCard> getDate() {
        return nameCards;
    }

    @Override
    public int getCount() {
        // A null card list counts as zero pages.
        return nameCards == null ? 0 : nameCards.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container,
                                  int position) {
        // The base class can return a fragment restored from saved state without calling getItem,
        // so the card, portrait and position are set again here.
        MyCardDetailFragment wsf = (MyCardDetailFragment) super
                .instantiateItem(container, position);
        wsf.setNameCard(nameCards.get(position));
        wsf.setBitmap(nameCards.get(position).getPortrait());
        wsf.setPosition(position);
        return wsf;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as gone, which makes the pager recreate all pages on each data
        // change.
        return POSITION_NONE;
    }
}
