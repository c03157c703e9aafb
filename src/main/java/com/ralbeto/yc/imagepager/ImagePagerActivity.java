package com.ralbeto.yc.imagepager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralbeto.yc.R;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：左右滑动浏览 image_urls，从第 image_index 张开始，点击图片关闭。
 */
public class ImagePagerActivity extends BaseActivity {

    @BindView(R.id.vp_image)
    ViewPager vpImage;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;

    private List<String> urls = new ArrayList<>();

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initView() {
        List<String> list = (List<String>) getIntent().getSerializableExtra("image_urls");
        if (list != null) {
            urls.addAll(list);
        }
        int index = getIntent().getIntExtra("image_index", 0);

        vpImage.setAdapter(new ImageAdapter());
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        vpImage.setCurrentItem(index);
        showIndicator(vpImage.getCurrentItem());
    }

    @Override
    protected void initData() {

    }

    // 页码，如 2/5
    private void showIndicator(int position) {
        tvIndicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(ImagePagerActivity.this).inflate(R.layout.item_image_pager, container, false);
            ImageView ivImage = view.findViewById(R.id.iv_pager_image);
            ComData.getGlidLoad(ImagePagerActivity.this, urls.get(position), ivImage);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
