/*
 * Shows customer entries in a RecyclerView with the search item layout. Each row gets its entry's
 * name, detail address, team and collection time. A tap on a row is passed to an optional listener
 * together with the row's position. The list is stored by reference, so the caller's later changes
 * show only after the adapter is notified.
 */
package com.ralbeto.wuzheng.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbeto.wuzheng.list.entity.CustomerEntity;
import com.ralbeto.yc.R;

import java.util.List;

/**
 * 无证商户列表
 */
public class SercahWuZhengAdapter extends RecyclerView.Adapter<SercahWuZhengAdapter.ViewHolder> {
    /**
     * The caller's list; null is allowed and counts as zero rows.
     */
    private List<CustomerEntity> mList;
    private String type;
    private Context mContext;
    protected LayoutInflater inflater;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public SercahWuZhengAdapter(List<CustomerEntity> list, String type, Context context) {
        this.mList = list;
        this.type = type;
        this.mContext = context;
        // Taken once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // parent, while leaving the RecyclerView to add it.
        View view = inflater.inflate(R.layout.item_wuzheng_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position must be within the list, because get throws for an index past its size.
        CustomerEntity entity = mList.get(position);
        holder.tv_name.setText(entity.getName());
        holder.tv_address.setText(entity.getDetailAddress());
        holder.tv_dept.setText(entity.getCustomerDept());
        holder.tv_time.setText(entity.getCollectTime());
        // A new listener is set on every bind and replaces the one left on a recycled row. It
        // reports the position as it was at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (mOnRecyclerViewItemListener != null) {
                    mOnRecyclerViewItemListener.onItemClickListener(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the four text views once per holder, so binding a row does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_address;
        TextView tv_dept;
        TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_address = view.findViewById(R.id.tv_address);
            tv_dept = view.findViewById(R.id.tv_dept);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }
}
