/*
 * Feeds a three-tab pager: data supplies the tab titles and sets the page count, and getItem
 * builds the matching fragment for each position.
 */
package com.caltevo.aceexam.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caltevo.aceexam.classes.AllNewFragment;
import com.caltevo.aceexam.classes.BookmarkFragment;
import com.caltevo.aceexam.classes.FreeVideosFragment;

public class ClassesPagerAdapter extends FragmentPagerAdapter {
    String[] data = new String[]{"All" , "Free" , "Bookmark"};

    public ClassesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a fresh fragment, and positions outside 0 to 2 fall through to null.
        switch (position) {

            case 0:
                return new AllNewFragment();
            case 1:
                return new FreeVideosFragment();

            case 2:
                return new BookmarkFragment();
        }

        return null;
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes data directly, so a position past 2 throws ArrayIndexOutOfBoundsException.
        return data[position];
    }

}
