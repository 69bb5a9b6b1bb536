/*
 * Lists supply entries showing the code, supplier name, type name, cattle type name and an icon
 * chosen by type value. Taps on a row's content area go to the MyItemClickListener given at
 * construction. addMoreValue appends a further batch of entries.
 */
package com.ixlador.ngj.adapter.business;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.business.material.souric.SouricInfoList;

import java.util.List;

/**
 * 货源信息列表
 */
public class ProvenanerInforAdapter extends BaseQuickAdapter<SouricInfoList, BaseViewHolder> {

    /**
     * Holds the same list reference that is handed to the base class.
     */
    private List<SouricInfoList> infoLists;
    private MyItemClickListener listener;

    public ProvenanerInforAdapter(List<SouricInfoList> data, MyItemClickListener listener) {
        super(R.layout.item_provancerinfor, data);
        this.infoLists = data;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SouricInfoList item) {
        helper.setText(R.id.tv_id, item.getCode());
        helper.setText(R.id.tv_supplier, item.getSupplier().getName());
        helper.setText(R.id.tv_type, item.getType().name);
        helper.setText(R.id.tv_provanver, item.getCattleType().getName());
        // Type value "1" picks the frozen-semen icon and any other value the embryo icon. value
        // must be non-null.
        if (item.getType().value.equals("1")) {
            helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.icon_frozensemen);
        } else {
            helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.icon_embryo);
        }
        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time, so it reflects the row's
                // current place.
                listener.setOnItemClick(v, helper.getPosition());
            }
        });
    }


    /**
     * 添加数据
     */
    public void addMoreValue(List<SouricInfoList> list) {
        // addData appends to the adapter's list, and notifyDataSetChanged then redraws every row.
        addData(list);
        notifyDataSetChanged();
    }

    //RecyclerView Item点击
    public interface MyItemClickListener extends View.OnClickListener {
        /**
         * Implementers must also supply onClick, because the interface extends
         * View.OnClickListener.
         */
        void setOnItemClick(View view, int position);
    }
}
