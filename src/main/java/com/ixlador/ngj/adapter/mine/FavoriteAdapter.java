/*
 * Binds saved favourite news items into list rows. Each row shows the news title, its operation
 * time formatted as a date by stampToDate, a rounded thumbnail loaded from a fixed host plus the
 * item's picture path, and the selected favourite icon. Clicks on the favourite and share areas
 * are registered as child clicks, so the owning screen handles them through the adapter's
 * child-click listener.
 */
package com.ixlador.ngj.adapter.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.view.GlideImageLoader;
import com.ixlador.ngj.model.mine.FavoriteBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FavoriteAdapter extends BaseQuickAdapter<FavoriteBean.ListBean,BaseViewHolder> {

    private Context mContext;
    /**
     * Holds the list reference passed in, separately from the list given to the base adapter;
     * setData replaces only this reference.
     */
    private List<FavoriteBean.ListBean> data;

    public FavoriteAdapter(Context mContext, @Nullable List<FavoriteBean.ListBean> data) {
        super(R.layout.item_child_information,data);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void convert(BaseViewHolder helper, FavoriteBean.ListBean item) {
        ImageView ivImageView = helper.getView(R.id.iv_child_img);
        ImageView collection = helper.getView(R.id.iv_child_collection);
        helper.setText(R.id.tv_child_title,item.getNews().getTitle());
        helper.setText(R.id.tv_child_date,stampToDate(String.valueOf(item.getNews().getOperTime())));

        GlideImageLoader.GlideSmallRoundLoader loader = new GlideImageLoader.GlideSmallRoundLoader();
        loader.displayImage(mContext, "http://media.example:80" + item.getNews().getPicUrl(), ivImageView);

        // Every row gets the selected favourite icon, whatever the item's data.
        Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.ic_collection_pre)).into(collection);
        helper.addOnClickListener(R.id.ll_child_collection);
        helper.addOnClickListener(R.id.ll_child_share);
    }

    public void setData(List<FavoriteBean.ListBean> data) {
        this.data = data;
    }

    /**
     * Parses the string as epoch milliseconds and formats it as yyyy-MM-dd in the device's default
     * time zone; for example "86400000" gives 1970-01-02 in UTC. A non-numeric or null string
     * throws NumberFormatException.
     */
    public static String stampToDate(String s){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

}
