/*
 * Runs the second step of a case-entry flow. It loads an existing case by the id from the intent
 * and fills the form from it. The user picks case source, check method, handler and squad on child
 * screens, and start and end times in a bottom picker dialog; AddSecondPresenter then saves the
 * form. initView creates both presenters and requests the detail. onDetailSuccess fills the fields
 * and remembers the message type, add validates and sends the form, and onAddSuccess decides where
 * to go next. When the intent carries a non-empty "edit" extra, the screen shows the update layout
 * and closes plainly; otherwise it shows the previous and next buttons and exits through
 * confirmFinish.
 */
package com.ralbeto.bilu.add.second;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralbeto.bilu.add.detail.request.CaseDetailContract;
import com.ralbeto.bilu.add.detail.request.CaseDetailPresenter;
import com.ralbeto.bilu.add.first.BiLuOneActivity;
import com.ralbeto.bilu.add.second.checkWay.CheckWayActivity;
import com.ralbeto.bilu.add.second.chengbanren.ChengBanActivity;
import com.ralbeto.bilu.add.second.request.AddSecondContract;
import com.ralbeto.bilu.add.second.request.AddSecondPresenter;
import com.ralbeto.bilu.add.second.source.CaseSourceActivity;
import com.ralbeto.bilu.add.second.zhongdui.ZhongDuiActivity;
import com.ralbeto.bilu.add.third.cheorren.AddCheRenActivity;
import com.ralbeto.bilu.add.third.wuzheng2.BiLuThird2Activity;
import com.ralbeto.bilu.add.third.xiaofeiwuzhu3.BiLuThird3Activity;
import com.ralbeto.bilu.add.third.youzhu1.BiLuThird1Activity;
import com.ralbeto.bilu.list.model.ExamineCase;
import com.ralbeto.yc.R;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.DateFormatUtil;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;

import java.util.Date;
import java.util.HashMap;

public class BiLuTwoActivity extends BaseActivity implements CaseDetailContract.View, AddSecondContract.View {

