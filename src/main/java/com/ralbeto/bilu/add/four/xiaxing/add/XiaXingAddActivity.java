/*
 * Lets the user enter a code as two 16-character halves spread over six EditText fields, plus a
 * quantity, and submits it through CaseSmokeCodePresenter. The etQian fields form preCode (5, 9
 * and 2 characters) and the etHou fields form nextCode (4, 6 and 6 characters). Text watchers keep
 * running length counters, move focus forward when a field reaches its size, and start a source
 * lookup whenever etHou2 holds six characters. The lookup answer lands in onCodeSuccess and is
 * kept in entity, which add() needs. On start and after each successful add, getData reloads the
 * code list for caseId and smokeId, and codes can also be filled from XxmListActivity through
 * onActivityResult.
 */
package com.ralbeto.bilu.add.four.xiaxing.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbeto.bilu.add.four.xiaxing.add.adapter.CodeAdapter;
import com.ralbeto.bilu.add.four.xiaxing.add.model.CaseSmokeCode;
import com.ralbeto.bilu.add.four.xiaxing.add.request.CaseSmokeCodeContract;
import com.ralbeto.bilu.add.four.xiaxing.add.request.CaseSmokeCodePresenter;
import com.ralbeto.bilu.add.four.xiaxing.add.xxm.XxmListActivity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.SourceEntity;
import com.ralbeto.yc.entity.XxmListEntity;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加卷烟32位码
 */
public class XiaXingAddActivity extends BaseActivity implements CaseSmokeCodeContract.View {
    /**
     * The three etQian fields are joined in order by getPreCode and checked for 5, 9 and 2
     * characters; tvQian4 shows the joined length.
     */
    @BindView(R.id.et_qian1)
    EditText etQian1;
    @BindView(R.id.et_qian2)
    EditText etQian2;
    @BindView(R.id.et_qian3)
    EditText etQian3;
    @BindView(R.id.tv_qian4)
    TextView tvQian4;
    /**
     * The three etHou fields form nextCode through getNextCode with 4, 6 and 6 characters; etHou2
     * is prefilled with the saved area and drives the source lookup.
     */
    @BindView(R.id.et_hou1)
    EditText etHou1;
    @BindView(R.id.et_hou2)
    EditText etHou2;
    @BindView(R.id.et_hou3)
    EditText etHou3;
    @BindView(R.id.tv_hou4)
    TextView tvHou4;
    /**
     * Quantity field; check() accepts a number no greater than 1, and a full etHou3 hands focus
     * here.
     */
    @BindView(R.id.et_number)
    EditText etNumber;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * userId and area come from SPUtil, caseId and smokeId from the launching intent extras;
     * caseId and smokeId key both the list query and each add.
     */
    String userId, caseId, smokeId, area, unitName;
    CaseSmokeCodePresenter presenter;

    @BindView(R.id.tv_xz)
    TextView tvXz;
    /**
     * Backing rows for CodeAdapter; onListSuccess refills this same instance.
     */
    List<CaseSmokeCode> list = new ArrayList<>();
    CodeAdapter adapter;
    /**
     * Reused request maps, cleared before each fill so no key from an earlier request lingers.
     */
    HashMap<String, String> searchMap = new HashMap<>();
    HashMap<String, String> sourceMap = new HashMap<>();

