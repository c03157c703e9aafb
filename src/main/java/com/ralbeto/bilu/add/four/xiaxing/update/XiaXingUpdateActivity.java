/*
 * Edits or deletes one CaseSmokeCode record passed in the Intent under "caseSmokeCode". The
 * 16-character previous code is split across three fields of 5, 9 and 2 characters, and the
 * 16-character next code across fields of 4, 6 and 6. Watchers keep a length counter for each code
 * and look up the source whenever the 6-character middle part of the next code is complete.
 * Submitting validates every part, then sends the rejoined codes with the record's ids through
 * CaseSmokeCodePresenter.add. The menu's delete action asks for confirmation and then calls
 * presenter.delete, and either success closes the screen.
 */
package com.ralbeto.bilu.add.four.xiaxing.update;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.ralbeto.bilu.add.four.xiaxing.add.model.CaseSmokeCode;
import com.ralbeto.bilu.add.four.xiaxing.add.request.CaseSmokeCodeContract;
import com.ralbeto.bilu.add.four.xiaxing.add.request.CaseSmokeCodePresenter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.SourceEntity;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;

import java.util.HashMap;
import java.util.List;

public class XiaXingUpdateActivity extends BaseActivity implements CaseSmokeCodeContract.View {


    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.file_item_image)
    ImageView fileItemImage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;
    @BindView(R.id.tv_qian4)
    TextView tvQian4;
    @BindView(R.id.et_qian1)
    EditText etQian1;
    @BindView(R.id.et_qian2)
    EditText etQian2;
    @BindView(R.id.et_qian3)
    EditText etQian3;
    @BindView(R.id.tv_hou4)
    TextView tvHou4;
    @BindView(R.id.et_hou1)
    EditText etHou1;
    @BindView(R.id.et_hou2)
    EditText etHou2;
    @BindView(R.id.et_hou3)
    EditText etHou3;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    String name="";
    String userId="";
    String preCode;
    String nextCode;
    /**
     * Reused for each source lookup; it is cleared before filling so only the latest code is sent.
     */
    HashMap<String,String> sourceMap=new HashMap<>();

    CaseSmokeCodePresenter presenter;
    CaseSmokeCode caseSmokeCode;
    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_xiaxing_update;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";

        userId= SPUtil.getUserId(this);
        caseSmokeCode= (CaseSmokeCode) getIntent().getSerializableExtra("caseSmokeCode");
        name= ComData.getExtra("name",this);

        presenter =new CaseSmokeCodePresenter(this,this);

        // Watchers are attached before initValue fills the fields. That filling therefore also
        // sets both length counters and starts a source lookup for the stored next code.
        initEdit();

        toolBarName=name;

        initValue();
    }

    private void initValue() {
        preCode=caseSmokeCode.getPreCode();
        nextCode=caseSmokeCode.getNextCode();
        // Both codes must be non-empty to be split, and the fixed cuts need at least 16 characters
        // in each or substring throws. For example, a 16-character previous code goes 0-5 into
        // etQian1, 5-14 into etQian2 and 14-16 into etQian3.
        if(!TextUtils.isEmpty(preCode)&&!TextUtils.isEmpty(nextCode)){

            etQian1.setText(preCode.substring(0,5));
            etQian2.setText(preCode.substring(5,14));
            etQian3.setText(preCode.substring(14,16));

            etHou1.setText(nextCode.substring(0,4));
            etHou2.setText(nextCode.substring(4,10));
            etHou3.setText(nextCode.substring(10,16));

            etNumber.setText(caseSmokeCode.getNum()+" ");
            // The saved source is shown directly; the lookup started by filling etHou2 may later
            // replace it through onCodeSuccess.
            tvSource.setText(caseSmokeCode.getSource());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void codeMessage(String code, String msg) {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void onAddSuccess() {

        // Called after presenter.add succeeds, which is how update() saves changes; the screen
        // closes with no result set.
        finish();
    }

    @Override
    public void onDeleteSuccess() {

        finish();
    }

    @Override
    public void onListSuccess(List<CaseSmokeCode> list, String num) {

    }

    @Override
    public void onCodeSuccess(SourceEntity sourceEntity) {
        // Receives the result of the lookup started by getCodeSource. The name shown here is also
        // what update() later sends as source.
        tvSource.setText(sourceEntity.getName());
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.tv_submit){

            update();

        }
    }

    private void update() {
        // check stops at the first invalid field, so nothing is sent unless every code part and
        // the quantity pass.
        if(check()){

            HashMap<String,String> map=new HashMap<>();
            map.put("userId",userId);
            // The record id, case id and smoke id come from the passed CaseSmokeCode; only the
            // codes, quantity and source come from the screen.
            map.put("id",caseSmokeCode.getId());

            map.put("caseId",caseSmokeCode.getCaseId());
            map.put("smokeId",caseSmokeCode.getSmokeId());

            map.put("preCode",getPreCode());
            map.put("nextCode",getNextCode());
            map.put("num",ComData.getRemoveTrim(etNumber));
            // source is read from the TextView, so it is whatever the latest lookup or the stored
            // record put there.
            map.put("source",ComData.getRemoveTrim(tvSource));

            presenter.add(this,map);

        }
    }

    private String getPreCode() {
        // Rejoins the three parts in order. For example, 5 + 9 + 2 characters give the
        // 16-character previous code sent as preCode.
        return ComData.getRemoveTrim(etQian1)+ComData.getRemoveTrim(etQian2)+ComData.getRemoveTrim(etQian3);
    }
    private String getNextCode() {
        // Parts of 4, 6 and 6 characters rejoin into the 16-character next code.
        return ComData.getRemoveTrim(etHou1)+ComData.getRemoveTrim(etHou2)+ComData.getRemoveTrim(etHou3);
    }

    private boolean check() {

        // Each part is checked for emptiness and then for exact length: 5, 9 and 2 for the
        // previous code, 4, 6 and 6 for the next code. The quantity is checked only for emptiness.
        // On the first failure the message goes to T.showShort, that field takes focus and false
        // is returned.
        if (TextUtils.isEmpty(ComData.getRemoveTrim(etQian1))){
            T.showShort(this,"上行码日期位不能为空！");
            etQian1.requestFocus();
            return false;
        }
        if (ComData.getRemoveTrim(etQian1).length()!=5){
            T.showShort(this,"上行码日期位长度不对！");
            etQian1.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(etQian2))){
            T.showShort(this,"上行码件码不能为空！");
            etQian2.requestFocus();
            return false;
        }
        if (ComData.getRemoveTrim(etQian2).length()!=9){
            T.showShort(this,"上行码件码长度不对！");
            etQian2.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(etQian3))){
            T.showShort(this,"上行码序号不能为空！");
            etQian3.requestFocus();
            return false;
        }
        if (ComData.getRemoveTrim(etQian3).length()!=2){
            T.showShort(this,"上行码序号长度不对！");
            etQian3.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(ComData.getRemoveTrim(etHou1))){
            T.showShort(this,"下行码区域缩写不能为空！");
            etHou1.requestFocus();
            return false;
        }
        if (ComData.getRemoveTrim(etHou1).length()!=4){
            T.showShort(this,"下行码区域缩写长度不对！");
            etHou1.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(etHou2))){
            T.showShort(this,"下行码行政区域不能为空！");
            etHou2.requestFocus();
            return false;
        }
        if (ComData.getRemoveTrim(etHou2).length()!=6){
            T.showShort(this,"下行码行政区域长度不对！");
            etHou2.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(etHou3))){
            T.showShort(this,"下行码客户区域不能为空！");
            etHou3.requestFocus();
            return false;
        }
        if (ComData.getRemoveTrim(etHou3).length()!=6){
            T.showShort(this,"下行码客户区域长度不对！");
            etHou3.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(ComData.getRemoveTrim(etNumber))){
            T.showShort(this,"数量不能为空！");
            etNumber.requestFocus();
            return false;
        }
        return true;
    }

    private void delete() {
        // Deletion needs only the user and record ids; onDeleteSuccess closes the screen.
        HashMap<String,String> map=new HashMap<>();
        map.put("userId",userId);
        map.put("id",caseSmokeCode.getId());
        presenter.delete(this,map);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, handled or not, returns true, so the framework treats the selection as
        // consumed.
        int id = item.getItemId();
        switch (id){
            // The toolbar's up button closes the screen without saving.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_delete:
                // Deletion runs only from the dialog's OK button; cancel does nothing else.
                MessageDialog.build(this)
                        .setTitle("提示")
                        .setMessage("确定删除此条信息吗？")
                        .setOkButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                delete();
                                return false;
                            }
                        })
                        .setCancelButton("取消", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        }).show();
                break;
            default:
                break;
        }
        return true;
    }


    private void initEdit() {

        addChange(etQian1);
        addChange(etQian2);
        addChange(etQian3);
        addChange(etHou1);
        addChange(etHou2);
        addChange(etHou3);
    }

    private void addChange(final EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text set by initValue, and recomputes the
                // counter for the edited code from all three of its parts.
                sumLength(editText);

                // Only the 6-character middle part of the next code triggers a source lookup.
                if (editText.getId()==R.id.et_hou2){
                    getCodeSource();
                }
            }
        });

        // Runs once when the watcher is attached and puts the cursor at the end of whatever text
        // the field holds at that moment.
        setEditLast(editText);
    }

    private void getCodeSource() {

        // A lookup is sent only when etHou2 holds exactly 6 characters, so partial input such as 5
        // characters sends nothing.
        if (TextUtils.isEmpty(ComData.getRemoveTrim(etHou2))||ComData.getRemoveTrim(etHou2).length()!=6){
            return;
        }
        sourceMap.clear();
        sourceMap.put("code",ComData.getRemoveTrim(etHou2));
        presenter.getCodeSource(this,sourceMap);
    }

    private void setEditLast(EditText editText) {

        editText.setSelection(editText.getText().toString().length());
    }

    private void sumLength(EditText editText) {
        // A previous-code field updates tvQian4, and any other field passed here (only next-code
        // parts are) updates tvHou4. For example, typing 3 characters in etQian1 with the other
        // two empty shows 3.
        if (editText.getId()==R.id.et_qian1||editText.getId()==R.id.et_qian2||editText.getId()==R.id.et_qian3){
            tvQian4.setText(""+getPreCode().length());
        }else {
            tvHou4.setText(""+getNextCode().length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        presenter=null;
    }
}
