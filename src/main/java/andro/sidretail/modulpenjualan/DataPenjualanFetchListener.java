package andro.sidretail.modulpenjualan;

import java.util.List;

public interface DataPenjualanFetchListener {
    void onFetchComplete(List<DataPenjualan> list, double firstValue, double secondValue);

    void onFetchFailure(String message, Boolean flag);
}
