package andro.sidretail.modulpenjualan;

import java.util.List;

public interface TambahPenjualanFetchListener {

    void onFetchComplete(List<TambahPenjualan> tambahPenjualan, int fetchType);

    void onFetchFailure(String errorMessage, boolean isAuthFailed);

}
