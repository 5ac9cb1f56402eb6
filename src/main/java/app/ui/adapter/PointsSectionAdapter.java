package app.ui.adapter;

import android.content.Context;
import android.util.SparseIntArray;

import app.util.ImageLoader;
import app.ui.util.DateFormatter;
import app.common.text.util.StringUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.Points;
import com.melravan.hyb.data.vo.SectionPoints;

import java.util.List;

/**
 * Sectioned list of points. View type -99 is a month header row, and -100 is a single points
 * entry.
 */
public class PointsSectionAdapter extends c.a.a.a.a.b implements c.a.a.a.a.a.c_2 {

    public final int headerLayoutId;

    public int mode;

    public Context context;

    public PointsSectionAdapter(Context context, List<SectionPoints> data, int mode) {
        super(data);
        this.headerLayoutId = R.layout.header_section_points;
        ((SparseIntArray) l.getValue()).put(-99, R.layout.header_section_points);
        ((SparseIntArray) l.getValue()).put(-100, R.layout.item_points);
        this.context = context;
        this.mode = mode;
    }


    @Override
    public void a(BaseViewHolder helper, Object item) {
        Points points = ((SectionPoints) item).getPoints();
        // Type 1 is shown as a gain with no sign in dark text. Any other type gets a "-" prefix
        // and orange text.
        String amt = (points.getType() == 1 ? "" : "-") + ImageLoader.formatAmount(points.getAmount());
        if (points.getType() == 1) {
            helper.setTextColor(R.id.tv_amount, f.h.e.a.b(context, R.color.c_333));
        } else {
            helper.setTextColor(R.id.tv_amount, f.h.e.a.b(context, R.color.c_ff5e34));
        }
        helper.setText(R.id.tv_amount, amt)
                .setText(R.id.tv_datasource, points.getDataSource())
                .setText(R.id.tv_time, points.getCreateTime());
    }

    @Override
    public boolean g(int viewType) {
        return super.g(viewType) || viewType == -99;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == -99) {
            SectionPoints item = (SectionPoints) d(position);
            // Header text is the month plus "月", followed by gained and used totals. Mode 1 shows
            // only gained, mode 2 only used, and any other mode shows both. For example, "3月获取10
            // 已使用5 ".
            String date = DateFormatter.getMonthOfDate(item.getMonth()) + "月";
            StringBuilder winBuilder = new StringBuilder();
            StringBuilder costBuilder = new StringBuilder();
            if (mode != 2) {
                winBuilder.append(StringUtils.newBuilder("获取"));
                winBuilder.append(ImageLoader.formatAmount(String.valueOf(item.getWin())));
                winBuilder.append(" ");
            }
            if (mode != 1) {
                costBuilder.append(StringUtils.newBuilder("已使用"));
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
        // An empty payload means a full rebind, which goes through the header-aware overload
        // above.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder.getItemViewType() == -99) {
                // header rows take no partial updates
                d(position);
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

    }

}
