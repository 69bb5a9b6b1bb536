/*
 * Binds notification rows the same way as the message list, using the notification layout, and
 * also shows the publishing user in the duty field.
 */
package com.ixlador.ngj.adapter.mine;

import android.content.Context;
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

public class NotificationAdapter extends BaseQuickAdapter<MessageBean.ListBean,BaseViewHolder> {

    private Context mContext;

    public NotificationAdapter(Context mContext, @Nullable List<MessageBean.ListBean> data) {
        super(R.layout.item_notification, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean item) {
        helper.setText(R.id.tv_notification_title,item.getTitle());
        ImageView IsReadImageView = helper.getView(R.id.iv_isRead);
        // Rows are recycled, so visibility is set in both branches; any value other than 1 hides
        // the marker but keeps its space.
        if (item.getifRead() == 1) {
            IsReadImageView.setVisibility(View.VISIBLE);
        } else {
            IsReadImageView.setVisibility(View.INVISIBLE);
        }

        WebView webView = (WebView) helper.getView(R.id.wv_notification_content);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // The HTML comes from the string itself with no base URL, so relative links in it have no
        // base to resolve against.
        webView.loadDataWithBaseURL(null, item.getContent(), "text/html", "UTF-8", null);

        // stampToDate throws NumberFormatException if the time does not parse as a number.
        helper.setText(R.id.tv_notification_date,FavoriteAdapter.stampToDate(String.valueOf(item.getOperTime())));
        helper.setText(R.id.tv_notification_duty,item.getPublishUser());
    }

}
