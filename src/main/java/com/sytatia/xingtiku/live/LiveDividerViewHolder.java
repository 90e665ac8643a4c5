/*
 * List item holder for a month divider row. It inflates the divider layout and binds its month
 * label through ButterKnife.
 */
package com.sytatia.xingtiku.live;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatia.xingtiku.R;

public class LiveDividerViewHolder extends BaseViewHolder{

    @BindView(R.id.tv_month)
    TextView tvMonth;

    LiveDividerViewHolder(ViewGroup parent){
        // attachToRoot is false because the RecyclerView adds the item view itself; the parent
        // only supplies layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sh_live_item_divider,parent,false));
        // Must follow super so that itemView exists. Until binding runs, tvMonth is null and
        // setMonth would throw.
        ButterKnife.bind(this,itemView);
    }


    public void setMonth(String month) {
        tvMonth.setText(month);
    }
}
