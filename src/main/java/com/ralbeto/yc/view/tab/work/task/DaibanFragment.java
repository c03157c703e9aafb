package com.ralbeto.yc.view.tab.work.task;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.UserCheckEntity;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseFragment;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.SpaceItemDecoration;
import com.ralbeto.yc.util.T;
import com.ralbeto.yc.view.onetwot.shenhe.ShenHeContract;
import com.ralbeto.yc.view.onetwot.shenhe.ShenHePresenter;
import com.ralbeto.yc.view.onetwot.zhipai.A123ZPContract;
import com.ralbeto.yc.view.onetwot.zhipai.A123ZpPresenter;
import com.ralbeto.yc.view.tongyong.todo.user.request.usercheck.TaskPersonContract;
import com.ralbeto.yc.view.tongyong.todo.user.request.usercheck.TaskPersonPresenter;
import com.ralbeto.yc.view.tongyong.todo.user.request.usercommit.TaskPersonDoContract;
import com.ralbeto.yc.view.tongyong.todo.user.request.usercommit.TaskPersonDoPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待办：本人待处理的核查事项，处理后移到已办。
 */
public class DaibanFragment extends BaseFragment implements TaskPersonContract.View, TaskPersonDoContract.View,
        ShenHeContract.View, A123ZPContract.View {

    RecyclerView rvDaiban;
    TextView tvEmpty;

    private List<UserCheckEntity> lists = new ArrayList<>();
    private DaibanAdapter daibanAdapter;
    private TaskPersonPresenter taskPersonPresenter;
    private TaskPersonDoPresenter taskPersonDoPresenter;
    private ShenHePresenter shenHePresenter;
    private A123ZpPresenter a123ZpPresenter;
    // 正在处理的事项
    private UserCheckEntity doEntity;

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_daiban;
    }

    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        rvDaiban = inflate.findViewById(R.id.rv_daiban);
        tvEmpty = inflate.findViewById(R.id.tv_empty);

        taskPersonPresenter = new TaskPersonPresenter(this, getActivity());
        taskPersonDoPresenter = new TaskPersonDoPresenter(this, getActivity());
        shenHePresenter = new ShenHePresenter(this, getActivity());
        a123ZpPresenter = new A123ZpPresenter(this, getActivity());

        rvDaiban.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDaiban.addItemDecoration(new SpaceItemDecoration(10));
        daibanAdapter = new DaibanAdapter(R.layout.item_daiban, lists);
        rvDaiban.setAdapter(daibanAdapter);
        daibanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserCheckEntity entity = lists.get(position);
                doEntity = entity;
                switch (view.getId()) {
                    case R.id.btn_pass:
                        commit(entity, "通过");
                        break;
                    case R.id.btn_refuse:
                        commit(entity, "不通过");
                        break;
                    case R.id.btn_sh_pass:
                        shenHePresenter.shPass12313(getActivity(), itemMap(entity));
                        break;
                    case R.id.btn_sh_back:
                        backDialog(entity);
                        break;
                    case R.id.btn_zhipai:
                        zhipaiDialog(entity);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadList();
    }

    // 切回本页时刷新
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rvDaiban != null) {
            loadList();
        }
    }

    private void loadList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getUserId(getActivity()));
        taskPersonPresenter.getUserCheck(getActivity(), map);
    }

    private HashMap<String, String> itemMap(UserCheckEntity entity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", entity.getId());
        map.put("userId", SPUtil.getUserId(getActivity()));
        return map;
    }

    // 核查结果：通过 / 不通过
    private void commit(UserCheckEntity entity, String result) {
        HashMap<String, String> map = itemMap(entity);
        map.put("result", result);
        taskPersonDoPresenter.commit(getActivity(), map);
    }

    // 12313 退回，填写退回原因
    private void backDialog(final UserCheckEntity entity) {
        final EditText etReason = new EditText(getActivity());
        etReason.setHint("请输入退回原因");
        new AlertDialog.Builder(getActivity())
                .setTitle("退回")
                .setView(etReason)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String reason = etReason.getText().toString().trim();
                        if (TextUtils.isEmpty(reason)) {
                            T.showShort(getActivity(), "请输入退回原因");
                            return;
                        }
                        HashMap<String, String> map = itemMap(entity);
                        map.put("reason", reason);
                        shenHePresenter.shBack12313(getActivity(), map);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    // 12313 指派，按手机号指派给人员
    private void zhipaiDialog(final UserCheckEntity entity) {
        final EditText etPhone = new EditText(getActivity());
        etPhone.setHint("请输入指派人员手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        new AlertDialog.Builder(getActivity())
                .setTitle("指派")
                .setView(etPhone)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String phone = etPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(phone)) {
                            T.showShort(getActivity(), "请输入指派人员手机号");
                            return;
                        }
                        HashMap<String, String> map = itemMap(entity);
                        map.put("phone", phone);
                        a123ZpPresenter.a123Zp(getActivity(), map);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onCheckSuccess(List<UserCheckEntity> entitys) {
        lists.clear();
        lists.addAll(entitys);
        daibanAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(lists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCommitSuccess() {
        removeDone();
    }

    // 审核、退回、指派成功
    @Override
    public void onSuccess(String msg) {
        removeDone();
    }

    // 处理完的事项移出待办
    private void removeDone() {
        lists.remove(doEntity);
        daibanAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(lists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showsLoading() {
        LoadPD.show(getActivity(), "加载中");
    }

    @Override
    public void successLoading() {
        LoadPD.close();
    }

    @Override
    public void codeMessage(String code, String msg) {
        LoadPD.close();
        HandelException.exceptionCode(getActivity(), code, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        taskPersonPresenter.destroy();
        taskPersonDoPresenter.destroy();
        shenHePresenter.destroy();
        a123ZpPresenter.destroy();
    }
}
