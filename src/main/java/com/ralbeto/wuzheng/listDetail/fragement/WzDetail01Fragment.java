/*
 * Shows the information tab for one customer record. On each resume it asks WuDetailPresenter for
 * the record by the id from the fragment arguments, and onSuccess fills the text fields and
 * rebuilds the image grid from the returned file records. The fetched CustomerEntity is kept in
 * customer, and the edit link does nothing until it has arrived. edit copies that data into the
 * single local draft row and opens AddWuZhengHuActivity. The presenter is created in initView and
 * destroyed in onDestroy, so every request falls between those two calls.
 */
package com.ralbeto.wuzheng.listDetail.fragement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.wuzheng.add.AddWuZhengHuActivity;
import com.ralbeto.wuzheng.list.entity.CustomerEntity;
import com.ralbeto.wuzheng.list.entity.FileRecord;
import com.ralbeto.wuzheng.listDetail.adapter.ImageAdapter;
import com.ralbeto.wuzheng.listDetail.fragement.request.WuDetailContract;
import com.ralbeto.wuzheng.listDetail.fragement.request.WuDetailPresenter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.ImgEntity;
import com.ralbeto.yc.entity.WuZhengDetailsEntity;
import com.ralbeto.yc.entity.WuZhengDetailsEntityDao;
import com.ralbeto.yc.greendao.GreenDaoManager;
import com.ralbeto.yc.util.BaseFragment;
import com.ralbeto.yc.util.ComData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 无证户信息
 */
public class WzDetail01Fragment extends BaseFragment implements WuDetailContract.View {

    TextView tvName, tvDetailAddress, tvCollectAddress, tvSqtj, tvBztj, tvReason, tvRemark;
    TextView tvDept, tvUnit, tvCollectTime, tvCollectUser, tvHandleResult, tvEdit;
    RecyclerView recyImage;
    ImageAdapter imageAdapter;
    /**
     * Backing list shared with imageAdapter; onSuccess clears and refills it in place, so the
     * adapter keeps the same list reference.
     */
    List<ImgEntity> images = new ArrayList<>();
    WuDetailPresenter presenter;
    /**
     * Null until the first onSuccess; the edit click is ignored while it is null.
     */
    CustomerEntity customer;
    /**
     * Stays empty unless the arguments carry a non-empty id; it is sent as-is in every detail
     * request and in the edit intent.
     */
    String id = "";

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_wuzheng_detial01;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        // TextUtils.isEmpty also covers a missing key (getString gives null), so id keeps its
        // empty default instead of becoming null.
        if (!TextUtils.isEmpty(getArguments().getString("id"))) {
            id = getArguments().getString("id");
        }
        presenter = new WuDetailPresenter(this, getActivity());
        tvName = inflate.findViewById(R.id.tv_name);
        tvDetailAddress = inflate.findViewById(R.id.tv_detail_address);
        tvCollectAddress = inflate.findViewById(R.id.tv_collect_address);
        tvSqtj = inflate.findViewById(R.id.tv_sqtj);
        tvBztj = inflate.findViewById(R.id.tv_bztj);
        tvReason = inflate.findViewById(R.id.tv_reason);
        tvRemark = inflate.findViewById(R.id.tv_remark);
        tvDept = inflate.findViewById(R.id.tv_dept);
        tvUnit = inflate.findViewById(R.id.tv_unit);
        tvCollectTime = inflate.findViewById(R.id.tv_collect_time);
        tvCollectUser = inflate.findViewById(R.id.tv_collect_user);
        tvHandleResult = inflate.findViewById(R.id.tv_handle_result);
        tvEdit = inflate.findViewById(R.id.tv_edit);
        recyImage = inflate.findViewById(R.id.recy_image);

