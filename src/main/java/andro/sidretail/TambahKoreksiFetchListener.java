/*
 * Callback for fetching TambahKoreksi records, reporting either the list with an integer, or an
 * error message.
 */
package andro.sidretail;

import java.util.List;

public interface TambahKoreksiFetchListener {
    void onFetchComplete(List<TambahKoreksi> data,int size);
    void onFetchFailure(String msgError);
}
