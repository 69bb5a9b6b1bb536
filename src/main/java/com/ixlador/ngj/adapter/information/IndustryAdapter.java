/*
 * Binds industry information items as rows with a title and a small rounded thumbnail. A tap on a
 * row's container goes to a MyItemClickListener, together with the flag fixed at construction and
 * the row's current position.
 */
package com.ixlador.ngj.adapter.information;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.view.GlideImageLoader;
import com.ixlador.ngj.model.information.InformationBean;

import java.util.List;

public class IndustryAdapter extends BaseQuickAdapter<InformationBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private List<InformationBean.ListBean> list;
    private int flag;
    private InformationAdapter.MyItemClickListener myItemClickListener;

    public IndustryAdapter(Context mContext, @Nullable List<InformationBean.ListBean> list, int flag, InformationAdapter.MyItemClickListener myItemClickListener) {
        super(R.layout.item_child_industryinformation, list);
        this.mContext = mContext;
        this.list = list;
        // Passed back unchanged with every tap.
        this.flag = flag;
        this.myItemClickListener = myItemClickListener;
    }

    public void setList(List<InformationBean.ListBean> list) {
        this.list = list;
    }


    @Override
    protected void convert(BaseViewHolder helper, InformationBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_child_img);
        helper.setText(R.id.tv_child_title, item.getTitle());
        // The item's picUrl is appended to a fixed host prefix, so it must be a path relative to
        // that host rather than a full URL.
        new GlideImageLoader.GlideSmallRoundLoader().displayImage(mContext, "http://images.example:80" + item.getPicUrl(), imageView);
        // A new click listener replaces the old one on each bind. The position is read when the
        // tap happens, not when the row was bound.
        helper.getView(R.id.ll_child).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myItemClickListener.setOnItemClick(helper.getView(R.id.ll_child), flag, helper.getPosition());
            }
        });

    }

}
