/*
 * Edits one text section of a record. initView takes the title, record id, type and current text
 * from the intent and prefills the box. Submit sends the trimmed text to the presenter, which
 * finishes the activity through onUpdateSuccess.
 */
package com.ralbeto.bilu.add.six.kanyanbilu;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbeto.bilu.add.six.request.update.CaseVerfUpdateContract;
import com.ralbeto.bilu.add.six.request.update.CaseVerfUpdatePresenter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;

import java.util.HashMap;

/**
 * 类描述：勘验笔录 现场情况(type 1) / 处理意见(type 2) 修改
 */
public class BiLuSixUpdateActivity extends BaseActivity implements CaseVerfUpdateContract.View {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    CaseVerfUpdatePresenter presenter;
    String id;
    String type;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_six_update;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        // The toolbar title comes from the caller, so one layout serves both section types.
        toolBarName = ComData.getExtra("title", this);
        id = ComData.getExtra("id", this);
        type = ComData.getExtra("type", this);
        etContent.setText(ComData.getExtra("content", this));
        presenter = new CaseVerfUpdatePresenter(this, this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                update();
                break;
        }
    }

    // 1 现场情况 situation，2 处理意见 result
    private void update() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // Only the exact string "1" goes to situation. Any other type, including a missing one, is
        // sent as result.
        if ("1".equals(type)) {
            map.put("situation", ComData.getRemoveTrim(etContent));
        } else {
            map.put("result", ComData.getRemoveTrim(etContent));
        }
        // The activity finishes only from onUpdateSuccess. Error codes go through codeMessage.
        presenter.update(this, map);
    }

    @Override
    public void onUpdateSuccess() {
        finish();
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void codeMessage(String code, String msg) {
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initView, so this assumes initView ran before the activity was
        // destroyed.
        presenter.destroy();
        presenter = null;
    }
}
