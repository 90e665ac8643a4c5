/*
 * Renders the course page as titled price sections, each holding a horizontal list of offers bound
 * by a CourseListAdapter. Sections with no offers collapse to zero size. A click on an offer
 * reaches the listener set through setListener, together with the section's type, by way of
 * PriceItemClickListener. setCourseType must be called before binding for its value to reach the
 * nested adapters.
 */
package com.sytatia.xingtiku.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellenix.shell_basic.bean.CoursePageInfo;
import com.sytatia.xingtiku.R;

import org.apache.commons.collections4.CollectionUtils;

public class PriceAdapter extends BaseQuickAdapter<CoursePageInfo.PricesBean, BaseViewHolder> {

    /**
     * Passed to every nested CourseListAdapter as its image base URL, which is prepended to each
     * offer's adpic.
     */
    private String courseType;
    public PriceAdapter() {
        super(R.layout.sh_item_course_page);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePageInfo.PricesBean item) {
        LinearLayout itemLayout =  helper.getView(R.id.ll_item);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
        // Hiding alone would leave the row's layout size, so width and height are zeroed; the else
        // branch restores both because recycled rows may still carry the collapsed values.
        if (CollectionUtils.isEmpty(item.list)) {
            itemLayout.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        } else {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemLayout.setVisibility(View.VISIBLE);
        }
        itemLayout.setLayoutParams(params);

        TextView title = helper.getView(R.id.tv_title);
        RecyclerView recyclerView = helper.getView(R.id.item_recyclerview);
        title.setText(item.name);
        // A new nested adapter is created on every bind, so a recycled row drops its previous
        // offers and listener.
        BaseQuickAdapter priceAdapter = new CourseListAdapter(courseType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        priceAdapter.bindToRecyclerView(recyclerView);
        priceAdapter.setNewData(item.list);
        // The listener captures this section, so a click reports this section's type.
        priceAdapter.setOnItemChildClickListener(new PriceItemClickListener(this,item));
    }
    /**
     * Read directly by PriceItemClickListener at click time; while it is null, clicks are ignored.
     */
    OnSubItemClickListener listener;

    public void setListener(OnSubItemClickListener listener) {
        this.listener = listener;
    }

    public void setCourseType(String tyep){
        this.courseType = tyep;
    }

    public interface OnSubItemClickListener {
        void onItemClick( String type,CoursePageInfo.PricesBean.ListBean listBean );
    }
}
