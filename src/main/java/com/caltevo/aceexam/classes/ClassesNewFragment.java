/*
 * Builds a tabbed screen by attaching the three-page classes adapter to a ViewPager and linking
 * the tabs to it. It then picks the starting page from the fragment arguments.
 */
package com.caltevo.aceexam.classes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.caltevo.aceexam.R;
import com.caltevo.aceexam.adapter.ClassesPagerAdapter;

public class ClassesNewFragment extends Fragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private String freeClass="";
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_classes_new, container, false);

        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.view_pager);

        // Uses the child fragment manager because the pages live inside this fragment.
        ClassesPagerAdapter classesPagerAdapter = new ClassesPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(classesPagerAdapter);

        // Runs after setAdapter so that the tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);


        Bundle bundle = getArguments();
        if (bundle != null) {
          freeClass =  bundle.getString("typemore");
          // A non-empty typemore value selects page 1 (Free), and a missing key returns null,
          // which also lands here. Only an empty string selects page 0.
          if (!"".equals(freeClass)){
              viewPager.setCurrentItem(1);
          }else {
              viewPager.setCurrentItem(0);
          }

        }

        return view;
    }
}
