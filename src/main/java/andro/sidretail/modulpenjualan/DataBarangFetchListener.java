/*
 * Callback reporting a DataBarang fetch: results with total count, or failure message with flag.
 */
package andro.sidretail.modulpenjualan;

import java.util.List;

public interface DataBarangFetchListener {
    void onFetchComplete(List<DataBarang> result, int totalDataBarang);

    void onFetchFailure(String msg, boolean ulangi);
}
