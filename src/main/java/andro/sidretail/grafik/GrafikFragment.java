/*
 * Inflates the chart layout, then shows a cancellable progress dialog while a background task
 * loads chart points from the server URL held in ClientToServer. The dialog's Cancel button and
 * the task's completion each go to a closure object that receives this fragment. retry_x counts
 * load attempts across calls and feeds the dialog message. prepareDataAnimation works on
 * datalinechar, which must already hold line data.
 */
package andro.sidretail.grafik;

import andro.sidretail.ClientToServer;
import andro.sidretail.R;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.List;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

public class GrafikFragment extends Fragment {

    LineChartData datalinechar;
    ProgressDialog dialog;
    public List<PointValue> datasource;
    public int jum_record;
    public View rootView;
    public int retry_x;
    public GrafikAsyncTask grafikAsyncTask;
    /**
     * Shape for passing two point lists and a count back to the fragment.
     */
    public interface FragmentCallback {
        void onTaskDone(List<PointValue> pointvalues , List<PointValue> pointvalues2, int jum);
    }

    public GrafikFragment() { }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(R.layout.grafik_transaksi, container, false);
        methodThatStartsTheAsyncTask();
        return this.rootView;
    }
    private void methodThatStartsTheAsyncTask() {
        String message = "Loading data...";
        // Incremented before the check, so the first load shows plain text and the second shows
        // "Loading data...[2]".
        ++this.retry_x;
        // Show the attempt number after the first try
        if(this.retry_x > 1) {
            message = message + "[" + this.retry_x + "]";
        }
        this.dialog = new ProgressDialog(this.getActivity());
        this.dialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new GrafikFragmentClosure(this));
        this.dialog.setCancelable(true);
        this.dialog.setMessage(message);
        this.dialog.setTitle("Loading");
        this.dialog.show();
        // A new task is built on every call because an AsyncTask instance can only be executed
        // once.
        this.grafikAsyncTask = new GrafikAsyncTask(new GrafikFragmentClosure2(this), ClientToServer.urlserver);
        this.grafikAsyncTask.execute();
    }

    // Keeps every point's fetched value as its target for the chart animation
    final void prepareDataAnimation() {
        Iterator lines = this.datalinechar.getLines().iterator();

        while(lines.hasNext()) {
            Line line = (Line)lines.next();
            Iterator values = line.getValues().iterator();

            while(values.hasNext()) {
                PointValue value = (PointValue)values.next();
                value.setTarget(value.getX(), value.getY());
            }
        }
    }
}
