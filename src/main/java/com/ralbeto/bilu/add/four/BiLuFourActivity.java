/*
 * Runs one step of a case workflow that records the on-site inspection (现场勘验) of a case. It loads
 * the case detail and the case's cigarette (卷烟) rows by case id, and lets the user pick a storage
 * location and a disguise through picker activities. Rows are added from a picker or by barcode
 * scan with a popup numeric keypad, and a row is deleted after a confirmation dialog. Every add or
 * delete goes through casePresenter, whose success callback reloads the list; the reload refills
 * the shared smokes list, redraws the adapter and recomputes the totals and fine amount.
 * Submitting sends the step through addPresenter, and its success either closes the page in edit
 * mode or moves to the next page based on the row types.
 */
package com.ralbeto.bilu.add.four;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.ralbeto.bilu.add.detail.request.CaseDetailContract;
import com.ralbeto.bilu.add.detail.request.CaseDetailPresenter;
import com.ralbeto.bilu.add.five.BiLuFiveActivity;
import com.ralbeto.bilu.add.four.juanyan.JuanYanActivity;
import com.ralbeto.bilu.add.four.juanyan.adapter.CaseSomkeAdapter;
import com.ralbeto.bilu.add.four.juanyan.model.CaseSmoke;
import com.ralbeto.bilu.add.four.juanyan.request.CaseContract;
import com.ralbeto.bilu.add.four.juanyan.request.CasePresenter;
import com.ralbeto.bilu.add.four.juanyan.request.add.JuanYanAddContract;
import com.ralbeto.bilu.add.four.juanyan.request.add.JuanYanPresenter;
import com.ralbeto.bilu.add.four.juanyan.request.juanYan.JuanYanSearchContract;
import com.ralbeto.bilu.add.four.juanyan.request.juanYan.JuanYanSearchPresenter;
import com.ralbeto.bilu.add.four.location.JuanYanLocationActivity;
import com.ralbeto.bilu.add.four.weizhuang.WeizhuangActivity;
import com.ralbeto.bilu.add.four.xiaxing.JuanYanXiaXingActivity;
import com.ralbeto.bilu.add.third.cheorren.AddCheRenActivity;
import com.ralbeto.bilu.add.third.wuzheng2.BiLuThird2Activity;
import com.ralbeto.bilu.add.third.xiaofeiwuzhu3.BiLuThird3Activity;
import com.ralbeto.bilu.add.third.youzhu1.BiLuThird1Activity;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.bilu.util.ComFun;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.JuanYMsgEntity;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.Comm;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.util.T;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 现场勘验
 */
