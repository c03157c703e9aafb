/*
 * Screen for entering or editing bank account details: four edit fields, a submit button, and a
 * presenter that posts the form. initView fills the fields from an optional serialized
 * BankNumberEntity passed as the "bank" extra, then creates the presenter. Tapping submit
 * validates the fields in order, builds a parameter map and hands it to the presenter. The
 * presenter calls onAddShSuccess, which closes the screen, when the server reports success.
 */
package com.ralbeto.bilu.add.six.xingzheng.shanghu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.BankNumberEntity;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;

import java.util.HashMap;

public class AddShangHuActivity extends BaseActivity implements AddShangHuContract.View {
    @BindView(R.id.tv_zhihang)
    EditText tvZhihang;
    @BindView(R.id.tv_zhanghao)
    EditText tvZhanghao;
    @BindView(R.id.tv_danwei)
    EditText tvDanwei;
    @BindView(R.id.tv_zhengfu)
    EditText tvZhengfu;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    AddShangHuPresenter addShangHuPresenter;
    /**
     * Company id read from SPUtil in initView and sent as unitId with every submission.
     */
    String unitId = "";
    BankNumberEntity numberEntity;
    /**
     * Id of the account being edited. It stays empty when no entity is passed, and the map then
     * has no id entry.
     */
    String id = "";

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_add_zhanghu;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "设置收款账户";
        numberEntity = (BankNumberEntity) getIntent().getSerializableExtra("bank");
        if (null != numberEntity) {
            // The empty-string prefix turns a null getter result into the text "null" instead of
            // passing null to setText.
            this.tvZhihang.setText("" + numberEntity.getBankName());
            this.tvZhanghao.setText("" + numberEntity.getBankNumber());
            this.tvDanwei.setText("" + numberEntity.getUnit());
            this.tvZhengfu.setText("" + numberEntity.getGovernment());
            id = numberEntity.getId();
        }
        addShangHuPresenter = new AddShangHuPresenter(this, this);
        // Runs after the entity block, so the stored company name always replaces the unit value
        // taken from the entity.
        tvDanwei.setText(SPUtil.getCompanyName(this));
        unitId = SPUtil.getCompanyId(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void codeMessage(String code, String msg) {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Only a form that passes every check is sent. judeSpace shows its own message for
                // the first empty field.
                if (judeSpace()) {
                    comtitelData();
                }
                break;
        }
    }

    private void comtitelData() {
        HashMap<String, String> mapData = new HashMap<>();
        // id is sent only for an edited entity, so a new account's map holds exactly the other
        // five keys.
        if (!TextUtils.isEmpty(id)) {
            mapData.put("id", id);
        }
        mapData.put("bankName", ComData.getRemoveTrim(tvZhihang));
        mapData.put("bankNumber", ComData.getRemoveTrim(tvZhanghao));
        mapData.put("unit", ComData.getRemoveTrim(tvDanwei));
        mapData.put("unitId", unitId);
        mapData.put("government", ComData.getRemoveTrim(tvZhengfu));
        addShangHuPresenter.addShangHu(this, mapData);
    }

    public boolean judeSpace() {
        // Fields are checked in the order tvZhihang, tvZhanghao, tvDanwei, tvZhengfu. Checking
        // stops at the first one that ComData.getRemoveTrim reduces to an empty string, so each
        // tap shows at most one message.
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvZhihang))) {
            T.showShort(this, "请输入支行信息");
            // Makes the empty field focusable, including by touch, so the user can type into it.
            // Focus itself is not requested.
            tvZhihang.setFocusable(true);
            tvZhihang.setFocusableInTouchMode(true);
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvZhanghao))) {
            T.showShort(this, "请输入账号信息");
            tvZhanghao.setFocusable(true);
            tvZhanghao.setFocusableInTouchMode(true);
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvDanwei))) {
            T.showShort(this, "请输入单位信息");
            tvDanwei.setFocusable(true);
            tvDanwei.setFocusableInTouchMode(true);
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvZhengfu))) {
            T.showShort(this, "请输入政府信息");
            tvZhengfu.setFocusable(true);
            tvZhengfu.setFocusableInTouchMode(true);
            return false;
        }
        return true;
    }

    @Override
    public void onAddShSuccess() {
        finish();
    }
}
