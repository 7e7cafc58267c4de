/*
 * Callback interface that receives either a fetched TambahPenjualan list with an integer, or a
 * message and a flag.
 */
package andro.sidretail.modulpenjualan;

import java.util.List;

public interface TambahPenjualanFetchListener {

    void onFetchComplete(List<TambahPenjualan> data, int jumlah);

    void onFetchFailure(String msg, boolean ulangiproses);

}
