/*
 * Detail screen for one record, shown as three tabbed pages. The record id from the launching
 * intent goes into one Bundle given to all three fragments. The fragments are kept in a fixed list
 * paired by index with the three tab titles. initVptab attaches a pager adapter over that list,
 * then styles and links the tab strip. The options menu opens WuZhengChuliActivity with the same
 * id, and the home item closes the screen.
 */
package com.ralbeto.wuzheng.listDetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.library.tabstrip.PagerSlidingTabStrip;
import com.ralbeto.wuzheng.listDetail.fragement.WzDetail01Fragment;
import com.ralbeto.wuzheng.listDetail.fragement.WzDetail02Fragment;
import com.ralbeto.wuzheng.listDetail.fragement.WzDetail03Fragment;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户详情
 */
public class WzDetailActivity extends BaseActivity {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.vp)
    MyViewPager vp;

    /**
     * Set by the pager adapter to whichever page is currently primary, so it changes as the user
     * switches tabs.
     */
    Fragment currentFragment;
    WzDetail01Fragment wzDetail01Fragment;
    WzDetail02Fragment wzDetail02Fragment;
    WzDetail03Fragment wzDetail03Fragment;
    /**
     * Order matters: the fragment at index i is shown under mTitles[i], so this list and mTitles
     * must keep the same length and order.
     */
    private List<Fragment> mFagments = new ArrayList<>();
    private final String[] mTitles = {"无证户信息", "下架记录", "经营者信息"};
    private DisplayMetrics dm;
    String id;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_wuzheng_detail;
    }

    @Override
    protected void initView() {

        toolBarLeftState = "V";
        toolBarName = "无证商户";
        id = ComData.getExtra("id", this);
        dm = getResources().getDisplayMetrics();


        // One Bundle instance is shared by all three fragments, so each receives the same id
        // argument.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);

        wzDetail01Fragment = new WzDetail01Fragment();
        wzDetail01Fragment.setArguments(bundle);

        wzDetail02Fragment = new WzDetail02Fragment();
        wzDetail02Fragment.setArguments(bundle);

        wzDetail03Fragment = new WzDetail03Fragment();
        wzDetail03Fragment.setArguments(bundle);


        mFagments.add(wzDetail01Fragment);
        mFagments.add(wzDetail02Fragment);
        mFagments.add(wzDetail03Fragment);
        // Runs last because the adapter is built over mFagments, which must already hold all three
        // fragments.
        initVptab();

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_wuzheng, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * 标签页与 Fragment 的适配器
     */
    class TextAdapter extends FragmentPagerAdapter {
        String[] titles;
        List<Fragment> fragments = new ArrayList<>();

        public TextAdapter(FragmentManager fm, String[] titles, List<Fragment> fagments) {
            super(fm);
            this.titles = titles;
            // The field's initial empty list is replaced by the caller's list, so the adapter and
            // the activity share one list.
            this.fragments = fagments;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the page the pager is making primary before the superclass handles it.
            currentFragment = (Fragment) object;
            System.out.println("====currentFragment" + currentFragment.toString());
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The position comes from the pager and stays below getCount, which is the fragment
            // count, so titles must be at least that long.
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

    private void initVptab() {
        vp.setAdapter(new TextAdapter(getSupportFragmentManager(), mTitles, mFagments));
        tabs.setIndicatorColor(getResources().getColor(R.color.mainColor));
        tabs.setTextColor(Color.BLACK);
        tabs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL);
        // Sizes are converted from sp and dp to pixels with the screen metrics; for example, 2 dp
        // becomes 4 px at a density of 2.0, and the cast truncates any fraction.
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
        tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        tabs.setUnderlineColor(Color.TRANSPARENT);
        tabs.setTabBackground(Color.TRANSPARENT);
        tabs.setShouldExpand(true);
        tabs.setSelectedTextColor(getResources().getColor(R.color.mainColor));
        tabs.setDividerColor(Color.TRANSPARENT);
        // 将切换时的渐变色去掉
        tabs.setIndicatorinFollower(false);
        // Linked after the pager has its adapter, which supplies the tab count and titles through
        // getCount and getPageTitle.
        tabs.setViewPager(vp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the record id field, which is why the intent extra below uses
        // this.id.
        int id = item.getItemId();


        switch (id) {
            case R.id.result:
                Intent in = new Intent(this, WuZhengChuliActivity.class);
                in.putExtra("id", this.id);
                startActivity(in);
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }


        // Every item, including unmatched ones, is reported as handled.
        return true;
    }
}
