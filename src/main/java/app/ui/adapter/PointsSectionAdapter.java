/*
 * Shows a points history grouped by month in a load-more list with two view types: -99 for month
 * headers and -100 for single records. Headers are bound directly in onBindViewHolder with the
 * month and its totals, and isFixedViewType also treats -99 as fixed. Record rows go through the
 * base class into convert. mode chooses which totals a header shows.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.util.ImageLoader;
import app.ui.util.DateFormatter;
import app.common.text.util.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.Points;
import com.melravan.hyb.data.vo.SectionPoints;

import java.util.List;

public class PointsSectionAdapter extends BaseMultiItemQuickAdapter implements LoadMoreModule {

    public final int headerLayoutId;

    /**
     * Mode 1 shows only the earned total, 2 only the used total, and any other value shows both.
     */
    public int mode;

    public Context context;

    public PointsSectionAdapter(Context context, List<SectionPoints> data, int mode) {
        super(data);
        this.headerLayoutId = R.layout.header_section_points;
        addItemType(-99, R.layout.header_section_points);
        addItemType(-100, R.layout.item_points);
        this.context = context;
        this.mode = mode;
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {
        Points points = ((SectionPoints) item).getPoints();
        // Type 1 is shown unsigned in c_333; every other type gets a leading "-" and c_ff5e34, so
        // a formatted amount of 50 with type 2 reads "-50".
        String amt = (points.getType() == 1 ? "" : "-") + ImageLoader.formatAmount(points.getAmount());
        if (points.getType() == 1) {
            helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.c_333));
        } else {
            helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.c_ff5e34));
        }
        helper.setText(R.id.tv_amount, amt)
                .setText(R.id.tv_datasource, points.getDataSource())
                .setText(R.id.tv_time, points.getCreateTime());
    }

    @Override
    public boolean isFixedViewType(int viewType) {
        return super.isFixedViewType(viewType) || viewType == -99;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == -99) {
            SectionPoints item = (SectionPoints) getItem(position);
            // The header text is the month plus "月", then optionally "获取" with the win total and a
            // space, then optionally "已使用" with the cost total and a space.
            String date = DateFormatter.getMonthOfDate(item.getMonth()) + "月";
            StringBuilder winBuilder = new StringBuilder();
            StringBuilder costBuilder = new StringBuilder();
            if (mode != 2) {
                winBuilder.append(StringUtils.createBuilder("获取"));
                winBuilder.append(ImageLoader.formatAmount(String.valueOf(item.getWin())));
                winBuilder.append(" ");
            }
            if (mode != 1) {
                costBuilder.append(StringUtils.createBuilder("已使用"));
                costBuilder.append(ImageLoader.formatAmount(String.valueOf(item.getCost())));
                costBuilder.append(" ");
            }
            holder.setText(R.id.tv_points_info, date + winBuilder + costBuilder);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        // An empty payload list means a full bind, routed through the override above so header
        // rows are still filled.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder.getItemViewType() == -99) {
                // header rows take no partial updates
                getItem(position);
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

    }

}
