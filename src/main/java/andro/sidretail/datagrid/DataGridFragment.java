/*
 * Shows a server-loaded list for the section named in ClientToServer.jenistransaksi and lets the
 * user add, edit, delete, search, pick a cash account (kas) and enter shipping receipts for its
 * rows. onCreateView either opens the kas picker first or starts DataGridAsyncTask behind a
 * progress dialog, and the DataGridFragmentClosure listeners call get_data and onDataReady to
 * reload or to close that dialog. Every add, edit and delete first calls akses, which queries the
 * level table for the current access code and goes on only when the reply is TRUE. State passes
 * through static fields of ClientToServer, SetKoneksiActivity and the target activities, and these
 * are set before an activity starts or a load begins. The kas list is fetched over KoneksiTcp,
 * saved as kas.json on external storage and read back with readTxt.
 */
package andro.sidretail.datagrid;

import andro.sidretail.ClientToServer;
import andro.sidretail.KoneksiTcp;
import andro.sidretail.MainActivity;
import andro.sidretail.R;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.downloadExtractFile;
import andro.sidretail.edit_barangActivity;
import andro.sidretail.edit_pelangganActivity;
import andro.sidretail.inc;
import andro.sidretail.modulpenjualan.DataBarangActivity;
import andro.sidretail.modulpenjualan.TambahPenjualanActivity;
import andro.sidretail.tabel.DataGridTabel;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Context-menu row positions index straight into datasource, so datasource has to stay in the same
 * order as the displayed list.
 */
public class DataGridFragment extends Fragment {
    /**
     * isi holds the raw kas.json text read in dialogsatuan; akses and hapus_data declare their own
     * local hasil instead of using this field.
     */
    public String hasil,isi;
    public List<DataGridTabel> datasource;
    /**
     * Static, so every instance shares it. dialogsatuan clears and refills it, and the kas
     * spinners use this same list object as their adapter data.
     */
    public static ArrayList<String> kode_kas_array = new ArrayList<String>();
    /**
     * Set to "sukses" only while at least one JSON row is being added, and to "Invalid response"
     * when parsing fails. An empty array changes neither, so an earlier "sukses" carries over.
     */
    public static String msg_kd_kas = "";
    /**
     * Holds the task from the most recent call to methodThatStartsTheAsyncTask.
     */
    public DataGridAsyncTask kasAsyncTask;
    /**
     * Built in onCreateContextMenu. onContextItemSelected reads the chosen entry by item id, so it
     * relies on this being the array for the menu that is open.
     */
    public String[] menuItems;
    public String pesan,msg;
    public String pilihan;
    /**
     * Counts the loads started by this instance. From the second load on, the count is added to
     * the progress message, so the third load shows "Sedang ambil data...[3]".
     */
    public int retry_x = 0;
    /**
     * Bound in onCreateView to the title view of the data_grid layout.
     */
    public TextView judul;
    public int jum_record;

    /**
     * Progress dialog of the latest load. Each new load replaces the reference, so only the newest
     * one can be dismissed through it.
     */
    ProgressDialog dialog;

    /**
     * PATH, name and outputPath are scratch values written by readTxt on every call.
     */
    private static String PATH;
    private static String name;
    private static String outputPath;

    /**
     * Callback shape for handing over a loaded list together with its record count and the section
     * name it was loaded for.
     */
    public interface FragmentCallback {
        void onTaskDone(List<DataGridTabel> tasks, int recordcount, String jenistransaksi);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Kept in the rootView field because isinomorresi builds its dialog from this view's
        // context.
        rootView = inflater.inflate(
        R.layout.data_grid, container, false);
        btambahOnClick(rootView);
        judul = (TextView) rootView.findViewById(R.id.data_pemasukan_judul);

        // Without this, Android would not call onPrepareOptionsMenu and onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);

        // the first load lists the whole section (DataGridAsyncTask builds its command)
        ClientToServer.perintah_p2p = "";
        // The cash report cannot be loaded without a kas choice, so it opens the picker instead.
        // The picker's OK button starts the load.
        if (ClientToServer.jenistransaksi.equals("data_lapkas")){
            dialogsatuan(1);
        }else{
            methodThatStartsTheAsyncTask();
        }

        return rootView;
    }

    /**
     * Assigned in onCreateView, so isinomorresi works only once the view exists.
     */
    public View rootView;
    
