/*
 * Shows the stored draft of an unlicensed shop for a final check and submits it. onResume reloads
 * the first draft row from the local database and refills every text and image view, so changes
 * made on the shop or identity screens appear on return. submit flattens the draft into two JSON
 * objects, adds a cleaned list of file ids and the user id, and hands them to the presenter. On
 * success the draft table is emptied, the "wz" message is posted and the screen closes.
 */
package com.ralbeto.wuzheng.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralbeto.wuzheng.add.AddWuZhengHuActivity;
import com.ralbeto.wuzheng.xinxi.WuzhengIdcardActivity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.EventBusMsg;
import com.ralbeto.yc.entity.WuZhengDetailsEntity;
import com.ralbeto.yc.entity.WuZhengDetailsEntityDao;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.greendao.GreenDaoManager;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 无证户信息确认（新增最后一步），提交 addUnCustomer
 */
public class WuZhengDetailsActivity extends BaseActivity implements DetailsContract.View {

    @BindView(R.id.tv_dianming)
    TextView tvDianming;
    @BindView(R.id.tv_jingyingdizhi)
    TextView tvJingyingdizhi;
    @BindView(R.id.tv_xiangxi_address)
    TextView tvXiangxiAddress;
    @BindView(R.id.tv_sqtj)
    TextView tvSqtj;
    @BindView(R.id.tv_bztj)
    TextView tvBztj;
    @BindView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @BindView(R.id.tv_remake)
    TextView tvRemake;
    @BindView(R.id.tv_zhongdui)
    TextView tvZhongdui;
    @BindView(R.id.tv_xianju)
    TextView tvXianju;
    @BindView(R.id.tv_cjtime)
    TextView tvCjtime;
    @BindView(R.id.tv_cjren)
    TextView tvCjren;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_idcard_face)
    ImageView ivIdcardFace;
    @BindView(R.id.iv_idcard_back)
    ImageView ivIdcardBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.tv_mingzu)
    TextView tvMingzu;
    @BindView(R.id.tv_sfzh)
    TextView tvSfzh;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_zhuzhi)
    TextView tvZhuzhi;
    @BindView(R.id.tv_qianfajiguang)
    TextView tvQianfajiguang;
    @BindView(R.id.tv_youxiaoqi)
    TextView tvYouxiaoqi;

    /**
     * Created in initView and released through destroy in onDestroy.
     */
    DetailsPresenter presenter;
    /**
     * The draft currently shown; it is reloaded on every onResume and read by submit.
     */
    WuZhengDetailsEntity wuZhengDetailsEntity;
    WuZhengDetailsEntityDao wuZhengDetailsEntityDao;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_wuzheng_details;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "无证商户";
        // The DAO is fetched once here and reused by onResume and onSuccess.
        wuZhengDetailsEntityDao = GreenDaoManager.getInstance().getSession().getWuZhengDetailsEntityDao();
        presenter = new DetailsPresenter(this, this);
    }

    @Override
    protected void initData() {

    }

    /**
     * 修改某一步返回后重新显示草稿
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Requires at least one stored draft row, because get(0) throws on an empty table. If
        // there are several rows, only the first one is shown and submitted.
        wuZhengDetailsEntity = wuZhengDetailsEntityDao.loadAll().get(0);
        tvDianming.setText(wuZhengDetailsEntity.getDianming());
        tvJingyingdizhi.setText(wuZhengDetailsEntity.getAddress());
        tvXiangxiAddress.setText(wuZhengDetailsEntity.getXiangxiAddress());
        // Conditions are stored as "1" for yes. Any other value, null included, shows "否" because
        // the comparison starts from the constant.
        tvSqtj.setText("1".equals(wuZhengDetailsEntity.getSqTj()) ? "是" : "否");
        tvBztj.setText("1".equals(wuZhengDetailsEntity.getBzTj()) ? "是" : "否");
        tvYuanyin.setText(wuZhengDetailsEntity.getYuanyin());
        tvRemake.setText(wuZhengDetailsEntity.getRemake());
        tvZhongdui.setText(wuZhengDetailsEntity.getZhongdui());
        tvXianju.setText(wuZhengDetailsEntity.getXianju());
        tvCjtime.setText(wuZhengDetailsEntity.getCjTime());
        tvCjren.setText(wuZhengDetailsEntity.getCjRen());
        tvName.setText(wuZhengDetailsEntity.getName());
        tvPhone.setText(wuZhengDetailsEntity.getPhone());
        tvXingbie.setText(wuZhengDetailsEntity.getXingbie());
        tvMingzu.setText(wuZhengDetailsEntity.getMingzu());
        tvSfzh.setText(wuZhengDetailsEntity.getSfzh());
        tvBirthday.setText(wuZhengDetailsEntity.getBirthday());
        tvZhuzhi.setText(wuZhengDetailsEntity.getJiantingzhuzhi());
        tvQianfajiguang.setText(wuZhengDetailsEntity.getQianfajiguang());
        tvYouxiaoqi.setText(wuZhengDetailsEntity.getYouxiaoqi());
        // 草稿中保存的是完整地址
        ComData.getGlidLoad(this, wuZhengDetailsEntity.getPhotoPath(), ivPhoto);
        ComData.getGlidLoad(this, wuZhengDetailsEntity.getIdcardFacePath(), ivIdcardFace);
        ComData.getGlidLoad(this, wuZhengDetailsEntity.getIdcardBackPath(), ivIdcardBack);
    }

    /**
     * Bound with debouncing, so a quick double tap on submit sends one request.
     */
    @OnClick({R.id.tv_edit_shop, R.id.tv_edit_user, R.id.bt_submit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Both edit screens open in "edit" state, and this screen is not finished. Returning
            // from them runs onResume, which shows the edited draft.
            case R.id.tv_edit_shop:
                intent = new Intent(this, AddWuZhengHuActivity.class);
                intent.putExtra("state", "edit");
                startActivity(intent);
                break;
            case R.id.tv_edit_user:
                intent = new Intent(this, WuzhengIdcardActivity.class);
                intent.putExtra("state", "edit");
                startActivity(intent);
                break;
            case R.id.bt_submit:
                submit();
                break;
            default:
        }
    }

    /**
     * Uses the draft loaded by the last onResume; it is not reloaded from the database here.
     */
    private void submit() {
        // Keys are the request field names and values are copied straight from the draft. For
        // example, getYuanyin goes to "reason" and getZhongduiId goes to "customerDeptId".
        Map<String, String> customer = new HashMap<>();
        customer.put("name", wuZhengDetailsEntity.getDianming());
        customer.put("detailAddress", wuZhengDetailsEntity.getXiangxiAddress());
        customer.put("applyConditions", wuZhengDetailsEntity.getSqTj());//商圈条件
        customer.put("handleConditions", wuZhengDetailsEntity.getBzTj());//证照条件
        customer.put("reason", wuZhengDetailsEntity.getYuanyin());
        customer.put("remark", wuZhengDetailsEntity.getRemake());
        customer.put("customerDept", wuZhengDetailsEntity.getZhongdui());
        customer.put("customerDeptId", wuZhengDetailsEntity.getZhongduiId());
        customer.put("collectAddress", wuZhengDetailsEntity.getAddress());
        customer.put("collectTime", wuZhengDetailsEntity.getCjTime());
        customer.put("collectUser", wuZhengDetailsEntity.getCjRen());
        customer.put("customerUnit", wuZhengDetailsEntity.getXianju());
        customer.put("customerUnitId", wuZhengDetailsEntity.getXianjuId());

        Map<String, String> shelvesUser = new HashMap<>();
        shelvesUser.put("name", wuZhengDetailsEntity.getName());
        shelvesUser.put("tel", wuZhengDetailsEntity.getPhone());
        shelvesUser.put("sex", wuZhengDetailsEntity.getXingbie());
        shelvesUser.put("nation", wuZhengDetailsEntity.getMingzu());
        shelvesUser.put("birthDate", wuZhengDetailsEntity.getBirthday());
        shelvesUser.put("idCard", wuZhengDetailsEntity.getSfzh());
        shelvesUser.put("cardAddress", wuZhengDetailsEntity.getJiantingzhuzhi());
        shelvesUser.put("agencies", wuZhengDetailsEntity.getQianfajiguang());
        shelvesUser.put("valDate", wuZhengDetailsEntity.getYouxiaoqi());

        HashMap<String, String> params = new HashMap<>();
        // Each map is sent as one JSON string parameter rather than as separate form fields.
        params.put("customer", new Gson().toJson(customer));
        params.put("shelvesUser", new Gson().toJson(shelvesUser));
        // The raw id string may hold repeats, so it is cleaned by getFileIds before sending.
        params.put("fileIds", getFileIds(wuZhengDetailsEntity.getImageIds()));
        params.put("userId", SPUtil.getUserId(this));
        presenter.submit(this, params);
    }

    /**
     * imageIds 是现场照片id再追加头像、正反面id（重复保存会重复追加），去掉空项和重复项
     */
    private String getFileIds(String imageIds) {
        // A LinkedHashSet drops repeats but keeps the order in which ids first appear. For
        // example, "3, 5,3" trims to 3, 5, 3 and joins as "3,5".
        Set<String> ids = new LinkedHashSet<>();
        // A null imageIds adds no ids, so the joined result has no entries.
        if (imageIds != null) {
            for (String fileId : imageIds.split(",")) {
                if (ComData.noEmpty(fileId.trim())) {
                    ids.add(fileId.trim());
                }
            }
        }
        return TextUtils.join(",", ids);
    }

    /**
     * 提交成功：清空草稿，关闭新增流程
     */
    @Override
    public void onSuccess(String customerId, String shelvesId) {
        // Closes the dialog opened by showsLoading; codeMessage closes it on failure.
        LoadPD.close();
        // Removes every draft row, not only the one shown, so a later new entry starts without an
        // old draft.
        wuZhengDetailsEntityDao.deleteAll();
        T.showShort(this, "提交成功");
        // Posted before finish, so any subscriber to "wz" hears about the submission while this
        // screen closes.
        EventBus.getDefault().post(new EventBusMsg("wz"));
        finish();
    }

    @Override
    public void showsLoading() {
        LoadPD.show(this, "提交中");
    }

    @Override
    public void successLoading() {

    }

    @Override
    public void codeMessage(String code, String msg) {
        LoadPD.close();
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
