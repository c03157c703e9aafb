/*
 * Shows a feed of record cards built from raw maps: each element holds a "record" map with dept,
 * user, note, remark, address and date, plus an optional "file" list of image maps.
 * onBindViewHolder fills the text views, rebuilds the holder's own image list from the filePath
 * entries and refreshes a nested ImageOnlyAdapter grid that each holder creates once. Taps on the
 * check text go to the ItemClickListener by card position. Taps on a grid image open
 * ComData.seePicture1 over that card's images.
 */
package com.ralbeto.wuzheng.listDetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.ImgEntity;
import com.ralbeto.yc.util.ComData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShelvesAdapter extends RecyclerView.Adapter<ShelvesAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0 instead of failing.
     */
    private List<Map> mList;
    private Context mContext;
    protected LayoutInflater inflater;
    /**
     * The check-text click calls this without a null check, so it must be set before any card is
     * tapped.
     */
    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.mItemClickListener=itemClickListener;
    }
    public ShelvesAdapter(Context context, List<Map> list) {
        this.mContext = context;
        // Created once from the context and reused by every onCreateViewHolder call.
        inflater = LayoutInflater.from(context);
        this.mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the item root's layout params apply, with attachToRoot false
        // because RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_bbs_nine_grid, parent, false);
        return new  ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
         Map map = mList.get(position);
         // The nested "record" entry is cast and used directly, so each element must carry one.
         Map record= (Map) map.get("record");

         // String concatenation joins the two values, e.g. dept "A" and user "B" give "A-B"; a
         // missing key prints as "null".
         holder.tv_name.setText(record.get("dept")+"-"+record.get("user"));
         // Note and remark join with a dash, e.g. note "x" with remark "y" gives "x-y", and with
         // no remark just "x".
         String str=record.get("note")+"";
         if(record.get("remark")!=null){
             str+="-"+record.get("remark");
         }
         holder.content.setText(str);
         holder.layout_weizhi.setText(record.get("address")+"");
         holder.tv_time.setText(record.get("date")+"");
         // The holder is reused across cards, so without this clear the previous card's images
         // would stay and the new ones would be appended.
         holder.images.clear();
         if(map.get("file")!=null){
             for (Map im:
                     (List<Map>)map.get("file")) {
                 ImgEntity entity=new ImgEntity();
                 entity.setPath(im.get("filePath"));
                 holder.images.add(entity);
             }
         }
         // images is the very list the grid adapter was built with, so refilling it and notifying
         // redraws the grid.
         holder.imageAdapter.notifyDataSetChanged();
         holder.tv_check.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Reports the position captured at bind time.
                 mItemClickListener.onItemClick(position);
             }
         });
        holder.imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This position is the index within the grid, not the card; the viewer opens over
                // all of this card's images, starting at the tapped one.
                ComData.seePicture1(holder.images,position,mContext);
            }
        });

    }


    @Override
    public int getItemCount() {
        return getListSize(mList);
    }


    /**
     * Non-static inner class so the grid setup can reach the outer adapter's mContext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_touxiang;
        TextView tv_name;
        public TextView layout_weizhi;
        public ImageView snsBtn;
        public TextView tv_time;
        public TextView tv_check;
        public TextView content;
        public TextView expandOrCollapse;
        /**
         * Owned by this holder and shared by reference with imageAdapter, so onBindViewHolder can
         * swap its contents in place.
         */
        List<ImgEntity> images=new ArrayList<>();
        ImageOnlyAdapter imageAdapter;
        RecyclerView recyclerView;
        public ViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.rv_image);

            img_touxiang=view.findViewById(R.id.img_touxiang);
            tv_name=view.findViewById(R.id.tv_name);
            layout_weizhi=view.findViewById(R.id.layout_weizhi);
            snsBtn=view.findViewById(R.id.snsBtn);
            tv_time=view.findViewById(R.id.tv_time);
            tv_check=view.findViewById(R.id.tv_check);
            content=view.findViewById(R.id.tv_content);
            expandOrCollapse=view.findViewById(R.id.tv_expand_or_collapse);

            initImageAdapter(view);

        }

        /**
         * Runs once per holder from the constructor: a vertical grid with three columns bound to
         * the holder's image list.
         */
        private void initImageAdapter(View view) {
            recyclerView = view.findViewById(R.id.rv_image);
            imageAdapter = new ImageOnlyAdapter(R.layout.item_only_image, images);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(imageAdapter);

        }

    }

    private int getListSize(List<Map> list) {
        // A null or empty list both yield 0.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    /**
     * Receives the adapter position of the card whose check text was tapped.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
