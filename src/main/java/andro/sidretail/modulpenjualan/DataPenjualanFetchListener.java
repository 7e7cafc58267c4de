/*
 * Receives a sales fetch result: rows with two totals, or a failure message with a retry flag.
 */
package andro.sidretail.modulpenjualan;

import java.util.List;

public interface DataPenjualanFetchListener {
    void onFetchComplete(List<DataPenjualan> data, double totalpenjualan, double total_transaksi);

    void onFetchFailure(String msg, Boolean ulangi);
}
