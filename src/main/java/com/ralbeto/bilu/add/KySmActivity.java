/*
 * Shows one screen whose submit view opens BiLuOneActivity and closes this screen. BaseActivity
 * hosts the layout returned by setLayoutContent and the initView and initData hooks. Here initView
 * sets the toolbar and wires the button, and initData does nothing.
 */
package com.ralbeto.bilu.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbeto.bilu.add.first.BiLuOneActivity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.BaseActivity;

public class KySmActivity extends BaseActivity {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_sm;
    }

    @Override
    protected void initView() {
        toolBarLeftState="V";
        toolBarName="现场勘验";

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() after startActivity takes this screen off the back stack, so pressing
                // Back on BiLuOneActivity does not come back here.
                Intent intent = new Intent(KySmActivity.this, BiLuOneActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

}