    @BindView(R.id.bt1)
    Button bt1;
    @BindView(R.id.bt2)
    Button bt2;
    @BindView(R.id.bt3)
    Button bt3;
    @BindView(R.id.bt4)
    Button bt4;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.file_item_image)
    ImageView fileItemImage;


    /**
     * Last non-null lookup result from onCodeSuccess; add() reads its province, city and area, and
     * check() blocks submission while it is null. onAddSuccess does not reset it.
     */
    SourceEntity entity;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_bilu_xiaxing_add;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "添加卷烟32位码";
        userId = SPUtil.getUserId(this);
        area = SPUtil.getArea(this);
        caseId = ComData.getExtra("caseId", this);
        smokeId = ComData.getExtra("smokeId", this);
        presenter = new CaseSmokeCodePresenter(this, this);
        // Order matters: initEdit attaches the counting and lookup watchers before etHou2 gets the
        // area, so that setText updates tvHou4 and, for a six-character area, starts the lookup.
        // setEditToch runs last, so its focus-advance watcher on etHou2 does not exist yet when
        // the area is written and focus stays put. initAdapter precedes getData so the adapter
        // exists before onListSuccess calls notifyDataSetChanged.
        initEdit();
        initAdapter();
        getData();
        etHou2.setText(area);
        setEditToch();

    }

    private void setEditToch() {
        // Each of the six code fields consumes a hardware Enter key event by returning true,
        // skipping the field's default Enter handling; IME actions arrive with a null event and
        // fall through with false.
        etQian1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                if (event != null) {
                    b = event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                }
                return b;
            }
        });
        etQian2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                if (event != null) {
                    b = event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                }
                return b;
            }
        });

        etQian3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                if (event != null) {
                    b = event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                }
                return b;
            }
        });

        etHou1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                if (event != null) {
                    b = event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                }
                return b;
            }
        });

        etHou2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                if (event != null) {
                    b = event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                }
                return b;
            }
        });

        etHou3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                if (event != null) {
                    b = event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                }
                return b;
            }
        });

        // Auto-advance watchers move focus forward when a field's raw text length reaches exactly
        // its size: 5 here, then 9 and 2, and 6 for etHou2 and etHou3. Because the test is ==,
        // text pasted past the size does not advance. They also fire on setText from initValue,
        // addXing and appendStr, so filling fields in code can move focus too.
        etQian1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 5) {
                    if (etQian1.isFocusable()) {
                        etQian1.clearFocus();
                        etQian2.requestFocus();
                    }
                }
            }
        });

        etQian3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After the last pre-code field, focus goes to etHou1, the first next-code field.
                // etHou1 has no auto-advance watcher of its own.
                if (s.toString().length() == 2) {
                    if (etQian3.isFocusable()) {
                        etQian3.clearFocus();
                        etHou1.requestFocus();
                    }
                }
            }
        });

        etQian2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 9) {
                    if (etQian2.isFocusable()) {
                        etQian2.clearFocus();
                        etQian3.requestFocus();
                    }
                }
            }
        });

        etHou2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching six characters runs two watchers on etHou2: the lookup watcher from
                // addChange, attached first in initEdit, and then this one, which moves focus to
                // etHou3.
                if (s.toString().length() == 6) {
                    if (etHou2.isFocusable()) {
                        etHou2.clearFocus();
                        etHou3.requestFocus();
                    }
                }
            }
        });

        etHou3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // etHou3 is the last code field, so a full one passes focus to the quantity field.
                if (s.toString().length() == 6) {
                    if (etHou3.isFocusable()) {
                        etHou3.clearFocus();
                        etNumber.requestFocus();
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Rebuilds searchMap with caseId and smokeId and asks the presenter for the list; rows arrive
     * through onListSuccess. Called from initView and after each successful add.
     */
    private void getData() {
        searchMap.clear();
        searchMap.put("caseId", caseId);
        searchMap.put("smokeId", smokeId);
        presenter.getList(this, searchMap);
    }

    /**
     * Vertical list with SpaceItemDecoration(3) between rows; the adapter is given the list field
     * itself, which onListSuccess later refills.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.addItemDecoration(new SpaceItemDecoration(3));
        adapter = new CodeAdapter(R.layout.item_bilu_xiaxingma_detail, list);
        recycle.setAdapter(adapter);
    }

    @Override
    public void onListSuccess(List<CaseSmokeCode> list, String total) {
        // A null list leaves the current rows; otherwise rows are replaced in place rather than by
        // assigning a new list, because this instance is the one passed to CodeAdapter.
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // tvNum keeps its previous value when total is empty.
        if (ComData.noEmpty(total)) {
            tvNum.setText(total);
        }
    }

    @Override
    public void onCodeSuccess(SourceEntity entity) {
        // A null result keeps the previous entity and text. An entity with an empty name is still
        // stored, so check() passes while tvSource is blank and add() sends that blank source
        // text.
        if (entity != null) {
            this.entity = entity;
            if (ComData.noEmpty(entity.getName())) {
                tvSource.setText(entity.getName());
            } else {
                tvSource.setText("");
                T.showShort(this, "未获取到来源地");
            }
        }
    }

    @Override
    public void onAddSuccess() {
        // Clears every code field except etHou2, plus the quantity; keeping etHou2 keeps its area
        // and the stored entity, so the next entry needs no new lookup. The clears go to length 0,
        // so no auto-advance watcher fires, tvQian4 falls to 0 and tvHou4 to the etHou2 length.
        // getData then reloads the list.
        T.showShort(this, "添加成功！");
        etQian1.setText("");
        etQian2.setText("");
        etQian3.setText("");
        etHou1.setText("");
        etHou3.setText("");
        etNumber.setText("");
        getData();
    }

    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void codeMessage(String code, String message) {
        // Only the message is shown; the code argument is not used here.
        T.showShort(this, message);
    }

    @OnClick({R.id.tv_submit, R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.tv_xz})
    public void onViewClicked(View view) {
        // bt1 and bt2 append text to whichever code field has focus, bt3 pads every code field
        // with asterisks, tv_xz opens XxmListActivity, and tv_submit validates and sends.
        switch (view.getId()) {
            case R.id.tv_xz:
                xzXxm();
                break;
            case R.id.bt1:
                appendStr("YC");
                break;
            case R.id.bt2:
                appendStr("**");
                break;
            case R.id.bt3:
                append();
                break;
            case R.id.bt4:

                break;
            case R.id.tv_submit:
                add();
                break;
        }
    }

    /**
     * province, city and area are read from entity, which only onCodeSuccess sets; check() refuses
     * the add until a source lookup for etHou2 has returned. preCode and nextCode are 16 characters
     * each when check() passes, for example 5+9+2 and 4+6+6.
     */
    private void add() {
        if (check()) {
            // Keys sent to presenter.add; num and source come from the quantity field and the
            // tvSource text.
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("caseId", caseId);
            map.put("smokeId", smokeId);
            map.put("preCode", getPreCode());
            map.put("nextCode", getNextCode());
            map.put("num", ComData.getRemoveTrim(etNumber));//数量
            map.put("source", ComData.getRemoveTrim(tvSource));
            map.put("province", entity.getProvince());
            map.put("city", entity.getCity());
            map.put("area", entity.getArea());
            presenter.add(this, map);
        }
    }

    private void xzXxm() {
        // The pick comes back as a Serializable extra named xxmEntity and is split into the fields
        // by initValue.
        Intent intent = new Intent(this, XxmListActivity.class);
        startActivityForResult(intent, ComData.CHOICE_XXM);
    }


    /**
     * Scratch buffer for getXing, reset at the start of every call.
     */
    String xingStr = "";

    //未填满的位用星号补齐
    private void append() {
        // Sizes match the lengths check() requires, so padded fields pass the length tests, while
        // the range tests skip any field containing "*".
        addXing(etQian1, 5);
        addXing(etQian2, 9);
        addXing(etQian3, 2);
        addXing(etHou1, 4);
        addXing(etHou2, 6);
        addXing(etHou3, 6);
    }

    /**
     * Pads editText with "*" up to end characters. An empty field becomes all stars, e.g. end 5
     * gives "*****"; "412" with end 5 becomes "412**". After the first branch the field is full,
     * so the second adds nothing more. Fields already at or over end are left as they are.
     */
    private void addXing(EditText editText, int end) {
        if (TextUtils.isEmpty(ComData.getRemoveTrim(editText))) {
            editText.setText(getXing(0, end));
        }
        if (ComData.getRemoveTrim(editText).length() < end) {
            editText.setText(ComData.getRemoveTrim(editText) + getXing(ComData.getRemoveTrim(editText).length(), end));
        }
    }

    /**
     * Returns end - begin stars, or an empty string when begin >= end; for begin 3 and end 5 it
     * returns "**".
     */
    private String getXing(int begin, int end) {
        xingStr = "";
        for (int i = begin; i < end; i++) {
            xingStr = xingStr + "*";
        }
        return xingStr;
    }


    /**
     * 验证数据
     */
    private boolean check() {
        // Checks run field by field in screen order; the first failure shows its message, focuses
        // that field (the final entity test moves no focus) and returns false, so later fields are
        // not examined.
        if (TextUtils.isEmpty(ComData.getRemoveTrim(etQian1))) {
            T.showShort(this, "上行码日期位不能为空！");
            etQian1.requestFocus();
            return false;
        }

        if (ComData.getRemoveTrim(etQian1).length() != 5) {
            T.showShort(this, "上行码日期位长度不对！");
            etQian1.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(ComData.getRemoveTrim(etQian2))) {
            T.showShort(this, "上行码件码不能为空！");
            etQian2.requestFocus();
            return false;
        }

        if (ComData.getRemoveTrim(etQian2).length() != 9) {
            T.showShort(this, "上行码件码长度不对！");
            etQian2.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(ComData.getRemoveTrim(etQian3))) {
            T.showShort(this, "上行码序号不能为空！");
            etQian3.requestFocus();
            return false;
        }

        //4、前16位校验
        if (ComData.getRemoveTrim(etQian1).contains("*") || !TextUtils.isDigitsOnly(ComData.getRemoveTrim(etQian1))) {
        } else if (ComData.getRemoveTrim(etQian1).length() > 5) {
        } else {
            // Characters 1-2 of the 5-character date part are read as a month and must be at most
            // 12. For "41231", that pair is "12" and it passes. Fields containing "*" or letters
            // (the YC button) are not range-checked, so padded or lettered codes still submit.
            int month = Integer.parseInt(ComData.getRemoveTrim(etQian1).substring(1, 3));
            if (month > 12) {
                T.showShort(this, "请仔细核对前16位下行码前5位！");
                etQian1.requestFocus();
                return false;
            }
        }

        // Characters 3-4 of the date part are read as a day and must be at most 31: "41231"
        // passes, "41232" fails. Fields with "*" or non-digits skip this test as with the month.
        if (ComData.getRemoveTrim(etQian1).contains("*") || !TextUtils.isDigitsOnly(ComData.getRemoveTrim(etQian1))) {
        } else if (ComData.getRemoveTrim(etQian1).length() > 5) {
        } else {
            int day = Integer.parseInt(ComData.getRemoveTrim(etQian1).substring(3, 5));
            if (day > 31) {
                T.showShort(this, "请仔细核对前16位下行码前5位！");
                etQian1.requestFocus();
                return false;
            }
        }

        // etQian3 is range-checked before its length check, so an all-digit value above 50 fails
        // here first: "123" shows the two-digit message rather than the length one; "50" passes,
        // "51" fails.
        if (ComData.getRemoveTrim(etQian3).contains("*") || !TextUtils.isDigitsOnly(ComData.getRemoveTrim(etQian3))) {
        } else {
            int serial = Integer.parseInt(ComData.getRemoveTrim(etQian3));
            if (serial > 50) {
                T.showShort(this, "请仔细核对前16位下行码后2位！");
                etQian3.requestFocus();
                return false;
            }
        }

        if (ComData.getRemoveTrim(etQian3).length() != 2) {
            T.showShort(this, "上行码序号长度不对！");
            etQian3.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(ComData.getRemoveTrim(etHou1))) {
            T.showShort(this, "下行码区域缩写不能为空！");
            etHou1.requestFocus();
            return false;
        }

        if (ComData.getRemoveTrim(etHou1).length() != 4) {
            T.showShort(this, "下行码区域缩写长度不对！");
            etHou1.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(ComData.getRemoveTrim(etHou2))) {
            T.showShort(this, "下行码行政区域不能为空！");
            etHou2.requestFocus();
            return false;
        }

        if (ComData.getRemoveTrim(etHou2).length() != 6) {
            T.showShort(this, "下行码行政区域长度不对！");
            etHou2.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(ComData.getRemoveTrim(etHou3))) {
            T.showShort(this, "下行码客户区域不能为空！");
            etHou3.requestFocus();
            return false;
        }

        if (ComData.getRemoveTrim(etHou3).length() != 6) {
            T.showShort(this, "下行码客户区域长度不对！");
            etHou3.requestFocus();
            return false;
        }

        // A lone "." is rejected with empty text because parseDouble below would not accept it.
        if (TextUtils.isEmpty(ComData.getRemoveTrim(etNumber)) || ".".equals(ComData.getRemoveTrim(etNumber))) {
            T.showShort(this, "数量不能为空！");
            etNumber.requestFocus();
            return false;
        }

        // The quantity may be fractional but not above 1: "0.5" and "1" pass, "1.5" fails.
        if (Double.parseDouble(ComData.getRemoveTrim(etNumber)) > 1) {
            T.showShort(this, "数量最多为1！");
            etNumber.requestFocus();
            return false;
        }

        // province, city and area are sent from the looked-up source, so the lookup must have answered.
        if (entity == null) {
            T.showShort(this, "未获取到来源地");
            return false;
        }

        return true;
    }

    /**
     * 16 characters once check() passes; also feeds the tvQian4 counter, where partial input gives
     * smaller counts, e.g. 5 + 9 + 1 = 15.
     */
    private String getPreCode() {
        return ComData.getRemoveTrim(etQian1) + ComData.getRemoveTrim(etQian2) + ComData.getRemoveTrim(etQian3);
    }

    /**
     * Likewise for the etHou fields, 4 + 6 + 6 characters when complete.
     */
    private String getNextCode() {
        return ComData.getRemoveTrim(etHou1) + ComData.getRemoveTrim(etHou2) + ComData.getRemoveTrim(etHou3);
    }

    private int getFocusId() {
        // Searches the whole window for the focused view; NO_ID when nothing has focus, which
        // matches no case in appendStr.
        View focus = getWindow().getDecorView().findFocus();
        return focus == null ? View.NO_ID : focus.getId();
    }

    /**
     * Appends str to the focused code field; with focus on etNumber or nowhere, nothing happens.
     * setText moves the caret, so setEditLast puts it back at the end. The append has no length
     * limit: "1" in etQian3 plus "YC" gives "1YC", which check() rejects, while reaching an exact
     * size triggers the auto-advance watcher.
     */
    private void appendStr(String str) {
        int id = getFocusId();
        switch (id) {

            case R.id.et_qian1:
                etQian1.setText(ComData.getRemoveTrim(etQian1) + str);
                setEditLast(etQian1);
                break;
            case R.id.et_qian2:
                etQian2.setText(ComData.getRemoveTrim(etQian2) + str);
                setEditLast(etQian2);

                break;
            case R.id.et_qian3:
                etQian3.setText(ComData.getRemoveTrim(etQian3) + str);
                setEditLast(etQian3);
                break;

            case R.id.et_hou1:
                etHou1.setText(ComData.getRemoveTrim(etHou1) + str);
                setEditLast(etHou1);
                break;
            case R.id.et_hou2:
                etHou2.setText(ComData.getRemoveTrim(etHou2) + str);
                setEditLast(etHou2);
                break;
            case R.id.et_hou3:
                etHou3.setText(ComData.getRemoveTrim(etHou3) + str);
                setEditLast(etHou3);
                break;
        }
    }

    /**
     * Attaches the counting watcher to all six code fields; it runs before setEditToch, so on each
     * change the counter updates before any focus move.
     */
    private void initEdit() {
        addChange(etQian1);
        addChange(etQian2);
        addChange(etQian3);
        addChange(etHou1);
        addChange(etHou2);
        addChange(etHou3);
    }

    private void addChange(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change recounts its own group; only etHou2 changes can start a lookup, and
                // only at six characters.
                sumLength(editText);
                if (editText.getId() == R.id.et_hou2) {
                    getCodeSource();
                }
            }
        });
        // Places the caret at the end of the field's current text.
        setEditLast(editText);
    }

    /**
     * 根据区域码获取来源地
     */
    private void getCodeSource() {
        // Fires on every change that leaves six characters, including a setText with the same
        // value or a padded "******", so each such change sends another request through the reused
        // sourceMap.
        if (!TextUtils.isEmpty(ComData.getRemoveTrim(etHou2)) && (ComData.getRemoveTrim(etHou2).length() == 6)) {
            sourceMap.clear();
            sourceMap.put("code", ComData.getRemoveTrim(etHou2));
            presenter.getCodeSource(this, sourceMap);
        }
    }

    private void setEditLast(EditText editText) {
        editText.setSelection(editText.getText().toString().length());
    }

    private void sumLength(EditText editText) {
        // Any etQian field updates tvQian4 with the preCode length; every other field counts as
        // part of nextCode and updates tvHou4.
        if (editText.getId() == R.id.et_qian1
                || editText.getId() == R.id.et_qian2
                || editText.getId() == R.id.et_qian3) {
            tvQian4.setText(getPreCode().length() + "");
        } else {
            tvHou4.setText(getNextCode().length() + "");
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed and dropped after the base teardown.
        super.onDestroy();
        presenter.destroy();
        presenter = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without a data Intent are ignored.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // xzXxm() opens the list screen with this request code.
                if (requestCode == ComData.CHOICE_XXM) {
                    xxmListEntity = (XxmListEntity) data.getSerializableExtra("xxmEntity");
                    initValue(xxmListEntity);
                }
            }
        }
    }

    /**
     * Last entity picked in XxmListActivity, set in onActivityResult.
     */
    XxmListEntity xxmListEntity;

    private void initValue(XxmListEntity entity) {
        // Both codes must hold at least 16 characters, since the substrings reach index 16; either
        // one empty skips the fill. Each setText runs the watchers: counters update, focus hops
        // field by field to etNumber, and the etHou2 value starts a source lookup whose
        // onCodeSuccess may later overwrite the tvSource text set here.
        String preCode = entity.getPre_code();
        String nextCode = entity.getNext_code();

        if (!TextUtils.isEmpty(preCode) && !TextUtils.isEmpty(nextCode)) {
            etQian1.setText(preCode.substring(0, 5));
            etQian2.setText(preCode.substring(5, 14));
            etQian3.setText(preCode.substring(14, 16));
            etHou1.setText(nextCode.substring(0, 4));
            etHou2.setText(nextCode.substring(4, 10));
            etHou3.setText(nextCode.substring(10, 16));
            tvSource.setText(entity.getSource());
        }
    }

}