        // Thumbnails are laid out three per row.
        recyImage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        imageAdapter = new ImageAdapter(R.layout.item_wuzheng_image, images);
        recyImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the picture viewer over the same images list, starting at the tapped
                // thumbnail.
                ComData.seePicture1(images, position, getActivity());
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customer != null) {
                    edit();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // The detail is fetched on every resume, not only once, so the fields reload whenever the
        // fragment comes back to the foreground, for example after the edit screen closes.
        super.onResume();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        presenter.getDetail(getActivity(), map);
    }

    /**
     * 在线修改：用商户数据填本地草稿，再打开新增页（state=edit, zt=zaixian）
     */
    private void edit() {
        // deleteAll before insert leaves exactly one draft row, which the add-flow screens read
        // back with loadAll().get(0).
        WuZhengDetailsEntityDao dao = GreenDaoManager.getInstance().getSession().getWuZhengDetailsEntityDao();
        dao.deleteAll();
        WuZhengDetailsEntity entity = new WuZhengDetailsEntity();
        entity.setAddress(customer.getCollectAddress());
        entity.setDianming(customer.getName());
        entity.setXiangxiAddress(customer.getDetailAddress());
        // The condition fields are copied as raw codes, not as the yes/no labels shown on screen.
        entity.setSqTj(customer.getApplyConditions());
        entity.setBzTj(customer.getHandleConditions());
        entity.setYuanyin(customer.getReason());
        entity.setRemake(customer.getRemark());
        entity.setZhongdui(customer.getCustomerDept());
        entity.setZhongduiId(customer.getCustomerDeptId());
        entity.setXianju(customer.getCustomerUnit());
        entity.setXianjuId(customer.getCustomerUnitId());
        entity.setCjTime(customer.getCollectTime());
        entity.setCjRen(customer.getCollectUser());
        dao.insert(entity);

        Intent intent = new Intent(getActivity(), AddWuZhengHuActivity.class);
        intent.putExtra("state", "edit");
        intent.putExtra("zt", "zaixian");
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onSuccess(CustomerEntity entity, List<FileRecord> fileRecords, List<Map<String, Object>> recordList, List<Map<String, Object>> shelvesUsers) {
        // Kept so that a later edit click can copy the same data into the draft.
        customer = entity;
        tvName.setText(entity.getName());
        tvDetailAddress.setText(entity.getDetailAddress());
        tvCollectAddress.setText(entity.getCollectAddress());
        // Only the exact string "1" shows 是; any other value, including null or "0", shows 否.
        tvSqtj.setText("1".equals(entity.getApplyConditions()) ? "是" : "否");
        tvBztj.setText("1".equals(entity.getHandleConditions()) ? "是" : "否");
        tvReason.setText(entity.getReason());
        tvRemark.setText(entity.getRemark());
        tvDept.setText(entity.getCustomerDept());
        tvUnit.setText(entity.getCustomerUnit());
        tvCollectTime.setText(entity.getCollectTime());
        tvCollectUser.setText(entity.getCollectUser());
        tvHandleResult.setText(entity.getHandleResult());

        // Cleared first so that repeated resumes don't append duplicates; each FileRecord becomes
        // one thumbnail captioned by its type.
        images.clear();
        for (FileRecord fileRecord : fileRecords) {
            ImgEntity imgEntity = new ImgEntity();
            imgEntity.setPath(fileRecord.getFilePath());
            imgEntity.setFileName(getFileName(fileRecord.getType()));
            images.add(imgEntity);
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Turns a file type code into a caption. Codes 13–18 have fixed labels (for example, 14 gives
     * 下架后照片), and any other value, such as 0 or 19, falls back to 其他照片. Codes 13–15 are the slot
     * types uploaded by WuZhengAddPhotoActivity.
     */
    private String getFileName(int type) {
        String typeName = "其他照片";
        if (type == 13) {
            typeName = "下架前照片";
        } else if (type == 14) {
            typeName = "下架后照片";
        } else if (type == 15) {
            typeName = "送达通知书";
        } else if (type == 16) {
            typeName = "头像照";
        } else if (type == 17) {
            typeName = "身份证正面";
        } else if (type == 18) {
            typeName = "身份证反面";
        }
        return typeName;
    }

    /**
     * This tab shows no loading indicator or error message of its own.
     */
    @Override
    public void showsLoading() {

    }

    @Override
    public void successLoading() {

    }

    @Override
    public void codeMessage(String code, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the fragment's own teardown.
        presenter.destroy();
    }
}