    @BindView(R.id.ll_update)
    RelativeLayout updateLayout;
    @BindView(R.id.ll_do)
    LinearLayout doLayout;
    @BindView(R.id.bt_xyb)
    Button btXyb;
    @BindView(R.id.tv_syb)
    TextView tvSyb;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_cczd)
    TextView tvCczd;
    @BindView(R.id.tv_jcfs)
    TextView tvJcfs;
    @BindView(R.id.tv_shzd)
    TextView tvShzd;
    @BindView(R.id.tv_ajly)
    TextView tvAjly;
    @BindView(R.id.tv_cbr)
    TextView tvCbr;

    /**
     * Both are created in initView with this activity as their view and are released in onDestroy.
     */
    AddSecondPresenter addPresenter;
    CaseDetailPresenter detailPresenter;
    /**
     * Case id from the intent. It is sent with the detail request and the save, and handed on to
     * the previous and next screens.
     */
    String id = "";
    String userId;
    /**
     * Each choice is held as an id plus display text. Both are sent with the save and passed back
     * into the matching picker screen.
     */
    String caseSourceId, caseSource;
    String checkWayId, checkWay;
    /**
     * These keep the loaded values only for display. add reads both times from the text views, so
     * a time picked afterwards replaces the loaded one.
     */
    String startTime;
    String endTime = "";
    String checkUserId, checkUser;
    String caseDept, caseDeptId;
    String caseUnitId, caseUnit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Stays null until onDetailSuccess receives a case, and it decides which screen onAddSuccess
     * opens.
     */
    private Integer messageType;
    private TimePickerView pvTime;
    /**
     * Set by showButton from the intent. An empty value means new-entry mode; it is checked again
     * in onAddSuccess and thisFinish.
     */
    String edit="";

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_two;
    }

    @Override
    protected void initView() {

        toolBarLeftState="V";
        toolBarName="现场勘验";
        userId= SPUtil.getUserId(this);
        id= ComData.getExtra("id",this);
        // Must run before anything reads edit, because this is where edit gets its value.
        showButton();
        addPresenter=new AddSecondPresenter(this,this);
        detailPresenter=new CaseDetailPresenter(this,this);
        // Pre-fills the start-time view with the current time. Both time views are read back when
        // saving.
        tvStarttime.setText(DateFormatUtil.dateToStr("yyyy-MM-dd HH:mm:ss",new Date()));
        // Must run before any time view is tapped, since onViewClicked calls pvTime.show() without
        // a null check.
        initTimePicker();
        getDetail();
    }

    private void showButton() {
        edit= ComData.getExtra("edit",this);
        if(TextUtils.isEmpty(edit)){//非编辑状态
            updateLayout.setVisibility(View.GONE);
            doLayout.setVisibility(View.VISIBLE);
        }else{
            updateLayout.setVisibility(View.VISIBLE);
            doLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Requests the case by id. The answer comes back asynchronously through onDetailSuccess or
     * codeMessage.
     */
    private void getDetail(){
        HashMap<String,String> map=new HashMap<>();
        map.put("id",id);
        detailPresenter.getDetail(this,map);
    }

    /**
     * 上一步按钮
     */
    private void jumpPrevious() {
        // Reopens step one with the same id and closes this screen, so only one of the two steps
        // stays on the back stack.
        Intent intent=new Intent(this,BiLuOneActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
        finish();
    }

    /**增加信息*/
    private void add() {
        // The checks run in this order and stop at the first missing value with a toast. The case
        // source is not required, and the end time is taken from its view, which only the picker
        // or a loaded end time fills.
        if(TextUtils.isEmpty(checkWay)){
            T.showShort(this,"请选择检查方式！");
            return;
        }
        if(TextUtils.isEmpty(ComData.getRemoveTrim(tvEndtime))){
            T.showShort(this,"请选择结束时间！");
            return;
        }
        if(TextUtils.isEmpty(checkUser)){
            T.showShort(this,"请选择承办人！");
            return;
        }
        if(TextUtils.isEmpty(caseDept)){
            T.showShort(this,"请选择所属中队！");
            return;
        }
        // caseSourceId and caseSource may still be null here, because they are never validated.
        // The HashMap stores such nulls as they are.
        HashMap<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("userId",userId);
        map.put("caseSourceId",caseSourceId);
        map.put("caseSource",caseSource);
        map.put("checkWayId",checkWayId);
        map.put("checkWay",checkWay);
        map.put("startTime",ComData.getRemoveTrim(tvStarttime));
        map.put("endTime",ComData.getRemoveTrim(tvEndtime));
        map.put("checkUserId",checkUserId);
        map.put("checkUser",checkUser);
        map.put("caseDept",caseDept);
        map.put("caseDeptId",caseDeptId);
        addPresenter.add(this,map);
    }

    //选择案件来源
    public static final int CHOICE_SOURCE = 20;
    /**
     * The current id and text go to the picker screen. Its answer is handled under CHOICE_SOURCE
     * in onActivityResult.
     */
    private void junmSource(){
        Intent intent = new Intent(this, CaseSourceActivity.class);
        intent.putExtra("caseSourceId",caseSourceId);
        intent.putExtra("caseSource",caseSource);
        startActivityForResult(intent,CHOICE_SOURCE);
    }


    //选择检查方式
    public static final int CHOICE_CHECK_WAY = 21;
    private void junmCheckWay(){
        Intent intent = new Intent(this, CheckWayActivity.class);
        intent.putExtra("checkWayId",checkWayId);
        intent.putExtra("checkWay",checkWay);
        startActivityForResult(intent,CHOICE_CHECK_WAY);
    }

    //选择承办人
    public static final int CHOICE_CHENGBAN = 22;
    private void jumpChengBan(){
        Intent intent = new Intent(this, ChengBanActivity.class);
        intent.putExtra("checkUserId",checkUserId);
        intent.putExtra("checkUser",checkUser);
        startActivityForResult(intent,CHOICE_CHENGBAN);
    }

    //选择所属中队
    public static final int CHOICE_ZHONGDUI = 23;
    private void jumpZhongdui(){
        Intent intent = new Intent(this, ZhongDuiActivity.class);
        intent.putExtra("caseDeptId",caseDeptId);
        intent.putExtra("caseDept",caseDept);
        startActivityForResult(intent,CHOICE_ZHONGDUI);
    }



    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves earlier values alone. Each case replaces both id and text, so if
        // a picker omits one of the extras, that value becomes null.
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){

                case CHOICE_SOURCE:  //案件来源
                    caseSourceId=data.getStringExtra("caseSourceId");
                    caseSource=data.getStringExtra("caseSource");
                    tvAjly.setText(caseSource);
                    break;

                case CHOICE_CHECK_WAY:  //检查方式
                    checkWayId=data.getStringExtra("checkWayId");
                    checkWay=data.getStringExtra("checkWay");
                    tvJcfs.setText(checkWay);
                    break;

                case CHOICE_CHENGBAN:  //承办人
                    checkUserId=data.getStringExtra("checkUserId");
                    checkUser=data.getStringExtra("checkUser");
                    tvCbr.setText(checkUser);
                    break;

                case CHOICE_ZHONGDUI:  //所属中队
                     caseDeptId=data.getStringExtra("caseDeptId");
                     caseDept=data.getStringExtra("caseDept");
                    tvShzd.setText(caseDept);
                    break;

            }


        }

    }


    /**
     * Both the next and update buttons save; onAddSuccess then uses the edit flag to choose what
     * follows. Each time view sets position before showing the shared picker, so the callback
     * knows which view to fill.
     */
    @OnClick({R.id.bt_xyb, R.id.tv_syb, R.id.tv_starttime, R.id.tv_endtime, R.id.tv_ajly, R.id.tv_cczd, R.id.tv_cbr,
            R.id.tv_shzd, R.id.tv_jcfs, R.id.bt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.bt_xyb:  //下一步
                add();
                break;

            case R.id.bt_update:  //修改
                add();
                break;

            case R.id.tv_syb:
                jumpPrevious();
                break;

            case R.id.tv_starttime:   //开始
                position = 0;
                pvTime.show();
                break;

            case R.id.tv_endtime:  //结束
                position = 1;
                pvTime.show();
                break;

            case R.id.tv_ajly:    //案件来源
                junmSource();
                break;

            case R.id.tv_cczd:    //出车支队
                break;

            case R.id.tv_jcfs:   //检查方式
                junmCheckWay();
                break;

            case R.id.tv_shzd:   // 所属中队
                jumpZhongdui();
                break;

            case R.id.tv_cbr:   // 选择承办人
                jumpChengBan();
                break;
        }
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void onDetailSuccess(ExamineCase ec) {
        // A null case leaves every field and view as it was.
        if(ec!=null){
            // Concatenating with "" turns a null value into the text "null". The checks below
            // therefore test the raw times, not these strings.
            caseSourceId=ec.getCaseSourceId();
            caseSource=ec.getCaseSource();
            checkWayId=ec.getCheckWayId();
            checkWay=ec.getCheckWay();
            startTime=ec.getStartTime()+"";
            endTime=ec.getEndTime()+"";
            checkUserId=ec.getCheckUserId();
            checkUser=ec.getCheckUser();
            caseDept=ec.getCaseDept();
            caseDeptId=ec.getCaseDeptId();
            caseUnit=ec.getCaseUnit();
            caseUnitId=ec.getCaseUnitId();
            tvCczd.setText(ec.getReportDept());
            tvAjly.setText(caseSource);
            tvJcfs.setText(checkWay);
            tvCbr.setText(checkUser);
            if(ec.getEndTime()!=null && !TextUtils.isEmpty(ec.getEndTime().toString())){
                tvEndtime.setText(endTime);
            }
            // When the loaded start time is null or empty, the view keeps the current time written
            // in initView.
            if(ec.getStartTime()!=null && !TextUtils.isEmpty(ec.getStartTime())){
                tvStarttime.setText(startTime);
            }
            tvShzd.setText(caseDept);

            // Read later by onAddSuccess. A case loaded without a type leaves this null, so saving
            // then stays on this screen.
            messageType=ec.getMessageType();

        }
    }

    @Override
    public void codeMessage(String code, String msg) {
            // Server error codes go to the shared handler with this activity as its context.
            HandelException.exceptionCode(this,code,msg);

    }

    /**跳转分析1*/
    private void jumpThird1(){
        // Like the other jump methods, this passes the case id on and finishes this screen, so
        // going back from the next step does not return here.
        Intent intent=new Intent(this,BiLuThird1Activity.class);
        intent.putExtra("id",id);
        startActivity(intent);
        finish();
    }

    /**跳转分析2*/
    private void jumpThird2(){
        Intent intent=new Intent(this,BiLuThird2Activity.class);
        intent.putExtra("id",id);
        startActivity(intent);
        finish();
    }
    /**跳转分析3*/
    private void jumpThird3(){
        Intent intent=new Intent(this,BiLuThird3Activity.class);
        intent.putExtra("id",id);
        startActivity(intent);
        finish();
    }
    /**跳转分析5车人员信息*/
    private void jumpThird5(){
        Intent intent=new Intent(this,AddCheRenActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
        finish();
    }




    /**保存成功后按信息类型跳转下一步*/
    @Override
    public void onAddSuccess() {

        // In edit mode the screen just closes. Otherwise types 1, 2, 3 and 5 open their next
        // screen and close this one. Any other type, or none (the case not loaded yet, or stored
        // without one), leaves the user here.
        if(!TextUtils.isEmpty(edit)){//是编辑状态
            finish();
        }else if(messageType!=null){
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
            }
        }
    }



    /**
     * Builds one dialog picker that serves both time views. The six true flags turn on the year,
     * month, day, hour, minute and second columns.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Any position other than 1 fills the start time. position starts at 1, but each
                // time view sets it before showing the picker.
                if(position == 1){
                    tvEndtime.setText(DateFormatUtil.dateToStr("yyyy-MM-dd HH:mm:ss",date));
                }else{
                    tvStarttime.setText(DateFormatUtil.dateToStr("yyyy-MM-dd HH:mm:ss",date));
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        // Both null checks skip the styling when no dialog or window exists. The layout params
        // stretch the picker across the full width at the bottom.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim amount of 0.1 only lightly darkens the screen behind the picker.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //当前选择的时间：1为结束时间，0为开始时间
    int position = 1;


    /**
     * ToolBar的菜单的按钮点击
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so ids other than home also count as handled, with no
        // action taken.
        switch (item.getItemId()) {
            //点击菜单的返回按钮触发
            case android.R.id.home:
                thisFinish();
                break;
            default:
                break;

        }
        return true;
    }
    /**
     * 点击导航栏的返回图标事件
     */
    @Override
    public void onBackPressed() {
        // Back is routed through thisFinish instead of the default, so outside edit mode leaving
        // goes through confirmFinish.
        thisFinish();
    }

    /**
     * 退出界面或者Activity
     */
    private void thisFinish() {
        if(!TextUtils.isEmpty(edit)){//是编辑状态
            finish();
        }else{
            confirmFinish();
        }
    }


    @Override
    protected void onDestroy() {
        // The presenters were given this activity as their view. Destroying and nulling them drops
        // the activity's references to them.
        super.onDestroy();
        addPresenter.destroy();
        detailPresenter.destroy();
        addPresenter=null;
        detailPresenter=null;
    }
}
