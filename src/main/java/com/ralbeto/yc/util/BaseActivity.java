package com.ralbeto.yc.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralbeto.yc.R;

public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    // 标题栏文字
    protected String toolBarName;
    // "V" 显示返回箭头
    protected String toolBarLeftState;
    // 分页页码
    protected int page = 1;

    private Unbinder unbinder;

    protected abstract int setLayoutContent(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = setLayoutContent(savedInstanceState);
        if (layout != 0) {
            setContentView(layout);
        }
        mContext = this;
        unbinder = ButterKnife.bind(this);
        initView();
        initToolBar();
        initData();
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(toolBarName == null ? "" : toolBarName);
        setSupportActionBar(toolbar);
        if ("V".equals(toolBarLeftState) && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // 加载失败后点击重试
    protected void onLoadRetry() {
    }

    // 新增流程，确认后退出
    protected void confirmFinish() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定退出当前流程吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onDestroy() {
        LoadPD.close();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
