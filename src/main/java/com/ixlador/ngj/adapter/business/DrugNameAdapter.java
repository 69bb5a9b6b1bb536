/*
 * Lists medicines with name, manufacturer, specification and unit, and reports taps on a row's
 * content area through a caller-supplied callback carrying the row position.
 */
package com.ixlador.ngj.adapter.business;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.business.material.medicine.MedicineInfo;

import java.util.List;

public class DrugNameAdapter extends BaseQuickAdapter<MedicineInfo,BaseViewHolder> {
    private MyItemClickListener listener;
    public DrugNameAdapter(List<MedicineInfo> data, MyItemClickListener listener) {
        super(R.layout.item_drugname, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineInfo item) {
        helper.setText(R.id.tv_drugname, item.getName());
        // Manufacturer and unit must be non-null on every item, since their names are read
        // directly.
        helper.setText(R.id.tv_company, item.getManufacturer().getName());
        // The trailing slash is appended here while the unit name goes into its own view, so
        // together they form a specification-slash-unit label.
        helper.setText(R.id.tv_Specifications, item.getSpecification() + "/");
        helper.setText(R.id.tv_bottle, item.getUnit().getName());
        // A new click listener is set on each bind, replacing the one left by the row's previous
        // item; the position is read from the holder only when the click happens.
        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setOnItemClick(v,helper.getPosition());
            }
        });
    }

    /**
     * Because it extends View.OnClickListener, implementers must also provide onClick, though this
     * adapter only calls setOnItemClick.
     */
    public interface MyItemClickListener extends View.OnClickListener {
        void setOnItemClick(View view, int position);
    }
}