public class BiLuFourActivity extends BaseActivity implements CaseDetailContract.View,
        CaseContract.View, JuanYanAddContract.View, JuanYanSearchContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_weizhuang)
    TextView tvWeizhuang;
    @BindView(R.id.bt_juanyan_add)
    TextView btJuanyanAdd;
    @BindView(R.id.tv_juanyan_location)
    TextView tvJuanyanLocation;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_do)
    LinearLayout doLayout;
    @BindView(R.id.ll_update)
    RelativeLayout updateLayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.et_percent)
    EditText etPercent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_xyb)
    Button btXyb;
    @BindView(R.id.tv_syb)
    TextView tvSyb;
    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;

    /**
     * id comes from the launching intent and keys every request on this page; userId is read from
     * SPUtil and sent with each write.
     */
    String id, userId;//案件id,用户id
    /**
     * Taken from the intent extras "edit" and "detailEdit"; if either is non-empty the page is in
     * edit mode, which changes the buttons, the back behavior and what happens after submit.
     */
    String edit, detailEdit;//是否编辑

    /**
     * Filled first from the loaded detail and later from the picker results; add() sends these
     * fields, while check() looks at the TextView text instead.
     */
    String location, locationId, pretence, pretenceId;

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell which picker
     * returned, so they must stay distinct.
     */
    public static final int CHOICE_LOCATION = 123;
    public static final int CHOICE_WEIZHUANG = 124;
    public static final int CHOICE_JUAYNYAN = 125;
    CaseDetailPresenter detailPresenter;//详情presenter
    CasePresenter casePresenter;//卷烟presenter
    JuanYanPresenter addPresenter;//添加卷烟presenter
    JuanYanSearchPresenter searchPresenter;//搜索卷烟presenter

    CaseSomkeAdapter caseSomkeAdapter;
    /**
     * The same list instance is given to the adapter, so onListSuccess refills it in place rather
     * than replacing it.
     */
    List<CaseSmoke> smokes = new ArrayList<>();
    /**
     * Reused for every row add and every barcode search; each use clears the map first so no keys
     * are left over from the last request.
     */
    HashMap<String, String> addMap = new HashMap<>();
    HashMap<String, String> searchMap = new HashMap<>();

    /**
     * Stays null until onDetailSuccess runs, and jumpPrevious does nothing while it is null.
     */
    private Integer messageType;//案源

    @Override
    protected int setLayoutContent(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bilu_four;
    }

    @Override
    protected void initView() {
        // Set before the presenters and views are used; handler is created here because the
        // popup's confirm button posts delayed tasks to it.
        toolBarLeftState = "V";
        toolBarName = "现场勘验";
        id = ComData.getExtra("id", this);
        edit = ComData.getExtra("edit", this);
        userId = SPUtil.getUserId(this);

        detailPresenter = new CaseDetailPresenter(this, this);
        casePresenter = new CasePresenter(this, this);
        addPresenter = new JuanYanPresenter(this, this);
        searchPresenter = new JuanYanSearchPresenter(this, this);

        showButton();

        handler = new Handler();
        initAdapter();
        // Starts the detail request and the row-list request together; the detail result fills the
        // location, disguise and fine fields, and the list result fills the rows and totals.
        getData();

        // Attached after getData() starts the requests, so the percent text set by onDetailSuccess
        // also triggers sumMoney.
        initEditChange();
    }

    @Override
    protected void initData() {

    }

    //判断是新增还是编辑
    private void showButton() {
        // Reads the extras again, so detailEdit is set here and nowhere else.
        edit = ComData.getExtra("edit", this);
        detailEdit = ComData.getExtra("detailEdit", this);
        // In edit mode only the update layout is shown; otherwise the previous/next layout is
        // shown, and bt_update and bt_xyb both lead to next().
        if (!TextUtils.isEmpty(edit) || !TextUtils.isEmpty(detailEdit)) {
            updateLayout.setVisibility(View.VISIBLE);
            doLayout.setVisibility(View.GONE);
        } else {
            updateLayout.setVisibility(View.GONE);
            doLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        // Adds 3 as the spacing between rows through SpaceItemDecoration.
        recycle.addItemDecoration(new SpaceItemDecoration(3));
        caseSomkeAdapter = new CaseSomkeAdapter(R.layout.item_bilu_case_smoke, smokes);
        recycle.setAdapter(caseSomkeAdapter);

        caseSomkeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the tapped row's name to the adapter before the dialog opens; cancel sets
                // it back to "" and redraws only that row.
                caseSomkeAdapter.setName(smokes.get(position).getName());
                MessageDialog.build(BiLuFourActivity.this)
                        .setTitle("提示")
                        .setMessage("确定删除此条信息吗？")
                        .setOkButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Confirming sends a delete by the row id; the list is not changed
                                // here but is reloaded by onDeleteSuccess.
                                deleteJuan(smokes.get(position).getId());
                                return false;
                            }
                        })
                        .setCancelButton("取消", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                caseSomkeAdapter.setName("");
                                caseSomkeAdapter.notifyItemChanged(position);
                                return false;
                            }
                        })
                        .show();
                // Runs as soon as the dialog is shown, not after it closes, so every row is
                // redrawn with the name already set on the adapter.
                caseSomkeAdapter.notifyDataSetChanged();
            }
        });
        // Long press does the same as a tap: the same delete dialog, and it returns true so the
        // press is consumed.
        caseSomkeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                caseSomkeAdapter.setName(smokes.get(position).getName());
                MessageDialog.build(BiLuFourActivity.this)
                        .setTitle("提示")
                        .setMessage("确定删除此条信息吗？")
                        .setOkButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                deleteJuan(smokes.get(position).getId());
                                return false;
                            }
                        })
                        .setCancelButton("取消", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                caseSomkeAdapter.setName("");
                                caseSomkeAdapter.notifyItemChanged(position);
                                return false;
                            }
                        })
                        .show();

                caseSomkeAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    private void getData() {
        getDetail();
        getCases();
    }

    //删除卷烟
    private void deleteJuan(String caseSomkeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", caseSomkeId);
        map.put("userId", userId);
        casePresenter.delete(this, map);
    }

    /**
     * Requests the case by id; the answer arrives in onDetailSuccess.
     */
    private void getDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        detailPresenter.getDetail(this, map);
    }

    /**
     * Requests every row of the case by caseId; the answer arrives in onListSuccess, which
     * replaces the whole list.
     */
    private void getCases() {
        HashMap<String, String> map = new HashMap<>();
        map.put("caseId", id);
        casePresenter.getList(this, map);
    }

    //选择存放位置
    private void choiceLocation() {
        Intent intent = new Intent(this, JuanYanLocationActivity.class);
        // Passes the current text and id so the picker can start from the present choice; the
        // result comes back under CHOICE_LOCATION.
        intent.putExtra("locationName", ComData.getRemoveTrim(tvJuanyanLocation));
        intent.putExtra("locationId", locationId);
        startActivityForResult(intent, CHOICE_LOCATION);
    }

    //选择伪装情况
    private void choiceWeizhuang() {
        Intent intent = new Intent(this, WeizhuangActivity.class);
        intent.putExtra("pretenceId", pretenceId);
        // The key "paretenceName" is sent exactly as written, so the picker has to read that same
        // key.
        intent.putExtra("paretenceName", ComData.getRemoveTrim(tvWeizhuang));
        startActivityForResult(intent, CHOICE_WEIZHUANG);
    }

    //选择卷烟
    private void choiceJuanYan() {
        Intent intent = new Intent(this, JuanYanActivity.class);
        startActivityForResult(intent, CHOICE_JUAYNYAN);
    }

    @OnClick({R.id.tv_juanyan_location, R.id.tv_weizhuang, R.id.bt_juanyan_add, R.id.bt_update, R.id.bt_xyb, R.id.tv_syb, R.id.tv_scan})
    public void onViewClicked(View view) {
        // bt_xyb and bt_update both call next(); which of them is on screen depends on
        // showButton().
        switch (view.getId()) {
            case R.id.tv_juanyan_location:
                choiceLocation();
                break;
            case R.id.tv_weizhuang:
                choiceWeizhuang();
                break;
            case R.id.bt_juanyan_add:
                choiceJuanYan();
                break;
            case R.id.tv_syb:
                jumpPrevious();
                break;
            case R.id.bt_xyb:
                next();
                break;
            case R.id.bt_update:
                next();
                break;
            case R.id.tv_scan:
                getCreamer();
                break;
            default:
                break;
        }
    }

    //扫码卷烟判断是否有相机权限，否则请求权限
    private void getCreamer() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only if all three permissions are granted; if any is denied
        // nothing happens and no message is shown.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {//打开相机
                            zxingScan();
                        }
                    }
                });
    }

    //开始扫码
    private void zxingScan() {
        // Scans with the shared Comm.qrConfig; a non-empty code is looked up through
        // searchPresenter, and the result arrives in onJuanYanSuccess.
        QrManager.getInstance().init(Comm.qrConfig).startScan(this, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {//扫码成功
                    getJuanYan(result);
                } else {
                    T.showShort(BiLuFourActivity.this, "未能成功识别");
                }
            }
        });
    }

    //通过条码查询卷烟
    private void getJuanYan(String code) {
        searchMap.clear();
        searchMap.put("code", code);
        searchPresenter.get(this, searchMap);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, so the current selections stay as they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOICE_LOCATION://存放位置
                    locationId = data.getStringExtra("locationId");
                    location = data.getStringExtra("location");
                    tvJuanyanLocation.setText(location);
                    break;
                case CHOICE_WEIZHUANG://伪装情况
                    pretenceId = data.getStringExtra("pretenceId");
                    pretence = data.getStringExtra("pretence");
                    tvWeizhuang.setText(pretence);
                    break;
                case CHOICE_JUAYNYAN://卷烟
                    // The row picker returns its choice as a serialized entity plus type and
                    // number as strings; these are parsed here and sent straight to the server as
                    // a new row.
                    JuanYMsgEntity juanYMsgEntity = (JuanYMsgEntity) data.getSerializableExtra("juanYMsgEntity");
                    String type = data.getStringExtra("type");
                    String number = data.getStringExtra("number");
                    addSomke(juanYMsgEntity, Integer.parseInt(type), Double.parseDouble(number));
                    break;
                default:
                    break;
            }
        }
    }

    //添加卷烟
    private void addSomke(JuanYMsgEntity entity, int type, double number) {
        // Builds one row for the server with a fresh random UUID as its id, so two adds of the
        // same product create two rows.
        addMap.clear();
        addMap.put("userId", userId);
        addMap.put("id", UUID.randomUUID().toString());
        addMap.put("caseId", id);
        addMap.put("name", entity.getName());
        addMap.put("bar", entity.getBar());
        addMap.put("boxcode", entity.getBoxcode());
        addMap.put("wholesale", entity.getWholesale());
        addMap.put("type", type + "");
        addMap.put("num", number + "");
        addMap.put("retail", entity.getRetail());
        // total is retail price times quantity, kept as a double string: retail "25.5" and number
        // 2.0 give "51.0".
        addMap.put("total", Double.parseDouble(entity.getRetail()) * number + "");//价格*数量
        // The list is not touched here; onAddSuccess reloads it from the server.
        casePresenter.add(this, addMap);
    }

    //获取double数据
    private double getDouble(String d) {
        // An empty or null string gives 0, and any other text is parsed with Double.parseDouble.
        if (!TextUtils.isEmpty(d)) {
            return Double.parseDouble(d);
        }
        return 0;
    }

    @Override
    public void onDetailSuccess(ExamineCase examineCase) {
        // Copies location, disguise and their ids into the fields before showing them; empty names
        // leave the TextViews unchanged.
        if (examineCase != null) {
            messageType = examineCase.getMessageType();//案源
            location = examineCase.getLocation();//位置
            locationId = examineCase.getLocationId();
            pretence = examineCase.getPretence();//伪装
            pretenceId = examineCase.getPretenceId();

            if (!TextUtils.isEmpty(location)) {
                tvJuanyanLocation.setText(location);
            }
            if (!TextUtils.isEmpty(pretence)) {
                tvWeizhuang.setText(pretence);
            }

            // Setting this text fires the etPercent watcher and so sumMoney; the saved amerceTotal
            // written next then replaces whatever sumMoney put into tvMoney.
            etPercent.setText(examineCase.getAmerceRate());
            if (examineCase.getAmerceRate() != null) {
                tvMoney.setText(examineCase.getAmerceTotal() + "");
            }
        }
    }

    //提交
    private void next() {
        // Submits only after check() passes; on failure check() has already shown a toast.
        if (check()) {
            add();
        }
    }

    //添加现场勘验接口
    private void add() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        // Sends the location and disguise fields, which come from the detail or the last picker
        // result, together with the fine rate and amount as the user sees them.
        map.put("location", location);
        map.put("locationId", locationId);
        map.put("pretence", pretence);
        map.put("pretenceId", pretenceId);
        map.put("amerceRate", ComData.getRemoveTrim(etPercent));
        map.put("amerceTotal", ComData.getRemoveTrim(tvMoney));
        addPresenter.add(this, map);
    }

    //验证数据
    private boolean check() {
        //存放位置
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvJuanyanLocation))) {
            T.showShort(this, "请选择卷烟存放位置");
            return false;
        }
        //伪装
        if (TextUtils.isEmpty(ComData.getRemoveTrim(tvWeizhuang))) {
            T.showShort(this, "请选择伪装情况");
            return false;
        }
        // At least one row must be in the loaded list before the step can be submitted.
        if (smokes.size() == 0) {
            T.showShort(this, "未添加卷烟");
            return false;
        }

        return true;
    }

    //根据案源跳转
    private void jumpPrevious() {
        // Goes back to the previous step's page, chosen by the case's messageType: 1, 2 and 3 open
        // the three BiLuThird pages and 5 opens AddCheRenActivity; any other value, or a detail
        // not yet loaded, does nothing.
        if (messageType == null) {
            return;
        }
        switch (messageType) {
            case 1:
                jumpThird1();
                break;
            case 2:
                jumpThird2();
                break;
            case 3:
                jumpThird3();
                break;
            case 5:
                jumpThird5();
                break;
            default:
                break;
        }
    }

    //从案源1跳转
    private void jumpThird1() {
        // Each jump passes the case id forward and finishes this page, so the back stack does not
        // grow as the user moves between steps.
        Intent intent = new Intent(this, BiLuThird1Activity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        finish();
    }

    //从案源2跳转
    private void jumpThird2() {
        Intent intent = new Intent(this, BiLuThird2Activity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        finish();
    }

    //从案源3跳转
    private void jumpThird3() {
        Intent intent = new Intent(this, BiLuThird3Activity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        finish();
    }

    //从案源5跳转
    private void jumpThird5() {
        Intent intent = new Intent(this, AddCheRenActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        finish();
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void codeMessage(String code, String message) {
        // The presenters report errors through this callback, and their message is shown as a
        // toast.
        T.showShort(this, message);
    }

    @Override
    public void onAddSuccess() {
        // Called after a row add succeeds; reloads the list so the new row and the totals come
        // from the server.
        getCases();
    }

    @Override
    public void onListSuccess(int type, List<CaseSmoke> beans) {
        // Replaces the list in place, because the adapter holds this same list.
        smokes.clear();
        smokes.addAll(beans);
        refreshAdapter();
    }

    @Override
    public void onDeleteSuccess() {
        // Called after a row delete succeeds; reloads the list the same way as after an add.
        getCases();
    }

    /**
     * Rebuilt from zero on each refresh so the totals never build up across reloads.
     */
    double totalNum = 0;
    double totalPrice = 0;

    //刷新数据
    private void refreshAdapter() {
        caseSomkeAdapter.notifyDataSetChanged();

        totalNum = 0;
        totalPrice = 0;
        // Sums quantity and amount over all rows: rows with num 2 and 3 and total 40.0 and 60.0
        // give "5.0" and 100.0, and the amount is shown through ComFun.getTwoPoint.
        for (CaseSmoke entity : smokes) {
            totalNum += entity.getNum();
            totalPrice += entity.getTotal();
        }
        tvTotalNumber.setText(totalNum + "");
        tvTotalPrice.setText(ComFun.getTwoPoint(totalPrice));

        //刷新罚款金额
        sumMoney();
    }

    //添加现场勘验接口成功处理
    @Override
    public void onAddJuanYanSuccess() {
        // In edit mode, from the detail page or the list, a successful submit only closes this
        // page.
        if (!TextUtils.isEmpty(detailEdit)) {
            finish();
            return;
        }

        if (!TextUtils.isEmpty(edit)) {
            finish();
            return;
        }

        //判断是否有下箱的卷烟，有，跳转下箱页面，无，跳转结果页面
        boolean haveXiaXiang = false;
        for (CaseSmoke entity : smokes) {
            if (entity.getType() == 1) {
                haveXiaXiang = true;
                break;
            }
        }

        if (haveXiaXiang) {
            Intent intent = new Intent(this, JuanYanXiaXingActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, BiLuFiveActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
        }
    }

    //扫码卷烟成功
    @Override
    public void onJuanYanSuccess(JuanYMsgEntity entity) {
        // A null entity means the barcode found no match; otherwise the keypad popup opens for
        // that entity.
        if (entity != null) {//卷烟信息不为空
            popWindow(entity);
        } else {
            T.showShort(this, "未查询到相关信息");
        }
    }


    /**
     * Popup views are looked up again each time the popup is built, so these fields always point
     * at the views of the popup built last.
     */
    private PopupWindow popRight;
    private View layoutRight;
    LinearLayout lLtop;
    EditText numberEt;
    Button jiayanBt, zhenyanBt, zousiyanBt, confirmBt, toastBt;
    TextView tvJuanyanName, tvJuayanPrice;
    Button button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonPoint;
    ImageButton backButton;
    Handler handler;

    //类型，1=真烟，2=假烟，3=走私烟
    int yanType;

    //扫码卷烟成功弹框
    private void popWindow(JuanYMsgEntity entity) {
        // A scan result that arrives while the popup is open only closes it, and no new popup is
        // built.
        if (popRight != null && popRight.isShowing()) {
            popRight.dismiss();
        } else {
            // Reset for each new popup, so the type has to be chosen again for every scanned item.
            yanType = 0;

            layoutRight = getLayoutInflater().inflate(R.layout.pop_bilu, null);
            // Fills the whole screen; the upper area (ll_top) is part of the layout and closes the
            // popup when tapped.
            popRight = new PopupWindow(layoutRight,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            initPopView(entity);
            initKeyEvents();
            // Listeners are wired only after initPopView has found the views they use.
            initBtEvents(entity);

            popRight.setAnimationStyle(R.style.popup_window_anim);
            // A background drawable is set together with setOutsideTouchable so outside touches
            // can dismiss the popup.
            popRight.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
            // INPUT_METHOD_NEEDED lets the number field take focus, while setEditKeyBoards keeps
            // the system keyboard from opening on touch.
            popRight.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popRight.setTouchable(true);
            popRight.setOutsideTouchable(true);
            popRight.setFocusable(true);
            popRight.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackground(1.0f);
                }
            });
            popRight.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
            // The window is dimmed while the popup is open. Every dismiss (the buttons in
            // initBtEvents, the back key, an outside touch, a repeated scan) sets it back to 1.0.
            setBackground(0.8f);
        }
    }

    private void initPopView(JuanYMsgEntity entity) {
        //上部透明区域
        lLtop = layoutRight.findViewById(R.id.ll_top);
        numberEt = layoutRight.findViewById(R.id.et_number);
        zhenyanBt = layoutRight.findViewById(R.id.bt_zhenyan);
        jiayanBt = layoutRight.findViewById(R.id.bt_jiayan);
        zousiyanBt = layoutRight.findViewById(R.id.bt_zousiyan);
        tvJuanyanName = layoutRight.findViewById(R.id.tv_juanyan_name);
        tvJuayanPrice = layoutRight.findViewById(R.id.tv_juanyan_price);
        tvJuanyanName.setText(entity.getName());
        // Shows the retail price per carton (条) as given, with no number formatting.
        tvJuayanPrice.setText("￥" + entity.getRetail() + "/条");
        confirmBt = layoutRight.findViewById(R.id.bt_confirm);

        // The number field is fed only by the keypad buttons below, so the soft keyboard is
        // blocked.
        setEditKeyBoards(numberEt);

        button1 = layoutRight.findViewById(R.id.bt_1);
        button2 = layoutRight.findViewById(R.id.bt_2);
        button3 = layoutRight.findViewById(R.id.bt_3);
        button4 = layoutRight.findViewById(R.id.bt_4);
        button5 = layoutRight.findViewById(R.id.bt_5);
        button6 = layoutRight.findViewById(R.id.bt_6);
        button7 = layoutRight.findViewById(R.id.bt_7);
        button8 = layoutRight.findViewById(R.id.bt_8);
        button9 = layoutRight.findViewById(R.id.bt_9);
        buttonPoint = layoutRight.findViewById(R.id.bt_point);
        button0 = layoutRight.findViewById(R.id.bt_0);
        backButton = layoutRight.findViewById(R.id.ib_number_back);
        toastBt = layoutRight.findViewById(R.id.toast);
    }

    //键盘按键点击事件
    class NumKeyboardOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Appends the pressed button's own label, so the buttons' text must be exactly one
            // digit or ".".
            String number = ((Button) v).getText().toString();
            String oldNumber = numberEt.getText().toString();
            // A point is taken once and only after a digit, so the quantity always parses.
            if (".".equals(number) && (oldNumber.isEmpty() || oldNumber.contains("."))) {
                return;
            }
            numberEt.setText(oldNumber + number);
        }
    }

    private void initKeyEvents() {
        NumKeyboardOnClickListener listener = new NumKeyboardOnClickListener();
        button0.setOnClickListener(listener);
        button1.setOnClickListener(listener);
        button2.setOnClickListener(listener);
        button3.setOnClickListener(listener);
        button4.setOnClickListener(listener);
        button5.setOnClickListener(listener);
        button6.setOnClickListener(listener);
        button7.setOnClickListener(listener);
        button8.setOnClickListener(listener);
        button9.setOnClickListener(listener);
        buttonPoint.setOnClickListener(listener);
        // Backspace removes the last character, "12.5" becomes "12.", and does nothing on an empty
        // field.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = numberEt.getText().toString();
                if (!TextUtils.isEmpty(number)) {
                    number = number.substring(0, number.length() - 1);
                    numberEt.setText(number);
                }
            }
        });
    }

    private void initBtEvents(JuanYMsgEntity entity) {
        // The three type buttons set yanType to 1, 2 or 3 and restyle the buttons so only the
        // chosen one is highlighted.
        zhenyanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setYanType(1);
            }
        });

        jiayanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setYanType(2);
            }
        });

        zousiyanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setYanType(3);
            }
        });

        lLtop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popRight.dismiss();
                setBackground(1.0f);
            }
        });

        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks show their message in the popup's toastBt and hide it again after
                // 1500 ms through handler, so the popup stays open for correction.
                if (yanType == 0) {//烟的类型
                    toastBt.setText("请选择烟类型！");
                    toastBt.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toastBt.setVisibility(View.GONE);
                        }
                    }, 1500);
                    return;
                }
                if (TextUtils.isEmpty(ComData.getRemoveTrim(numberEt))) {//数量
                    toastBt.setText("请输入数量！");
                    toastBt.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toastBt.setVisibility(View.GONE);
                        }
                    }, 1500);
                    return;
                }

                // The popup is closed before the add request is sent, and the new row shows up
                // only after the server answers.
                popRight.dismiss();
                setBackground(1.0f);

                // The text is either empty, which was rejected above, or digits with at most one
                // point, so parsing does not fail here.
                addSomke(entity, yanType, Double.parseDouble(numberEt.getText().toString()));
            }
        });
    }

    //设置烟类型
    private void setYanType(int type) {
        // Any type other than 1, 2 or 3 changes no button style but is still stored in yanType.
        if (type == 1) {
            zhenyanBt.setBackgroundResource(R.drawable.pad_corners_blu_100);
            zhenyanBt.setTextColor(getResources().getColor(R.color.white));
            jiayanBt.setBackgroundResource(R.drawable.pad_corners_white2_1);
            jiayanBt.setTextColor(getResources().getColor(R.color.text999));
            zousiyanBt.setBackgroundResource(R.drawable.pad_corners_white2_1);
            zousiyanBt.setTextColor(getResources().getColor(R.color.text999));
        } else if (type == 2) {
            jiayanBt.setBackgroundResource(R.drawable.pad_corners_blu_100);
            jiayanBt.setTextColor(getResources().getColor(R.color.white));
            zhenyanBt.setBackgroundResource(R.drawable.pad_corners_white2_1);
            zhenyanBt.setTextColor(getResources().getColor(R.color.text999));
            zousiyanBt.setBackgroundResource(R.drawable.pad_corners_white2_1);
            zousiyanBt.setTextColor(getResources().getColor(R.color.text999));
        } else if (type == 3) {
            zousiyanBt.setBackgroundResource(R.drawable.pad_corners_blu_100);
            zousiyanBt.setTextColor(getResources().getColor(R.color.white));
            zhenyanBt.setBackgroundResource(R.drawable.pad_corners_white2_1);
            zhenyanBt.setTextColor(getResources().getColor(R.color.text999));
            jiayanBt.setBackgroundResource(R.drawable.pad_corners_white2_1);
            jiayanBt.setTextColor(getResources().getColor(R.color.text999));
        }
        yanType = type;
    }

    //设置窗口背景透明度
    private void setBackground(float bg) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bg;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //屏蔽系统软键盘，使用自定义数字键盘输入
    public void setEditKeyBoards(final EditText editText) {
        // Uses a text input type, and the touch listener below clears it only during a touch.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears the input type during the touch so the field still handles the touch
                // (focus, cursor) but does not open the soft keyboard, then puts the type back and
                // consumes the event.
                int inType = editText.getInputType(); // backup the input type
                editText.setInputType(InputType.TYPE_NULL); // disable soft input
                editText.onTouchEvent(event); // call native handler
                editText.setInputType(inType); // restore input type
                return true; // consume touch event
            }
        });

        //设置editText光标总是位于最后
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Moves the cursor to the end after each change, so keypad input and backspace
                // always act at the end of the text.
                editText.setSelection(editText.length());
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no other menu handling runs.
        switch (item.getItemId()) {
            case android.R.id.home:
                thisFinish();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        thisFinish();
    }

    private void thisFinish() {
        // In the new-case flow, back goes through confirmFinish; in edit mode the page closes at
        // once.
        if (TextUtils.isEmpty(detailEdit) && TextUtils.isEmpty(edit)) {//新增流程，需确认后退出
            confirmFinish();
            return;
        }
        finish();
    }

    private void initEditChange() {
        // Recomputes the fine amount each time the rate text changes.
        etPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                sumMoney();
            }
        });
    }

    /**
     * Held only while sumMoney runs and set to null at its end.
     */
    String percent, total;

    private void sumMoney() {
        percent = ComData.getRemoveTrim(etPercent);
        total = ComData.getRemoveTrim(tvTotalPrice);
        // The fine is computed only when a disguise is known and both the rate and the total price
        // text are non-empty; otherwise tvMoney keeps its previous text.
        if (!TextUtils.isEmpty(pretence) && !TextUtils.isEmpty(percent) && !TextUtils.isEmpty(total)) {
            //计算罚款金额
            tvMoney.setText(ComFun.sumMoney(Integer.parseInt(percent), Double.parseDouble(total)));
        }

        percent = null;
        total = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is destroyed and its reference dropped when the activity goes away.
        detailPresenter.destroy();
        casePresenter.destroy();
        addPresenter.destroy();
        searchPresenter.destroy();
        detailPresenter = null;
        casePresenter = null;
        addPresenter = null;
        searchPresenter = null;
    }
}
