/*
 * Opens a screen with the activity_work_add layout. Both initView and initData are empty, so this
 * class adds nothing beyond the layout choice.
 */
package com.ralbeto.yc.view.tab.work;

import android.os.Bundle;

import com.ralbeto.yc.R;
import com.ralbeto.yc.util.BaseActivity;

public class WorkAddActivity extends BaseActivity {

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_work_add;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