    /**
     * Adds one item per array entry, with item id equal to its array index. onContextItemSelected
     * maps ids 0 to 3 to add, edit, delete, and print-and-send, so id 3 exists only if the chosen
     * array has at least four entries.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        
        menu.setHeaderTitle("Option");
        if(ClientToServer.jenistransaksi.equals("data_penjualan")){
            menuItems = getResources().getStringArray(R.array.menu_option_penjualan);
        }else{
            menuItems = getResources().getStringArray(R.array.menu_option);
        }

        for (int i = 0; i<menuItems.length; i++) {
            menu.add(Menu.NONE, i, i, menuItems[i]);
        }
            
        }
            
    /**
     * Returns true whenever the menu info is an AdapterContextMenuInfo, including for ids above 3,
     * which do nothing. Edit, delete and receipt actions use the long-pressed row's position in
     * datasource.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean x = false;
        String menuItemName;
        if (AdapterView.AdapterContextMenuInfo.class.isInstance(
        item.getMenuInfo())) {
            AdapterView.AdapterContextMenuInfo cmi =
                (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            int menuItemIndex = item.getItemId();
            if(ClientToServer.jenistransaksi.equals("data_penjualan")){
                getResources().getStringArray(R.array.menu_option_penjualan);
            }else{
                getResources().getStringArray(R.array.menu_option);
            }
            menuItemName = menuItems[menuItemIndex];
            if (menuItemIndex == 0){
                // Add ignores the pressed row and passes the "__baru__" marker that tambah_edit
                // and the sale form treat as a new record.
                tambah_edit("__baru__");
            }else if (menuItemIndex == 1){
                tambah_edit(datasource.get(cmi.position).getKode());
            }else if (menuItemIndex == 2){
                hapus_data(datasource.get(cmi.position).getKode());
            }else if (menuItemIndex == 3){
                //========= CETAK & KIRIM
                isinomorresi(cmi.position);
            }
            x = true;
        }
        return x;
    }

    /**
     * Only delegates. onPrepareOptionsMenu expects action_tambah, action_filter and action_cari to
     * be in the menu already.
     */
    @Override 
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { 
        super.onCreateOptionsMenu(menu, inflater); 
    }
    
    /**
     * Returns true only for the add item. Every other case returns false, so Android keeps passing
     * the event on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) { 
        boolean x=false;
        switch (item.getItemId()) { 
            case R.id.action_tambah: 
                tambah_edit("__baru__");
                x=true; break; 
            case R.id.action_cari: 
                cari();
            case R.id.action_filter: 
                if (ClientToServer.jenistransaksi.equals("data_lapkas")) {
                    dialogsatuan(1);
                }
                break; 
            default: 
                break; 
        } 
        return x; 
    } 

    /**
     * Add and search are shown for the five sections that tambah_edit and cari handle. Filter is
     * hidden in both branches, and every other section, including data_lapkas, hides all three
     * items.
     */
    @Override 
    public void onPrepareOptionsMenu(Menu menu) {
        if (ClientToServer.jenistransaksi.equals("data_barang") || ClientToServer.jenistransaksi.equals("data_pelanggan") || ClientToServer.jenistransaksi.equals("data_penjualan") || ClientToServer.jenistransaksi.equals("data_pengeluaran") || ClientToServer.jenistransaksi.equals("data_mutasikas")){
            menu.findItem(R.id.action_tambah).setVisible(true);
            menu.findItem(R.id.action_filter).setVisible(false);
            menu.findItem(R.id.action_cari).setVisible(true);
        } else{
            menu.findItem(R.id.action_tambah).setVisible(false);
            menu.findItem(R.id.action_filter).setVisible(false);
            menu.findItem(R.id.action_cari).setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }
        
    /**
     * Resets the adapter's static sisa_saldo to zero so each load starts from zero. It then shows
     * a cancellable progress dialog whose Cancel button goes to DataGridFragmentClosure1, and
     * starts a new DataGridAsyncTask with DataGridFragmentClosure2 as its callback. A fresh task
     * is needed each time because an AsyncTask instance can execute only once.
     */
    final void methodThatStartsTheAsyncTask() {
        DataGridAdapter.sisa_saldo = 0;

        String pesan = "Sedang ambil data...";
        retry_x = retry_x +1;
        if (retry_x > 1){
            pesan = pesan + "[" + retry_x + "]";
        }

        dialog = new ProgressDialog(getActivity());
        dialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DataGridFragmentClosure1(this));

        dialog.setCancelable(true);
        dialog.setMessage(pesan);
        // Underscores become spaces, so "data_barang" gives the title "Loading data barang".
        dialog.setTitle("Loading " + ClientToServer.jenistransaksi.replace('_',' '));
        dialog.show();
        
        kasAsyncTask = new DataGridAsyncTask(new DataGridFragmentClosure2(this), ClientToServer.urlserver);
        kasAsyncTask.execute();
    }

