/*
 * Form for adding removed cigarette codes to one removal record. The customer and removal ids
 * arrive as extras, and the user enters the front code, back code, address and count. Submit sends
 * these with the stored user id through XiaJiaPresenter. On success the fields are cleared for
 * another entry on the same record, and server errors go to HandelException.
 */
package com.ralbeto.wuzheng.xiajia;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbeto.yc.R;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;

import java.util.HashMap;

/**
 * 下架卷烟：给下架记录添加下行码
 */
public class XiaJiaActivity extends BaseActivity implements XiaJiaContract.View {

    @BindView(R.id.et_pre_code)
    EditText etPreCode;
    @BindView(R.id.et_next_code)
    EditText etNextCode;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_num)
    EditText etNum;

    XiaJiaPresenter presenter;
    /**
     * Read once in initView from the intent extras and sent unchanged with every submission.
     */
    private String customer_id;
    private String shelves_id;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_wuzheng_xiajia;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "下架卷烟";
        customer_id = ComData.getExtra("customer_id", this);
        shelves_id = ComData.getExtra("shelves_id", this);
        presenter = new XiaJiaPresenter(this, this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit) {
            // Front code, back code and count are required after trimming, while the address may
            // be sent empty. Checking stops at the first empty field, so only one toast shows.
            if (TextUtils.isEmpty(ComData.getRemoveTrim(etPreCode))) {
                T.showShort(this, "请输入前段码");
                return;
            }
            if (TextUtils.isEmpty(ComData.getRemoveTrim(etNextCode))) {
                T.showShort(this, "请输入后段码");
                return;
            }
            if (TextUtils.isEmpty(ComData.getRemoveTrim(etNum))) {
                T.showShort(this, "请输入数量");
                return;
            }
            // These keys become the form parameters that XiaJiaModel posts.
            HashMap<String, String> map = new HashMap<>();
            map.put("shelvesId", shelves_id);
            map.put("customerId", customer_id);
            map.put("preCode", ComData.getRemoveTrim(etPreCode));
            map.put("nextCode", ComData.getRemoveTrim(etNextCode));
            map.put("address", ComData.getRemoveTrim(etAddress));
            map.put("num", ComData.getRemoveTrim(etNum));
            map.put("userId", SPUtil.getUserId(this));
            presenter.add(this, map);
        }
    }

    /**
     * 添加成功后清空，继续录入
     */
    @Override
    public void onAddSuccess() {
        T.showShort(this, "添加成功！");
        // The ids are kept, so the next entry is attached to the same removal record.
        etPreCode.setText("");
        etNextCode.setText("");
        etAddress.setText("");
        etNum.setText("");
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
        presenter.destroy();
    }
}
