/*
 * Draws a line chart of recent trade values for an EcosphereTrend item and puts the map's unit in
 * the title. refreshUi pulls the TradeTrendMap through getTradeTrendMap and, only when it is
 * non-null, sets the title and calls drawTrendChart. That method builds the x labels, a reversed
 * y-axis list and at most one CircleChartPoint per x label. It then configures a
 * CoordinateLineDrawable's colours, sizes and pop-up text, adds the drawable to chartView,
 * invalidates it and starts the animation. The map's animation flag is cleared after a draw, so
 * later binds of the same map pass false to setAnimation.
 */
package com.valnonia.cms.ecosphere2;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.EcosphereTrend;
import com.valnonia.component.widgets.charview.ChartView;
import com.valnonia.component.widgets.charview.CoordinateLineDrawable;
import com.valnonia.component.widgets.charview.base.CircleChartPoint;
import com.valnonia.core.bean.ecosphere.TradeTrendMap;
import com.valnonia.core.bean.ecosphere.TradeTrendMapData;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易走势（生态圈 折线图ViewHolder）
 */
@SuppressWarnings("unchecked")
public class TradeTrendViewHolder extends CMSBaseViewHolder {

    private ChartView chartView;
    private TextView titleView;

    public TradeTrendViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_eco_trade_chart);
    }

    @Override
    protected void afterView(View itemView) {
        chartView = itemView.findViewById(AppResources.id.ccv);
        titleView = itemView.findViewById(AppResources.id.tv_report_title);
    }

    @Override
    protected void refreshUi(CMSBaseMode baseMode, int position) {
        TradeTrendMap tradeTrendMap = getTradeTrendMap(baseMode);
        if (tradeTrendMap != null) {
            //title
            titleView.setText("近期交易走势（" + tradeTrendMap.getUnit() + "）");
            drawTrendChart(tradeTrendMap);
        }
    }

    public TradeTrendMap getTradeTrendMap(CMSBaseMode baseMode) {
        TradeTrendMap tradeTrendMap = null;
        if (baseMode instanceof EcosphereTrend) {
            TradeTrendMapData tradeTrendMapData = ((EcosphereTrend) baseMode).getData();
            if (tradeTrendMapData != null) {
                tradeTrendMap = tradeTrendMapData.getTradeTrendMap();
            }
        }
        return tradeTrendMap;
    }

    private void drawTrendChart(TradeTrendMap tradeTrendMap) {
        //x轴数据集
        ArrayList<String> coordinateXs = new ArrayList<>();
        List<String> sevenTimeData = tradeTrendMap.getSevenTimeData();
        if (sevenTimeData != null) {
            for (String tempCoordinateX : sevenTimeData) {
                coordinateXs.add(tempCoordinateX);
            }
        }
        //y轴数据集（倒序）
        ArrayList coordinateYs = new ArrayList<>();
        List sevenMoneyData = tradeTrendMap.getSevenMoneyData();
        if (sevenMoneyData != null) {
            // Walks backwards, so a source of [10, 20, 30] becomes [30, 20, 10];
            // initCoordinateAxis and setCoordinateY both receive this reversed order.
            for (int i = sevenMoneyData.size() - 1; i >= 0; i--) {
                coordinateYs.add(sevenMoneyData.get(i));
            }
        }

        chartView.initCoordinateAxis(coordinateXs, coordinateYs);
        // 座标线的数据集
        ArrayList<CircleChartPoint> points = new ArrayList<>();
        List<String> sevenPointData = tradeTrendMap.getSevenPointData();
        int size;
        // The assignment inside the condition caches the size; a null or empty list yields no
        // points.
        if (sevenPointData != null && (size = sevenPointData.size()) > 0) {
            for (int i = 0; i < size; i++) {
                // Points beyond the number of x labels are dropped: with 7 point values and 5 x
                // labels, only the first 5 are plotted, each paired with the label at the same
                // index.
                if (i < coordinateXs.size()) {
                    // 创建每个点
                    points.add(new CircleChartPoint(chartView, coordinateXs.get(i), Float.valueOf(sevenPointData.get(i))));
                }
            }
        }

        // 创建座标线对象并初始化
        CoordinateLineDrawable coordinateLineDrawable = new CoordinateLineDrawable(chartView);
        coordinateLineDrawable.setLineColor(0xFFFF6600);
        // 设定线的宽度
        coordinateLineDrawable.setLineStroke(2);
        // 设定点的color
        coordinateLineDrawable.setPointColor(0xFFFF6600);
        // 设定点的中心color
        coordinateLineDrawable.setCenterPointColor(0xFFFFFFFF);
        // 设定radius为3dp大小 需要换算
        // 设定点的半径
        DisplayMetrics displayMetrics = icmsView.getContext().getResources().getDisplayMetrics();
        coordinateLineDrawable.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));
        // 设定点的中心半径
        coordinateLineDrawable.setCenterRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
        // 设定点选中效果Color
        coordinateLineDrawable.setPointSelectColor(0xFFFFA263);
        // 设定点选中效果中心Color
        coordinateLineDrawable.setCenterPointSelectColor(0xFFFF0000);
        // 设定cover字体大小
        float side = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics);
        coordinateLineDrawable.setOverTextColor(0xFFFFFFFF);
        coordinateLineDrawable.setOverTextSize(side);
        coordinateLineDrawable.setOverTextMargin(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, displayMetrics));
        coordinateLineDrawable.setOverTextPaddingBottom(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, displayMetrics));
        side = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, displayMetrics);
        coordinateLineDrawable.setOverTextPaddingLeft(side);
        coordinateLineDrawable.setOverTextPaddingRight(side);
        coordinateLineDrawable.setOverTextPaddingTop(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0, displayMetrics));
        // Context.getDrawable exists only from API 21 (LOLLIPOP); older devices use the
        // Resources.getDrawable overload, which takes no theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            coordinateLineDrawable.setOverTextDrawable(icmsView.getContext().getDrawable(AppResources.Drawable2.turn_point_pop_bg));
        } else {
            coordinateLineDrawable.setOverTextDrawable(icmsView.getContext().getResources().getDrawable(AppResources.Drawable2.turn_point_pop_bg));
        }
        coordinateLineDrawable.setOverTextUnit(tradeTrendMap.getUnit());

        // 设置每个点连接线的 color
        coordinateLineDrawable.setLineColorStart(0x66F76B1C);
        coordinateLineDrawable.setLineColorEnd(0x66FDF6DF);

        // 设置lineDrawable的数据集
        coordinateLineDrawable.setCoordinateLineData(points);
        coordinateLineDrawable.setCoordinateY(coordinateYs);
        coordinateLineDrawable.setCoordinateX(coordinateXs);
        // chartView添加元素
        coordinateLineDrawable.setAnimation(tradeTrendMap.isAnimation());
        chartView.addCoordinateLineData(coordinateLineDrawable, true);

        //刷新chartview
        chartView.invalidate();

        // 开始动画
        if (tradeTrendMap.isAnimation()) {
            // The flag lives on the map object, so once a map has been drawn it is not animated
            // again, yet startCoordinateAnimation is still called on every draw.
            tradeTrendMap.setAnimation(false);
        }
        chartView.startCoordinateAnimation();
    }
}
