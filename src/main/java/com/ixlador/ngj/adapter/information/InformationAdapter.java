/*
 * Binds information items as rows with a title, a formatted operation date, a small rounded
 * thumbnail and a collection icon. Taps on three regions (the collection button, the share button
 * and the whole row) each call the same setOnItemClick. That call passes the tapped view, the
 * adapter's flag and the row position, so only the view argument tells the three sources apart.
 */
package com.ixlador.ngj.adapter.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.mine.FavoriteAdapter;
import com.ixlador.ngj.library.view.GlideImageLoader;
import com.ixlador.ngj.model.information.InformationBean;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<InformationBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private List<InformationBean.ListBean> list;
    private int flag;
    private MyItemClickListener listener;

    public InformationAdapter(Context mContext, @Nullable List<InformationBean.ListBean> list, int flag, MyItemClickListener listener) {
        super(R.layout.item_child_information, list);
        this.mContext = mContext;
        this.list = list;
        this.flag = flag;
        this.listener = listener;
    }

    public void setList(List<InformationBean.ListBean> list) {
        this.list = list;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, InformationBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_child_img);
        ImageView iv_collection = helper.getView(R.id.iv_child_collection);
        helper.setText(R.id.tv_child_title, item.getTitle());
        // operTime is converted to its decimal string before FavoriteAdapter.stampToDate formats
        // it for display.
        helper.setText(R.id.tv_child_date, FavoriteAdapter.stampToDate(String.valueOf(item.getOperTime())));
        new GlideImageLoader.GlideSmallRoundLoader().displayImage(mContext, "http://images.example:80" + item.getPicUrl(), imageView);

        // ifCollection 0 loads the normal icon and 1 loads the selected icon. Any other value
        // loads nothing, so the image view keeps whatever it showed before.
        if (item.getIfCollection() == 0) {
            Glide.with(mContext).load(R.mipmap.ic_collection_normal).into(iv_collection);
        } else if (item.getIfCollection() == 1) {
            Glide.with(mContext).load(R.mipmap.ic_collection_pre).into(iv_collection);
        }
        // All three listeners are replaced on every bind. Each reads the position when the tap
        // happens.
        helper.getView(R.id.ll_child_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.setOnItemClick(helper.getView(R.id.ll_child_collection), flag, helper.getPosition());
            }
        });
        helper.getView(R.id.ll_child_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.setOnItemClick(helper.getView(R.id.ll_child_share), flag, helper.getPosition());
            }
        });
        helper.getView(R.id.ll_child).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.setOnItemClick(helper.getView(R.id.ll_child), flag, helper.getPosition());
            }
        });
    }

    /**
     * Because it extends View.OnClickListener, implementers must also provide onClick(View),
     * although these adapters call only setOnItemClick.
     */
    public interface MyItemClickListener extends View.OnClickListener {
        void setOnItemClick(View view, int flag, int i);
    }
}
