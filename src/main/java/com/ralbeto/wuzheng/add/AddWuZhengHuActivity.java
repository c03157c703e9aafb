/*
 * Lets a user fill in or edit one locally cached WuZhengDetailsEntity row through a form, then
 * saves it and moves on. initView reads the "state", "zt" and "id" extras, registers with EventBus
 * and calls initLocaData, which copies the row into the views. Chooser screens started from
 * onViewClicked send their picks back through onActivityResult into the views and the zdId and
 * xjId fields. Pressing bt_next first writes the form back to the row with setLocaData, then
 * either sends it through EditPresenter, just closes, or validates and opens the photo screen. The
 * screen also closes when EditPresenter reports success or when an EventBus message "wz" arrives.
 */
package com.ralbeto.wuzheng.add;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralbeto.wuzheng.choice.yuanyin.ChoiceYuanYinActivity;
import com.ralbeto.wuzheng.choice.zhongdui.ChoiceZhongDuiActivity;
import com.ralbeto.wuzheng.listDetail.fragement.edit.EditContract;
import com.ralbeto.wuzheng.listDetail.fragement.edit.EditPresenter;
import com.ralbeto.wuzheng.photo.WuZhengAddPhotoActivity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.encry.DateUtils;
import com.ralbeto.yc.entity.DaoSession;
import com.ralbeto.yc.entity.EventBusMsg;
import com.ralbeto.yc.entity.WuZhengDetailsEntity;
import com.ralbeto.yc.entity.WuZhengDetailsEntityDao;
import com.ralbeto.yc.greendao.GreenDaoManager;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements EditContract.View so that EditPresenter can call back onEditSuccess and the loading
 * hooks on this screen.
 */
public class AddWuZhengHuActivity extends BaseActivity implements EditContract.View {

