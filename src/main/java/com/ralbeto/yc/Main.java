package com.ralbeto.yc;

import android.os.Bundle;
import android.widget.TextView;

import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.SPUtil;

/**
 * 首页：登录后进入。
 */
public class Main extends BaseActivity {

    TextView tvUser;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        toolBarName = getString(R.string.app_name);
        tvUser = findViewById(R.id.tv_user);
    }

    @Override
    protected void initData() {
        tvUser.setText(SPUtil.getUserName(this) + "  " + SPUtil.getCompany(this));
    }
}