    /**
     * The null check covers calls made before any load has created a dialog, such as data_lapkas
     * waiting on its picker.
     */
    final void methodThatDoesSomethingWhenTaskIsDone() {
        if (dialog != null)
            dialog.dismiss();
    }

    // ==== used by the DataGridFragmentClosure listeners
    void get_data() {
        methodThatStartsTheAsyncTask();
    }

    void onDataReady() {
        methodThatDoesSomethingWhenTaskIsDone();
    }

    // nomor lokal (0812...) jadi nomor internasional (+62812...)
    String getIntlNumber(String telp) {
        // Only a leading 0 is replaced: "08123" becomes "+628123", while "+628123" or "8123" come
        // back unchanged, and an empty string is returned as is.
        if (telp.startsWith("0")) {
            return "+62" + telp.substring(1);
        }
        return telp;
    }

    /**
     * DataBarangActivity is set up through static fields rather than intent extras. The search key
     * and stock-display flag are cleared and kembali is stored before the start, and request code
     * 0 is used.
     */
    public void formviewdatabarang(String kembali){
        DataBarangActivity.keycarinama="";
        DataBarangActivity.form_kembali=kembali;
        SetKoneksiActivity.form_view_barang_tampil_stok="";
        Intent intent = new Intent(getActivity(),DataBarangActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * Clears the stored customer code, name and address. The sale to edit is identified by
     * SetKoneksiActivity.kode and TambahPenjualanActivity.mode, which tambah_edit sets before
     * calling this.
     */
    public void formtambahpenjualan(){
        Intent intent = new Intent(getActivity(),TambahPenjualanActivity.class);
        TambahPenjualanActivity.kode_pelanggan_input="";
        TambahPenjualanActivity.nama_pelanggan_input="";
        TambahPenjualanActivity.alamat_pelanggan_input="";
        SetKoneksiActivity.form_view_barang_tampil_stok="";
        startActivityForResult(intent, 0);
    }

    private void btambahOnClick(final View rview) {
    }

    /**
     * xx is a column of the level table. It goes into the query "SELECT xx from level where
     * kode='<MainActivity.kodeakses>'", wrapped in the sql_select_out# command with operator,
     * target user, limit 50 and JSON output. The method returns true only for a reply whose text
     * after the marker is TRUE. Every false path shows an alert first, and the connection is
     * closed on every path.
     */
    public boolean akses(String xx){
        // ============ OTORISASI ====================
        String hasil = "";
        KoneksiTcp baru = new KoneksiTcp();
        if (baru.connected) {
            if (baru.verified) {
                String kirim = "sql_select_out#" + SetKoneksiActivity.operator
                + "#d#" + SetKoneksiActivity.usertujuan + "#k#level#t#0#l#50"
                + "#s#json" + "#f#" + "SELECT " + xx + " from level where kode='" + MainActivity.kodeakses + "'";                            
                hasil = baru.sendMessage(kirim, "SQL_RESULT");
                if (hasil.indexOf("SQL_RESULT") >= 0) {
                    int posisi = hasil.indexOf("SQL_RESULT#");
                    // "SQL_RESULT#" is 11 characters, so the substring starts right after it: a
                    // reply "SQL_RESULT# true " gives "TRUE" and access is granted, while
                    // "SQL_RESULT#0" gives "0" and is refused.
                    hasil=hasil.substring(posisi + 11, hasil.length()).trim().toUpperCase();
                    if(hasil.equals("TRUE")){
                        baru.close();
                        return true;
                    } else{
                        keluarkanpesan("Otorisasi Gagal","Anda Tidak diberikan akses untuk melakukan ini");
                        baru.close();
                        return false;
                    }  
                } else{
                    keluarkanpesan("Format akses tidak dikenali", "Format akses tidak dikenali");
                    baru.close();
                    return false;
                }
            } else{
                keluarkanpesan("Username invalid", "Username dan password tidak terdaftar");
                baru.close();
                return false;
            }
        } else{
            keluarkanpesan("Otorisasi Gagal", hasil);
            baru.close();
            return false;
        }
    }
    /**
     * Holds the level column that akses checks. It is shared by tambah_edit and hapus_data, and
     * the delete Yes handler reads it later, so it still has to hold the hapus_ value when Yes is
     * pressed.
     */
    public String field_akses;
    /**
     * xx is either "__baru__" for a new record or the row's kode, and it chooses between the
     * insert_ and edit_ column of each section. Sections not listed here, such as data_lapkas or
     * data_supplier, do nothing. Pengeluaran and mutasikas open the same input dialog for new and
     * edit, and no kode is passed to it.
     */
    public void tambah_edit(String xx){
        if (ClientToServer.jenistransaksi.equals("data_barang")) {
            if(xx.equals("__baru__")){
                field_akses = "insert_f_master_barang_qty";
            }else{
                field_akses = "edit_f_master_barang_qty";
            }
            // Both master-data editors receive the record kode through a static field and pengirim
            // "utama" before the activity starts.
            if (akses(field_akses)){
                Intent intent = new Intent(getActivity(),edit_barangActivity.class);
                edit_barangActivity.kd_barang=xx;
                SetKoneksiActivity.pengirim="utama";
                startActivity(intent);
            }
        } else if (ClientToServer.jenistransaksi.equals("data_pelanggan")) {
            if(xx.equals("__baru__")){
                field_akses = "insert_f_master_pelanggan";
            }else{
                field_akses = "edit_f_master_pelanggan";
            }
            if (akses(field_akses)){
                Intent intent = new Intent(getActivity(),edit_pelangganActivity.class);
                edit_pelangganActivity.kd_pelanggan=xx;
                SetKoneksiActivity.pengirim="utama";
                startActivity(intent);
            }
        } else if (ClientToServer.jenistransaksi.equals("data_penjualan")) {

            if(xx.equals("__baru__")){
                field_akses = "insert_f_penjualan_toko";
            }else{
                field_akses = "edit_f_penjualan_toko";
            }
            if (akses(field_akses)){
                // A new sale starts at the product list with "utama" as the return target. Editing
                // opens the sale form directly for the stored kode.
                if (xx.equals("__baru__")) {
                    TambahPenjualanActivity.mode="__baru__";
                    formviewdatabarang("utama");
                } else{
                    SetKoneksiActivity.kode = xx;
                    TambahPenjualanActivity.mode="__edit__";
                    formtambahpenjualan();
                }
            }
        } else if (ClientToServer.jenistransaksi.equals("data_pengeluaran")) {
            
            if(xx.equals("__baru__")){
                field_akses = "insert_f_pengeluaran";
            }else{
                field_akses = "edit_f_pengeluaran";
            }
            if (akses(field_akses)){
                input_pengeluaran_mutasikas(getView());
            }
        } else if (ClientToServer.jenistransaksi.equals("data_mutasikas")) {
            if(xx.equals("__baru__")){
                field_akses = "insert_f_mutasi_kas";
            }else{
                field_akses = "edit_f_mutasi_kas";
            }
            if (akses(field_akses)){
                input_pengeluaran_mutasikas(getView());
            }
        }
    }
    /**
     * Last text entered in the search dialog.
     */
    String m_Text = "";
    AlertDialog dialog_cari;
    /**
     * OK builds perintah_p2p with DataGridPerintah and reloads. barang and pelanggan search by
     * text with milih_barang_find; every other section uses bln_sekarang with the text and the
     * current month and year. The soft keyboard is forced open once the dialog shows.
     */
    public void cari() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Cari "+ ClientToServer.jenistransaksi.replace("_"," "));

        final EditText input = new EditText(getActivity());
        input.setOnFocusChangeListener(new DataGridFragmentClosure5(this));
        // Month and year are read once when the dialog opens, and OK uses those values even if
        // pressed later.
        final String bln = new inc().bulan_sekarang();
        final String thn = new inc().tahun_sekarang();

        builder.setView(input);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() { 
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m_Text = input.getText().toString();
                if (ClientToServer.jenistransaksi.equals("data_barang") || ClientToServer.jenistransaksi.equals("data_pelanggan") ){
                    ClientToServer.perintah_p2p = DataGridPerintah.milih_barang_find(m_Text,getActivity());
                }else {
                    ClientToServer.perintah_p2p = DataGridPerintah.bln_sekarang(m_Text,bln,thn,getActivity());
                }
                methodThatStartsTheAsyncTask();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The keyboard was opened with SHOW_FORCED, so it has to be hidden explicitly here
                // or it stays up after the dialog closes.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                dialog.cancel();
            }
        });

