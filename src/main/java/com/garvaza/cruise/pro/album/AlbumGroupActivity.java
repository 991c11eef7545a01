/*
 * Builds the album screen: a pager of AlbumFragment pages and a row of tabs made in code, one per
 * page, kept in step both ways. A tab tap moves the pager to the index stored in that tab's tag. A
 * page change, whether by swipe or by tap, runs selectTab, which marks only the matching tab
 * selected. The ship extra also becomes the title.
 */
package com.garvaza.cruise.pro.album;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;

/**
 * The ship's photo album: one tab per style, each an AlbumFragment. The fragments read the ship
 * from this activity's "ship" extra.
 */
public class AlbumGroupActivity extends BaseActivity {
    ViewPager viewPager;
    LinearLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_group);
        setTitleBarWithButton(getIntent().getStringExtra("ship"), null, null);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (LinearLayout) findViewById(R.id.album_tabs);
        final AlbumPagerAdapter adapter = new AlbumPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // One tab per page, labelled with the style its fragment requests.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(this);
            tab.setText(((AlbumFragment) adapter.getItem(i)).style);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(ContextCompat.getColor(this, R.color.album_tab_text));
            tab.setBackgroundResource(R.drawable.album_tab_bg);
            // The page index rides on the view, so the shared listener shape can read back which
            // page this tab stands for.
            tab.setTag(i);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem((int) v.getTag());
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the row, whatever its
            // text length.
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The pager does not report its starting page to a listener added afterwards, so the first
        // tab is marked here by hand.
        selectTab(0);
    }

    /**
     * Exactly one child ends up selected; with three tabs and position 1, only the middle tab is.
     */
    void selectTab(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == position);
        }
    }
}