    @BindView(R.id.tv_corporation)
    EditText tvCorporation;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_jingyingdizhi)
    TextView tvJingyingdizhi;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.view_yuanyin)
    View viewYuanyin;
    @BindView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @BindView(R.id.layout_yuanyin)
    LinearLayout layoutYuanyin;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_zhongdui)
    TextView tvZhongdui;
    @BindView(R.id.tv_caijiriqi)
    TextView tvCaijiriqi;
    @BindView(R.id.tv_renyuan)
    TextView tvRenyuan;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.iv_sqtj)
    ImageView ivSqtj;
    @BindView(R.id.iv_bztj)
    ImageView ivBztj;
    @BindView(R.id.tv_xianju)
    TextView tvXianju;

    /**
     * Created in initView with this activity as both context and view; it is only used for the
     * online edit branch of bt_next.
     */
    EditPresenter editPresenter;


    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_add_wu_zheng_hu;
    }


    /**
     * Loaded in initLocaData and written back in place by setLocaData through
     * wuZhengDetailsEntityDao.
     */
    WuZhengDetailsEntity wuZhengDetailsEntity;
    DaoSession daoSession;
    WuZhengDetailsEntityDao wuZhengDetailsEntityDao;

    /**
     * sqTj and bzTj hold the "0"/"1" toggle states, start at "0" and take the cached value when
     * that is non-empty; zdId stays empty until a chooser returns one, and setLocaData treats
     * empty as "use the fallback".
     */
    String sqTj = "0", bzTj = "0", zdId = "", state = "";
    /**
     * Both come from extras: zt is compared to "zaixian" for the online edit, and id is sent as
     * the record id in that request.
     */
    String zt = "", id = "";
    String xjId = "";


    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "无证商户";
        // Registered here and unregistered in onDestroy, which getFinish relies on to receive
        // messages.
        EventBus.getDefault().register(this);
        state = ComData.getExtra("state", this);
        zt = ComData.getExtra("zt", this);
        id = ComData.getExtra("id", this);
        // Any state other than "edit" is handled as a new entry: the button keeps its layout text
        // and bt_next leads to the photo step.
        if (state.equals("edit")) {
            btNext.setText("确认");
        }
        editPresenter = new EditPresenter(this, this);
        initLocaData();


    }

    /**
     * 初始化本地数据
     */
    @SuppressLint("SetTextI18n")
    private void initLocaData() {
        daoSession = GreenDaoManager.getInstance().getSession();
        wuZhengDetailsEntityDao = daoSession.getWuZhengDetailsEntityDao();
        // Only the first row is used, so a row must exist before this screen opens; an empty table
        // makes get(0) throw IndexOutOfBoundsException.
        wuZhengDetailsEntity = wuZhengDetailsEntityDao.loadAll().get(0);
        tvJingyingdizhi.setText(wuZhengDetailsEntity.getAddress());
        // These two are defaults; the lines further down replace them with the cached collection
        // time and collector when the row has them.
        tvCaijiriqi.setText(DateUtils.dayTimeOnline());
        tvRenyuan.setText(SPUtil.getCompany(this) + "  " + SPUtil.getUserName(this));
        tvZhongdui.setText(SPUtil.getCompany(this));

        tvCorporation.setText(TextUtils.isEmpty(wuZhengDetailsEntity.getDianming()) ? "" : wuZhengDetailsEntity.getDianming());
        tvXianju.setText(TextUtils.isEmpty(wuZhengDetailsEntity.getXianju()) ? "" : wuZhengDetailsEntity.getXianju());
        tvAddress.setText(TextUtils.isEmpty(wuZhengDetailsEntity.getXiangxiAddress()) ? "" : wuZhengDetailsEntity.getXiangxiAddress());
        // An empty cached value keeps sqTj at "0" and leaves the icon as the layout draws it.
        if (!TextUtils.isEmpty(wuZhengDetailsEntity.getSqTj())) {
            sqTj = wuZhengDetailsEntity.getSqTj();
            if ("1".equals(wuZhengDetailsEntity.getSqTj())) {
                ivSqtj.setBackgroundResource(R.mipmap.ruwang_yes);
            } else {
                ivSqtj.setBackgroundResource(R.mipmap.ruwang_no);
            }
        }
        if (!TextUtils.isEmpty(wuZhengDetailsEntity.getBzTj())) {
            bzTj = wuZhengDetailsEntity.getBzTj();
            // A "1" hides the reason row and its divider, matching clickBztj; any other value
            // leaves their visibility as laid out.
            if ("1".equals(wuZhengDetailsEntity.getBzTj())) {
                ivBztj.setBackgroundResource(R.mipmap.ruwang_yes);
                layoutYuanyin.setVisibility(View.GONE);
                viewYuanyin.setVisibility(View.GONE);
            } else {
                ivBztj.setBackgroundResource(R.mipmap.ruwang_no);
            }
        }

        tvYuanyin.setText(TextUtils.isEmpty(wuZhengDetailsEntity.getYuanyin()) ? "" : wuZhengDetailsEntity.getYuanyin());
        tvRemark.setText(TextUtils.isEmpty(wuZhengDetailsEntity.getRemake()) ? "" : wuZhengDetailsEntity.getRemake());
        tvZhongdui.setText(TextUtils.isEmpty(wuZhengDetailsEntity.getZhongdui()) ? SPUtil.getCompany(this) : wuZhengDetailsEntity.getZhongdui());
        if (!TextUtils.isEmpty(wuZhengDetailsEntity.getZhongduiId())) {
            zdId = wuZhengDetailsEntity.getZhongduiId();
        }
        tvCaijiriqi.setText(TextUtils.isEmpty(wuZhengDetailsEntity.getCjTime()) ? DateUtils.dayTimeOnline() : wuZhengDetailsEntity.getCjTime());
        // The fallback joins company and user name with two spaces, e.g. company "A" and user "B"
        // give "A  B".
        tvRenyuan.setText(TextUtils.isEmpty(wuZhengDetailsEntity.getCjRen()) ? SPUtil.getCompany(this) + "  " + SPUtil.getUserName(this) : wuZhengDetailsEntity.getCjRen());


    }


    /**
     * Request codes 14, 15 and 16 tell onActivityResult which chooser is answering.
     */
    @OnClick({R.id.iv_sqtj, R.id.iv_bztj, R.id.layout_yuanyin, R.id.tv_remark, R.id.tv_zhongdui, R.id.bt_next, R.id.tv_xianju})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_sqtj:
                clickSqtj();
                break;
            case R.id.iv_bztj:
                clickBztj();
                break;
            case R.id.tv_xianju:
                intent = new Intent(this, ChoiceXianJuActivity.class);
                // The current text goes out as "name"; the chooser's answer returns under request
                // code 16.
                intent.putExtra("name", ComData.getRemoveTrim(tvXianju));
                startActivityForResult(intent, 16);
                break;
            case R.id.layout_yuanyin://不符合推荐原因
            // The reason row and the remark both open the same chooser, which gets and returns
            // both values under request code 14.
            case R.id.tv_remark:
                intent = new Intent(this, ChoiceYuanYinActivity.class);
                intent.putExtra("name", ComData.getRemoveTrim(tvYuanyin));
                intent.putExtra("remake", ComData.getRemoveTrim(tvRemark));
                startActivityForResult(intent, 14);
                break;
            case R.id.tv_zhongdui:
                intent = new Intent(this, ChoiceZhongDuiActivity.class);
                intent.putExtra("name", ComData.getRemoveTrim(tvZhongdui));
                startActivityForResult(intent, 15);
                break;
            case R.id.bt_next:
                // Runs before any branch, so the typed values stay in the local row even for the
                // offline edit or when judeSpace fails.
                setLocaData();
                // Only an edit with zt "zaixian" goes to the server, and this branch does not run
                // judeSpace.
                if (state.equals("edit") && zt.equals("zaixian")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("name", ComData.getRemoveTrim(tvCorporation));
                    map.put("detailAddress", ComData.getRemoveTrim(tvAddress));
                    map.put("applyConditions", sqTj.equals("") ? wuZhengDetailsEntity.getSqTj() : sqTj);//商圈条件
                    map.put("handleConditions", bzTj.equals("") ? wuZhengDetailsEntity.getBzTj() : bzTj);//证照条件
                    map.put("reason", ComData.getRemoveTrim(tvYuanyin));
                    map.put("remark", ComData.getRemoveTrim(tvRemark));
                    map.put("customerDept", ComData.getRemoveTrim(tvZhongdui));
                    // The ids are read from the row that setLocaData just updated, so a pick made
                    // on this screen is included.
                    map.put("customerDeptId", wuZhengDetailsEntity.getZhongduiId());
                    map.put("collectAddress", ComData.getRemoveTrim(tvJingyingdizhi));
                    map.put("collectTime", ComData.getRemoveTrim(tvCaijiriqi));
                    map.put("customerUnit", ComData.getRemoveTrim(tvXianju));
                    map.put("customerUnitId", wuZhengDetailsEntity.getXianjuId());
                    HashMap<String, String> params = new HashMap<>();
                    // All fields go out as one Gson JSON string under "customer", with type "1",
                    // the user id and the record id; success comes back through onEditSuccess.
                    params.put("customer", new Gson().toJson(map));
                    params.put("type", "1");
                    params.put("userId", SPUtil.getUserId(this));
                    params.put("id", id);
                    editPresenter.editDetail(this, params);
                } else if (state.equals("edit")) {//离线模式修改特殊处理
                    finish();
                } else {
                    // A new entry moves on to the photo step only if judeSpace passes; otherwise
                    // it shows a toast and the screen stays open.
                    if (judeSpace())
                        startActivity(new Intent(this, WuZhengAddPhotoActivity.class));
                }

                break;
            default:
        }
    }

    /**
     * 判断空格
     */
    public boolean judeSpace() {
        // Checks the shop name, then the detailed address, then the reason, and returns false with
        // a toast at the first empty one.
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvCorporation))) {
            T.showShort(this, "请输入店名");
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvAddress))) {
            T.showShort(this, "请输入详细地址");
            return false;
        }
        // bzTj starts at "0" or the cached value, so a reason is required unless the licence
        // condition is on.
        if (bzTj.equals("0")) {
            if (TextUtils.isEmpty(ComData.getRemoveTrim(tvYuanyin))) {
                T.showShort(this, "请选择不符合原因");
                return false;
            }
        }
        return true;
    }

    /**
     * 缓存数据
     */
    private void setLocaData() {
        // Copies every form value into the cached row and saves it with the DAO's update, so the
        // row loaded in initLocaData must still exist.
        wuZhengDetailsEntity.setDianming(ComData.getRemoveTrim(tvCorporation));
        wuZhengDetailsEntity.setXiangxiAddress(ComData.getRemoveTrim(tvAddress));
        wuZhengDetailsEntity.setSqTj(sqTj.equals("") ? wuZhengDetailsEntity.getSqTj() : sqTj);
        wuZhengDetailsEntity.setBzTj(bzTj.equals("") ? wuZhengDetailsEntity.getBzTj() : bzTj);
        wuZhengDetailsEntity.setYuanyin(ComData.getRemoveTrim(tvYuanyin));
        wuZhengDetailsEntity.setRemake(ComData.getRemoveTrim(tvRemark));
        wuZhengDetailsEntity.setZhongdui(ComData.getRemoveTrim(tvZhongdui));
        wuZhengDetailsEntity.setCjTime(ComData.getRemoveTrim(tvCaijiriqi));
        wuZhengDetailsEntity.setCjRen(ComData.getRemoveTrim(tvRenyuan));
        wuZhengDetailsEntity.setXianju(ComData.getRemoveTrim(tvXianju));
        // An empty xjId keeps the cached unit id, while an empty zdId falls back to
        // SPUtil.getCompanyId rather than the cached id.
        wuZhengDetailsEntity.setXianjuId(xjId.equals("") ? wuZhengDetailsEntity.getXianjuId() : xjId);
        wuZhengDetailsEntity.setZhongduiId(zdId.equals("") ? SPUtil.getCompanyId(this) : zdId);//缓存中队id
        // Step2 is set to "2" on every save, whichever branch follows.
        wuZhengDetailsEntity.setStep2("2");
        wuZhengDetailsEntityDao.update(wuZhengDetailsEntity);
    }

    /**
     * 点击商圈条件
     */
    private void clickSqtj() {
        // "1" becomes "0"; any other value, including "0", becomes "1".
        if (sqTj.equals("1")) {
            ivSqtj.setBackgroundResource(R.mipmap.ruwang_no);
            sqTj = "0";

        } else {
            ivSqtj.setBackgroundResource(R.mipmap.ruwang_yes);
            sqTj = "1";

        }
    }

    /**
     * 点击证照条件
     */
    private void clickBztj() {
        // Toggles like clickSqtj and also shows the reason row and divider when the value becomes
        // "0", since judeSpace then requires a reason.
        if (bzTj.equals("1")) {
            ivBztj.setBackgroundResource(R.mipmap.ruwang_no);
            bzTj = "0";
            layoutYuanyin.setVisibility(View.VISIBLE);
            viewYuanyin.setVisibility(View.VISIBLE);
        } else {
            ivBztj.setBackgroundResource(R.mipmap.ruwang_yes);
            bzTj = "1";
            layoutYuanyin.setVisibility(View.GONE);
            viewYuanyin.setVisibility(View.GONE);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the form unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 14:
                        tvYuanyin.setText(data.getStringExtra("name"));
                        tvRemark.setText(data.getStringExtra("remake"));
                        break;
                    case 15:
                        tvZhongdui.setText(data.getStringExtra("name"));
                        // The picked id is held in zdId until the next setLocaData writes it to
                        // the row.
                        zdId = data.getStringExtra("zdId");
                        break;
                    case 16:
                        tvXianju.setText(data.getStringExtra("name"));
                        // The unit id arrives under the key "xjd" and is held in xjId until
                        // setLocaData stores it.
                        xjId = data.getStringExtra("xjd");
                        break;
                    default:
                }
            }
        }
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
    public void codeMessage(String code, String message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinish(EventBusMsg msg) {
        // Only the message "wz" closes the screen; ThreadMode.MAIN delivers it on the main thread,
        // where finish is called.
        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("wz")) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer delivers to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onEditSuccess() {
        // Called by EditPresenter after the online edit; the local row was already updated by
        // setLocaData before the request.
        finish();


    }
}
