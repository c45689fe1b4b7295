/*
 * Renders each trade report as a row with a title, a unit, a type label and an animated line
 * chart. bindAdapterView casts the holder, rebuilds the chart through bindChart and then sets the
 * texts. bindChart copies the x labels in order and the y labels in reverse, and pairs each data
 * value with the x label at the same index. It then configures a CoordinateLineDrawable with
 * colours, density-scaled sizes and a popup background. Finally it adds the drawable to the
 * ChartView, redraws and starts the animation.
 */
package com.valnonia.alliance.chinesemetal.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.valnonia.alliance.AllianceResources;
import com.valnonia.alliance.chinesemetal.bean.TradeReportsResp;
import com.valnonia.cms.AppResources;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.charview.ChartView;
import com.valnonia.component.widgets.charview.CoordinateLineDrawable;
import com.valnonia.component.widgets.charview.base.CircleChartPoint;

import java.util.ArrayList;
import java.util.List;

public class ReportListAdapter extends InitDataAdapter<TradeReportsResp.Report> {


    public ReportListAdapter(Context context, View.OnClickListener onRetryListener) {
        super(context, 0, null, onRetryListener);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return AllianceResources.Layout.item_report_list;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, TradeReportsResp.Report report, int position) {
        // The cast holds because createViewHolder always builds a ReportViewHolder.
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        // The chart is rebuilt from scratch on every bind, including when a recycled row receives
        // a different report.
        bindChart(report, viewHolder, context);
        viewHolder.titleView.setText(report.getIndicatorName());
        viewHolder.unitView.setText(report.getUnit());
        viewHolder.tagView.setText(report.getTypeText());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View inflate, int viewType) {
        return new ReportViewHolder(inflate);
    }

    private static class ReportViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView unitView;
        private final TextView tagView;
        private final ChartView chartView;

        public ReportViewHolder(View inflate) {
            super(inflate);
            this.titleView = inflate.findViewById(AllianceResources.Id.tv_title);
            this.unitView = inflate.findViewById(AllianceResources.Id.tv_unit);
            this.tagView = inflate.findViewById(AllianceResources.Id.tv_tag);
            this.chartView = inflate.findViewById(AllianceResources.Id.ccv);
        }
    }

    /**
     * Fills the chart with the report's axes and data points.
     */
    void bindChart(TradeReportsResp.Report report, ReportViewHolder viewHolder, Context context) {
        // A null x list gives an empty x axis rather than failing.
        ArrayList<String> xCoordinate = new ArrayList<>();
        List<String> xAxisList = report.getxList();
        if (xAxisList != null) {
            for (String x : xAxisList) {
                xCoordinate.add(x);
            }
        }
        ArrayList<String> yCoordinate = new ArrayList<>();
        List<String> yAxisList = report.getyList();
        if (yAxisList != null) {
            // Y labels are added from last to first; for example, ["0", "50", "100"] becomes
            // ["100", "50", "0"].
            for (int i = yAxisList.size() - 1; i >= 0; i--) {
                yCoordinate.add(yAxisList.get(i));
            }
        }
        viewHolder.chartView.initCoordinateAxis(xCoordinate, yCoordinate);

        ArrayList<CircleChartPoint> coordinateData = new ArrayList<>();
        List<String> dataList = report.getDataList();
        if (dataList != null) {
            for (int i = 0, size = dataList.size(); i < size; i++) {
                // Values beyond the number of x labels are dropped, so five values with four x
                // labels give four points. Each value is parsed with Float.valueOf, which throws
                // NumberFormatException for a non-numeric string and NullPointerException for
                // null.
                if (i < xCoordinate.size()) {
                    coordinateData.add(new CircleChartPoint(viewHolder.chartView, xCoordinate.get(i), Float.valueOf(dataList.get(i))));
                }
            }
        }

        CoordinateLineDrawable lineDrawable = new CoordinateLineDrawable(viewHolder.chartView);

        lineDrawable.setLineColor(0xFFff6600);
        lineDrawable.setLineStroke(2);
        lineDrawable.setPointColor(0xFFff6600);
        lineDrawable.setCenterPointColor(0xFFFFFFFF);

        // The sizes below are given in dp or sp and converted to pixels, so at a density of 2 the
        // 3dp point radius becomes 6 pixels.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        lineDrawable.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));
        lineDrawable.setCenterRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));

        lineDrawable.setPointSelectColor(0xFFffa263);
        lineDrawable.setCenterPointSelectColor(0xFFff0000);

        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics);
        lineDrawable.setOverTextColor(0xFFFFFFFF);
        lineDrawable.setOverTextSize(textSize);
        lineDrawable.setOverTextMargin(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, displayMetrics));

        lineDrawable.setOverTextPaddingBottom(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, displayMetrics));
        float overTextPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, displayMetrics);
        lineDrawable.setOverTextPaddingLeft(overTextPadding);
        lineDrawable.setOverTextPaddingRight(overTextPadding);
        lineDrawable.setOverTextPaddingTop(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0, displayMetrics));
        // Context.getDrawable exists only from API 21, so older devices load the same drawable
        // through Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            lineDrawable.setOverTextDrawable(getContext().getDrawable(AppResources.Drawable2.turn_point_pop_bg));
        } else {
            lineDrawable.setOverTextDrawable(context.getResources().getDrawable(AppResources.Drawable2.turn_point_pop_bg));
        }

        lineDrawable.setOverTextUnit(report.getUnit());
        lineDrawable.setLineColorStart(0x66f76b1c);
        lineDrawable.setLineColorEnd(0x66fdf6df);

        // The drawable receives the points and the same axis lists that were given to the chart
        // view.
        lineDrawable.setCoordinateLineData(coordinateData);

        lineDrawable.setCoordinateY(yCoordinate);
        lineDrawable.setCoordinateX(xCoordinate);
        viewHolder.chartView.addCoordinateLineData(lineDrawable, true);
        // Redraws with the new line before the animation starts.
        viewHolder.chartView.invalidate();
        viewHolder.chartView.startCoordinateAnimation();
    }
}
