/*
 * Handles the confirm button of the sales quantity dialog. It reads the typed quantity and price
 * and refuses the sale when the price is below cost or when the quantity in base units exceeds
 * stock. Otherwise it passes the line to the activity's simpanItem. Item data is captured at
 * construction, but the two EditText fields are read only when the button is pressed.
 */
package andro.sidretail.modulpenjualan;

import android.content.DialogInterface;
import android.widget.EditText;

public class DataBarangActivityClosure8 implements DialogInterface.OnClickListener {
    public final    DataBarangActivity activity;
    public final    Double hrgamodal;
    public final    Double isibarang;
    public final    EditText inputharga;
    public final    Double stokbarang;
    public final    EditText inputqty;
    public final    String kdbarang;
    public final    String nmbarang;
    public final    String satbarang;
    public final    int posisi_urut;

    public DataBarangActivityClosure8(
            DataBarangActivity activity,
            Double hrgamodal,
            Double isibarang,
            EditText inputharga,
            Double stokbarang,
            EditText inputqty,
            String kdbarang,
            String nmbarang,
            String satbarang,
            int posisi_urut
    ) {

            this.activity = activity;
            this.hrgamodal = hrgamodal;
            this.isibarang = isibarang;
            this.inputharga = inputharga;
            this.stokbarang = stokbarang;
            this.inputqty = inputqty;
            this.kdbarang = kdbarang;
            this.nmbarang = nmbarang;
            this.satbarang = satbarang;
            this.posisi_urut = posisi_urut;
        }

        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
            // Set before any validation, so the activity holds this value even when the sale is
            // refused; a cost of 1500 with content 12 gives 18000.
            activity.hrgamodalkaliisi = hrgamodal * isibarang;
            //mengecek apakah harga jual lebih rendah dari pada harga modal
            Number hrgajual_pls;
            Number jumlahstokdiminta;
            try {
                // Dots are dropped as thousands separators and the comma becomes the decimal
                // point, so 1.250,5 parses as 1250.5. An empty or non-numeric field stops here
                // with a message.
                jumlahstokdiminta = Double.parseDouble(inputqty.getText().toString().replace(".","").replace(",", "."));
            } catch (NumberFormatException e) {
                activity.keluarkanpesan("Error Input", "Isi Qty");
                return;
            }
            try {
                hrgajual_pls = Double.parseDouble(inputharga.getText().toString().replace(".","").replace(",", "."));
            } catch (NumberFormatException e) {
                activity.keluarkanpesan("Error Input", "Isi Harga");
                return;
            }
            long hrg_modal=hrgamodal.longValue();
            long hrg_jual=hrgajual_pls.longValue();
            long isi_barang=isibarang.longValue();
            long stok_ada=stokbarang.longValue();
            // Quantity times content gives the request in base units: 2 of a 12-piece unit needs
            // 24 pieces of stock. Both values are truncated first, so 2.5 units count as 2.
            long stok_diminta_besar=(jumlahstokdiminta.longValue()*isi_barang);
            // Compares truncated whole numbers, so a price of 1500.9 against a cost of 1500.2
            // passes as 1500 against 1500.
            if (hrg_modal>hrg_jual) {
                //buat pesan peringatan
                activity.keluarkanpesan("Harga Jual", "Harga Jual ["+hrgajual_pls.toString()+"] yang diisi lebih rendah dari pada harga modal ["+hrgamodal+"], Transaksi tidak bisa dilanjutkan");
            }
            else if(stok_diminta_besar>stok_ada) {
                //kalo stok nya tidak cukup jangan lanjutkan
                activity.keluarkanpesan("Tidak mencukupi", "Stok barang ["+stok_ada+"] yang tersedia tidak mencukupi permintaan stok yang di minta ["+stok_diminta_besar+"], Transaksi tidak bisa dilanjutkan");
            }
            else{
                // Both fields are parsed again the same way; the checks above already proved they
                // parse, so the 0 defaults are not reached.
                double hrgajual=0;
                try {
                    hrgajual = Double.valueOf(inputharga.getText().toString().replace(".","").replace(",", "."));
                } catch (NumberFormatException e) {
                }
                double jumlahstok=0;
                try {
                    jumlahstok = Double.valueOf(inputqty.getText().toString().replace(".","").replace(",", "."));
                } catch (NumberFormatException e) {
                }
                activity.simpanItem(kdbarang,nmbarang,satbarang,isibarang,hrgajual,jumlahstok,"Lanjutkan",hrgamodal,stokbarang, false,posisi_urut);

            }

        }
}
