/*
 * Fills message list rows with the title, a read-state marker, HTML content rendered in an
 * embedded WebView, and a date from FavoriteAdapter.stampToDate.
 */
package com.ixlador.ngj.adapter.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.mine.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListBean,BaseViewHolder> {

    private Context mContext;

    public MessageAdapter(Context mContext, @Nullable List<MessageBean.ListBean> data) {
        super(R.layout.item_message, data);
        this.mContext = mContext;
    }

    /**
     * Only delegates to the base adapter, which replaces the item at that position.
     */
    @Override
    public void setData(int position, @NonNull MessageBean.ListBean newData) {
        super.setData(position, newData);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean item) {
        helper.setText(R.id.tv_message_title,item.getTitle());
        ImageView IsReadImageView = helper.getView(R.id.iv_isRead);
        // The marker shows only when ifRead equals 1. Both branches set visibility because
        // recycled rows keep the previous item's state, and INVISIBLE keeps the marker's space so
        // the row layout does not shift.
        if (item.getifRead() == 1) {
            IsReadImageView.setVisibility(View.VISIBLE);
        } else {
            IsReadImageView.setVisibility(View.INVISIBLE);
        }

        WebView webView = (WebView) helper.getView(R.id.wv_message_content);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // With a null base URL and UTF-8 given here, the WebView renders the content string itself
        // as HTML decoded as UTF-8.
        webView.loadDataWithBaseURL(null, item.getContent(), "text/html", "UTF-8", null);

        helper.setText(R.id.tv_message_date,FavoriteAdapter.stampToDate(String.valueOf(item.getOperTime())));
    }

}
