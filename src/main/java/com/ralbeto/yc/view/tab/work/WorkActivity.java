/*
 * Shows a two-page pager of a DaibanFragment and a YibanFragment under a tab strip, plus a
 * floating button that opens WorkAddActivity. initView sets the toolbar fields, reads the display
 * metrics, fills the fragment list and only then calls initVptab. That order matters because
 * initVptab sizes the tab text and lines from dm and hands the list to the adapter. The adapter
 * keeps currentFragment pointed at the page the pager is showing.
 */
package com.ralbeto.yc.view.tab.work;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.library.tabstrip.PagerSlidingTabStrip;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.MyViewPager;
import com.ralbeto.yc.view.tab.work.task.DaibanFragment;
import com.ralbeto.yc.view.tab.work.task.YibanFragment;

import java.util.ArrayList;
import java.util.List;

public class WorkActivity extends BaseActivity {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;//tab导航
    @BindView(R.id.vp)
    MyViewPager vp;
    @BindView(R.id.btn_fab)
    RelativeLayout btnFab;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_work;
    }

    /**
     * Set by TextAdapter.setPrimaryItem whenever the pager settles on a page; null until that
     * first happens.
     */
    Fragment currentFragment;
    DaibanFragment daibanFragment;
    YibanFragment yibanFragment;
    private List<Fragment> mFagments = new ArrayList<>();
    /**
     * Titles are matched to mFagments by index, so both must keep the same length and order.
     */
    private final String[] mTitles = {"待办", "已办"};

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "工作任务";

        // Read before initVptab, which converts its sp and dp sizes with these metrics.
        dm = getResources().getDisplayMetrics();

        daibanFragment = new DaibanFragment();
        yibanFragment = new YibanFragment();
        mFagments.add(daibanFragment);
        mFagments.add(yibanFragment);

        initVptab();

        btnFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WorkActivity.this,WorkAddActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private DisplayMetrics dm;

    private void initVptab() {
        // The adapter is set on the pager before setViewPager links the strip to it at the end of
        // this method.
        vp.setAdapter(new TextAdapter(getSupportFragmentManager(), mTitles, mFagments));
        tabs.setIndicatorColor(getResources().getColor(R.color.mainColor));
        tabs.setTextColor(Color.BLACK);
        tabs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL);
        // 14sp is turned into pixels and truncated by the cast; with density 2 and font scale 1
        // that gives 28 px.
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
        // 2dp times the density, truncated; at density 1.5 this is 3 px, and the indicator below
        // uses the same value.
        tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        tabs.setUnderlineColor(Color.TRANSPARENT);
        tabs.setTabBackground(0);
        tabs.setShouldExpand(true);
        tabs.setSelectedTextColor(getResources().getColor(R.color.mainColor));
        tabs.setDividerColor(Color.TRANSPARENT);
        tabs.setIndicatorinFollower(false);
        tabs.setViewPager(vp);
    }

    /**
     * Serves the fixed fragment instances from the given list rather than creating new ones, so
     * getCount is the list size (2 here), and getPageTitle looks up titles at the same position.
     */
    class TextAdapter extends FragmentPagerAdapter {
        String[] titles;
        /**
         * The initial empty list is replaced in the constructor by the activity's own mFagments.
         */
        List<Fragment> fragments = new ArrayList<>();

        public TextAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The shown page is recorded before the base class handles the switch.
            currentFragment = (Fragment) object;
            System.out.println("====currentFragment" + currentFragment.toString());
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws if titles is shorter than the fragment list, since positions go up to
            // fragments.size() - 1.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