        input.setFocusableInTouchMode(true);
        input.setFocusable(true);
        // requestFocus and the forced keyboard come after show(), once the input is attached to a
        // visible window.
        dialog_cari = builder.show();
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }
    
    /**
     * After dialogsatuan this is the same list object as kode_kas_array. The picker's
     * single-choice handler reads the tapped code from it by index.
     */
    public List<String> listItems = new ArrayList<String>();
    public AlertDialog satuanDialog;

    /**
     * _respon is the exact reply that counts as a successful delete, and perintah_hapus is the
     * command sent. Both are set by hapus_data for the current section.
     */
    public String _respon;
    public String perintah_hapus;
    public int jumlah_record;
    /**
     * barang, pelanggan and supplier send a single SQL delete; penjualan sends a "DELETE
     * PENJUALAN_BARANG#kode" command. For pengeluaran, the expense amount is first added back to
     * its kas saldo and then the row is deleted. For mutasikas, rupiah goes back to the kredit kas
     * and comes off the debet kas before the delete: a 50000 mutation with kredit K1 and debet K2
     * leaves K1 +50000 and K2 -50000.
     */
    public void hapus_data(String kode){
        
        if (ClientToServer.jenistransaksi.equals("data_barang")){
            field_akses = "hapus_f_master_barang_qty";
            perintah_hapus = "delete from barang where kode='" + kode + "'";
            _respon = "DELETE_OK";
        }else if (ClientToServer.jenistransaksi.equals("data_pelanggan")){
            field_akses = "hapus_f_master_pelanggan";
            perintah_hapus = "delete from pelanggan where kode='" + kode + "'";
            _respon = "DELETE_OK";
        }else if (ClientToServer.jenistransaksi.equals("data_supplier")){
            field_akses = "hapus_f_master_supplier";
            perintah_hapus = "delete from supplier where kode='" + kode + "'";
            _respon = "DELETE_OK";
        }else if (ClientToServer.jenistransaksi.equals("data_penjualan")){
            field_akses = "hapus_f_penjualan_toko";
            perintah_hapus = "DELETE PENJUALAN_BARANG#" + kode;
            _respon = "DELETE_OK";
        }else if (ClientToServer.jenistransaksi.equals("data_pengeluaran")){
            field_akses = "hapus_f_pengeluaran";
            perintah_hapus = "update kas,pengeluaran set kas.saldo=kas.saldo+pengeluaran.jumlah where pengeluaran.kode_kas=kas.kode and pengeluaran.kode='" + kode + "';delete from pengeluaran where kode='" + kode + "'";
            _respon = "ALL_PROCCESS_OK";
        }else if (ClientToServer.jenistransaksi.equals("data_mutasikas")){
            field_akses = "hapus_f_mutasi_kas";
            perintah_hapus = "update kas,mutasikas set kas.saldo=kas.saldo+mutasikas.rupiah where mutasikas.kredit=kas.kode and mutasikas.kode='" + kode + "';update kas,mutasikas set kas.saldo=kas.saldo-mutasikas.rupiah where mutasikas.debet=kas.kode and mutasikas.kode='" + kode + "';delete from mutasikas where kode='" + kode + "'";
            _respon = "ALL_PROCCESS_OK";
        }
        // The confirmation appears only when access is granted. Yes opens a new connection, has
        // ClientToServer.data_sql wrap the command into perintah_p2p, and reloads only when the
        // reply equals _respon exactly; any other reply is shown as the error text.
        if (akses(field_akses)){
            AlertDialog.Builder alertbox = new AlertDialog.Builder(getActivity());
            alertbox.setTitle("Konfirmasi");
            alertbox.setMessage("Apakah anda yakin menghapus : " + kode);
            alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    KoneksiTcp baru = new KoneksiTcp();
                    String hasil = "";
                    
                    if (baru.connected) {
                        if (baru.verified) {
                            // Cleared so that data_sql builds perintah_p2p for this delete from an
                            // empty start.
                            ClientToServer.perintah_p2p = "";

                            ClientToServer.data_sql(field_akses,perintah_hapus);
                            hasil = baru.sendMessage(ClientToServer.perintah_p2p, _respon);
                            //  ketika hasil nya terkirim...
                            if (hasil.equals(_respon)) {
                                methodThatStartsTheAsyncTask();
                            } else{
                                keluarkanpesan("Data gagal dihapus...",hasil);
                            }
                        } else {
                            keluarkanpesan("Username invalid","Periksa kembali Pengaturan Koneksi");
                        }
                        baru.close();
                    } else {
                        keluarkanpesan("Tidak ada respon dari server...","Periksa kembali koneksi internet dan pengaturan koneksi");
                        baru.close();
                    }
                }
            });

            alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                }
            });
            alertbox.show();
        }
        
    }

    /**
     * Inflates the expense or the cash-transfer layout, then calls dialogsatuan(0) first so
     * kode_kas_array holds the kas codes before the spinners are filled. Widgets that the chosen
     * layout lacks are passed as null to DataGridFragmentClosure10, which receives all fields when
     * OK is pressed. The dialog is not cancellable, so only OK or Cancel closes it.
     */
    private void input_pengeluaran_mutasikas(final View rview){

        LayoutInflater layoutInflater = LayoutInflater.from(rview.getContext());
        View promptView;
        if (ClientToServer.jenistransaksi.equals("data_pengeluaran")) {
            promptView = layoutInflater.inflate(R.layout.data_pengeluaran_input, null);
        }else{ //DATA_MUTASI_KAS
            promptView = layoutInflater.inflate(R.layout.data_mutasi_kas_input, null);
        }
        
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(rview.getContext());
        alertDialogBuilder.setView(promptView);

        final EditText tanggal,keterangan,jumlah;
        final Spinner kode_kas,jenisbiaya,debet,kredit;

        // android.text.format.Time counts months from 0, so January is 0. year, month and day are
        // passed as they are to the date listener.
        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();
        final int year = today.year;
        final int month = today.month;
        final int day = today.monthDay;

        // kas list for the spinners
        dialogsatuan(0);
        if (ClientToServer.jenistransaksi.equals("data_pengeluaran")) {
            jenisbiaya = (Spinner) promptView.findViewById(R.id.data_pengeluaran_input_jenis_biaya);
            debet = null;
            kredit = null;
            tanggal = (EditText) promptView.findViewById(R.id.data_pengeluaran_input_tanggal);
            keterangan = (EditText) promptView.findViewById(R.id.data_pengeluaran_input_keterangan);
            kode_kas = (Spinner) promptView.findViewById(R.id.data_pengeluaran_input_kode_kas);
            jumlah = (EditText) promptView.findViewById(R.id.data_pengeluaran_input_jumlah);
            // Pre-fills today as a four-digit year, two-digit month and two-digit day joined by
            // '-'.
            tanggal.setText(today.format("%Y-%m-%d"));
            
            // The spinner gets the kas list only when msg_kd_kas is "sukses"; otherwise it stays
            // empty.
            if (msg_kd_kas.equals("sukses")){
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, kode_kas_array);
                kode_kas.setAdapter(spinnerArrayAdapter);
            }
        }else{ //DATA_MUTASI_KAS
            jenisbiaya = null;
            tanggal = (EditText) promptView.findViewById(R.id.data_mutasi_kas_input_tanggal);
            debet = (Spinner) promptView.findViewById(R.id.data_mutasi_kas_input_debet);
            kredit = (Spinner) promptView.findViewById(R.id.data_mutasi_kas_input_kredit);
            keterangan = (EditText) promptView.findViewById(R.id.data_mutasi_kas_input_keterangan);
            kode_kas = null;
            jumlah = (EditText) promptView.findViewById(R.id.data_mutasi_kas_input_jumlah);
            tanggal.setText(today.format("%Y-%m-%d"));
            
            if (msg_kd_kas.equals("sukses")){
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, kode_kas_array);
                // Debet and kredit share one adapter over the same kas list, so both offer the
                // same codes.
                debet.setAdapter(spinnerArrayAdapter);
                kredit.setAdapter(spinnerArrayAdapter);
            }
        }

        // Focusing the date field hands it and today's year, month and day to
        // DataGridFragmentClosure8.
        tanggal.setOnFocusChangeListener(new DataGridFragmentClosure8(this, tanggal, year, month, day));
    //=== OK dan CANCELED

        alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DataGridFragmentClosure10(this, jumlah, kode_kas, jenisbiaya, tanggal, keterangan, kredit, debet)
        ).setNegativeButton("Cancel", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int id){ dialog.cancel(); } });

        // create an alert dialog
        AlertDialog alertD = alertDialogBuilder.create();

        // show it
        alertD.show();
    }

    /**
     * OK-only alert used for every error and access message in this class. The judul parameter
     * here hides the judul field.
     */
    public void keluarkanpesan(String judul, String pesan){
        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
        builder2.setTitle(judul);
        builder2.setMessage(pesan)
        .setPositiveButton("OK", null).show();
    }

    /**
     * Reused by isinomorresi, which calls setToNow before reading it.
     */
    public Time today = new Time(Time.getCurrentTimezone());

    /**
     * Sends "select kode from kas" through ClientToServer.data_sql and goes on only on the reply
     * SQL_SUKSES_TERKIRIM. It then closes the connection, clears kode_kas_array, fetches kas.svid
     * from url_download/operator, and parses kas.json as an array of objects with a "kode" field.
     * posisi 1 also shows the single-choice kas picker; any other value stops once the list is
     * filled.
     */
    public void dialogsatuan(final int posisi){

        KoneksiTcp baru = new KoneksiTcp();
        if (baru.connected) {
            if (baru.verified) {
                String field = "kode";
                String nama_tabel = "kas";
                ClientToServer.data_sql(nama_tabel,"select " + field + " from " + nama_tabel);
                String xx = baru.sendMessage(ClientToServer.perintah_p2p,"SQL_SUKSES_TERKIRIM");
                if(xx.equals("SQL_SUKSES_TERKIRIM")){
                    baru.close();
                    kode_kas_array.clear();
                    try {
                        // The old kas.json is deleted first so a stale copy cannot be read. If no
                        // new file appears, readTxt returns "FILE NOT FOUND", which JSONArray
                        // rejects, so msg_kd_kas becomes "Invalid response".
                        new File(Environment.getExternalStorageDirectory(), nama_tabel + ".json").delete();
                        new downloadExtractFile(ClientToServer.url_download + "/" + SetKoneksiActivity.operator + "/" + nama_tabel + ".svid");
                        isi = readTxt(nama_tabel+".json");
                        JSONArray aJson = new JSONArray(isi);
                        for (int i = 0; i < (aJson.length()); i++) {
                            msg_kd_kas = "sukses";
                            JSONObject json = aJson.getJSONObject(i);

                            kode_kas_array.add(json.getString(field));
                        }
                    }
                    catch (JSONException e) {
                        msg_kd_kas = "Invalid response";
                    }

                    listItems = kode_kas_array;
                    // dialogsatuan(0) only fills the kas list (input pengeluaran / mutasi kas)
                    if (posisi != 1) return;
                    // Cleared so that pressing OK without tapping a code means every kas. Tapping
                    // a code stores it here.
                    ClientToServer.kas_terpilih = "";
                    final CharSequence[] items = listItems.toArray(new CharSequence[listItems.size()]);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Pilih Kas");
                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            ClientToServer.kas_terpilih = listItems.get(item);
                        }
                    });

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // With no code chosen, the user must confirm ALL KAS before the
                                // load starts. No also closes the picker.
                                if (ClientToServer.kas_terpilih.equals("")){
                                        AlertDialog.Builder alertbox = new AlertDialog.Builder(getActivity());
                                        alertbox.setTitle("Konfirmasi");
                                        alertbox.setMessage("Apakah anda yakin memilih ALL KAS");
                                        alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                methodThatStartsTheAsyncTask();
                                            }
                                        });

                                        alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                dialog.cancel();
                                            }
                                        });
                                        alertbox.show();
                                }else{
                                    methodThatStartsTheAsyncTask();
                                }
                            }
                        }).setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                    satuanDialog = builder.create();
                    satuanDialog.show();

                }else{
                    // An unexpected reply is shown as both the title and the message.
                    keluarkanpesan(xx,xx);
                    baru.close();
                }
            } else{
                keluarkanpesan("Otorisasi gagal...","Otorisasi gagal...");
                baru.close();
            }
        } else{
            keluarkanpesan("Tidak ada respon dari server...","Tidak ada respon dari server...");
            baru.close();
        }
    }

    //  ========================READ JSON DARI EXTERNAL STORAGE
    public static String readTxt(String filenya) {
        // Builds a path under the external storage root and canonicalises it, which resolves links
        // and dot segments. It then reads the file line by line; readLine strips line breaks, so
        // the lines are joined without them. Errors come back as the strings "FILE NOT FOUND" or
        // "ERROR" rather than exceptions, so callers receive them as content.
        StringBuilder temp = new StringBuilder();
        PATH = Environment.getExternalStorageDirectory().toString();
        File file = new File(PATH + "/" + filenya);

            try {
                outputPath = file.getCanonicalPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        // Splits the canonical path at its last '/': "<root>/kas.json" gives name "kas.json" and
        // outputPath "<root>".
        name = outputPath.substring(outputPath.lastIndexOf("/") + 1);
        outputPath = outputPath.substring(0, outputPath.lastIndexOf("/")); 

        // try-with-resources closes the reader on both the normal and the error path.
        try (BufferedReader in = new BufferedReader(new FileReader(new File(outputPath, name)))) {
            String line;          
            while ((line = in.readLine()) != null) {
                temp.append(line);           
            }
        } catch (FileNotFoundException f) {
            return "FILE NOT FOUND";
        } catch (IOException e) {
            return "ERROR";
        }
        return temp.toString();
    }

    /**
     * Builds the receipt dialog for row entitypos. The header shows the row kode; the address line
     * stays blank if getalamat1 throws, because that exception is swallowed. The date defaults to
     * today and can be changed with the button (Closure14) or on focus (Closure15). OK passes the
     * fields and the row position to DataGridFragmentClosure18. datasource must contain entitypos
     * and rootView must be set.
     */
    private void isinomorresi(final int entitypos){
    
        LayoutInflater layoutInflater = LayoutInflater.from(rootView.getContext());
        View promptView = layoutInflater.inflate(R.layout.nomor_resi_input, null);
        
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(rootView.getContext());
        alertDialogBuilder.setView(promptView);

        final EditText tanggal,kirim_via,no_resi,biaya_kirim;
        final TextView judul1,judul2,judul3,judul4;

        tanggal = (EditText) promptView.findViewById(R.id.nomor_resi_input_tanggal);
        kirim_via = (EditText) promptView.findViewById(R.id.nomor_resi_input_kirim_via);
        no_resi = (EditText) promptView.findViewById(R.id.nomor_resi_input_no_resi);
        biaya_kirim = (EditText) promptView.findViewById(R.id.nomor_resi_input_biaya_kirim);

        judul1 = (TextView) promptView.findViewById(R.id.nomor_resi_input1);
        judul2 = (TextView) promptView.findViewById(R.id.nomor_resi_input2);
        judul3 = (TextView) promptView.findViewById(R.id.nomor_resi_input3);
        judul4 = (TextView) promptView.findViewById(R.id.nomor_resi_input4);

        judul1.setText("Kirim ke "+ datasource.get(entitypos).getKode());
        try{
            judul2.setText(datasource.get(entitypos).getalamat1());
        }catch (Exception ex){}

        Button bsettanggal = (Button) promptView.findViewById(R.id.nomor_resi_input_bset);

        today.setToNow();
        tanggal.setText(today.format("%Y-%m-%d"));
        final int year = today.year;
        final int month = today.month;
        final int day = today.monthDay;

        bsettanggal.setOnClickListener(new DataGridFragmentClosure14(this, tanggal, year, month, day));
        tanggal.setOnFocusChangeListener(new DataGridFragmentClosure15(this, tanggal, year, month, day));
        kirim_via.setOnFocusChangeListener(new DataGridFragmentClosure16(this, kirim_via));

    //=== OK dan CANCELED
        alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DataGridFragmentClosure18(this, biaya_kirim, kirim_via, no_resi, tanggal, entitypos)
        ).setNegativeButton("Cancel", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int id) { dialog.cancel(); } });

        final AlertDialog alertD = alertDialogBuilder.create();
        // getButton returns null until the dialog is shown, so OK can only be disabled after
        // show(); it stays disabled until a receipt number is typed.
        alertD.show();alertD.getButton(alertD.BUTTON_POSITIVE).setEnabled(false);
        // tombol OK hanya aktif bila nomor resi sudah diisi
        no_resi.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Clearing the receipt number again disables OK again.
                if (s.length() == 0) {
                    alertD.getButton(alertD.BUTTON_POSITIVE).setEnabled(false);
                } else {
                    alertD.getButton(alertD.BUTTON_POSITIVE).setEnabled(true);
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }
    //=============== comparetelp
    // ambil karakter sampai ketemu ',' '/' atau spasi
    final String comparetelp(String dNumber){
        boolean lanjut=false;
        String angka_nomortelp="";

        // The loop stops at the first separator: "0812 555" and "0812/0813" both give "0812",
        // input with no separator comes back whole, and empty input gives "".
        for (int i = 0; (lanjut!=true)&&(i<dNumber.length()); i++){
            if (dNumber.charAt(i)==','){
                lanjut = true;
            } else if (dNumber.charAt(i)=='/'){
                lanjut = true;
            } else if (dNumber.charAt(i)==' '){
                lanjut = true;
            } else{
                angka_nomortelp=angka_nomortelp + dNumber.charAt(i);
            }
        }
        // The extracted number is also shown in a long toast before it is returned.
        Toast.makeText(getActivity().getApplicationContext(),angka_nomortelp, Toast.LENGTH_LONG).show();
        return angka_nomortelp;
    }

}
