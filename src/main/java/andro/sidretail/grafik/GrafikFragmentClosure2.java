/*
 * Implements the fragment's completion callback for the chart data task. It stores the first point
 * list, the record count and a new LineChartData back on the fragment, then plots a blue filled
 * line and a red line. It animates the chart to a fixed window and finally hides the fragment's
 * dialog if one is set.
 */
package andro.sidretail.grafik;

import andro.sidretail.R;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.animation.ChartAnimationListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

// Draws the income/expense chart once the data task has finished.
public class GrafikFragmentClosure2 implements GrafikFragment.FragmentCallback {

    private final GrafikFragment fragment;

    public GrafikFragmentClosure2(GrafikFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskDone(List<PointValue> data, List<PointValue> data2, int jumlah_record) {
        final LineChartView grafik = (LineChartView)this.fragment.rootView.findViewById(R.id.grafik_transaksi_grafik);
        // Only data (the blue series) is kept on the fragment; data2 is used for drawing only.
        this.fragment.datasource = data;
        this.fragment.jum_record = jumlah_record;

        //buat collections
        Line line = (new Line(data)).setColor(Color.BLUE).setCubic(true).setHasLabels(true).setFilled(true);

        Line line2 = (new Line(data2)).setColor(Color.RED).setCubic(true).setHasLabels(true);
        List<Line> lines = new ArrayList<>();
        lines.add(line);
        lines.add(line2);
        this.fragment.datalinechar = new LineChartData();// bikin baru
        Axis axisX = new Axis();
        Axis axisY = (new Axis()).setHasLines(true);
        axisX.setName("Bulan 1 s/d 12 [Pemasukan:Biru Pengeluaran:Merah]");
        axisY.setName("Skala x 1 juta rupiah");
        this.fragment.datalinechar.setAxisXBottom(axisX);
        this.fragment.datalinechar.setAxisYLeft(axisY);
        grafik.startDataAnimation();
        grafik.setViewportCalculationEnabled(false);
        this.fragment.datalinechar.setLines(lines);
        grafik.setLineChartData(this.fragment.datalinechar);
        grafik.setViewportCalculationEnabled(true);
        // Starts from a copy of the maximum viewport, then pins it to x 1..12 and y 0..150, so
        // points above 150 fall outside the visible area.
        final Viewport v = new Viewport(grafik.getMaximumViewport());
        v.bottom = 0.0F;
        v.top = 150.0F;
        v.left = 1.0F;
        v.right = 12.0F;
        grafik.setCurrentViewportWithAnimation(v);
        grafik.setZoomEnabled(false);
        grafik.setViewportAnimationListener(new ChartAnimationListener() {
            @Override
            public void onAnimationStarted() {
                // Each time a viewport animation starts while this listener is attached, the
                // fragment's prepareDataAnimation runs.
                fragment.prepareDataAnimation();
            }

            @Override
            public void onAnimationFinished() {
                // Once animating ends, the fixed window also becomes the maximum viewport, and the
                // listener detaches itself so later viewport animations do not repeat this.
                grafik.setMaximumViewport(v);
                grafik.setViewportAnimationListener(null);
            }
        });

        // The fragment's dialog field is null-checked because it may be unset.
        if (this.fragment.dialog != null){
            this.fragment.dialog.dismiss();
        }
    }
}
