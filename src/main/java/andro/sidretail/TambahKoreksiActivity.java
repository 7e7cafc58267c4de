/*
 * Screen for one stock-correction transaction: it loads the transaction's items and header from a
 * server and lists the items. A context menu lets the user change an item's quantity or remove it,
 * and a save button posts the whole correction. initView shows a progress dialog and starts
 * TambahKoreksiFetchTask, which answers through onFetchComplete or onFetchFailure. Static fields
 * of SetKoneksiActivity are shared with other screens: the transaction code, operator, password
 * and default stock location. After a save that succeeds, the code and the temp_faktur.txt file
 * are emptied and the screen moves to the sales list.
 */
package andro.sidretail;

import andro.sidretail.modulpenjualan.DataBarangActivity;
import andro.sidretail.modulpenjualan.DataPenjualanActivity;
import andro.sidretail.modulpenjualan.ListPelangganActivity;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class TambahKoreksiActivity extends ListActivity implements TambahKoreksiFetchListener {

    /**
     * Counts initView calls over the activity's life and is reset only in onCreate. onFetchFailure
     * stops retrying once it reaches 5, and it is also shown in the loading message.
     */
    public int retry_x;
    private ProgressDialog dialog;
    public AlertDialog levelDialog;
    /**
     * Item list delivered by the last onFetchComplete; context-menu positions index into it, so it
     * must match what the adapter shows.
     */
    public List<TambahKoreksi> datasourceitemkoreksi;
    public TextView no_faktur,jumlahrecord,llokasi;
    public TextView ltotalselisih;
    public Button btambah,bsimpan,breload;
    public static String mode;
    public readURL rL;
    /**
     * tglsekarang gets today's date on each initView; pilihan holds the payment term chosen in
     * dialogpembayaran.
     */
    public String tglsekarang,pilihan;
    /**
     * Total difference from the header's "jumlah" field, kept as text and posted unchanged on
     * save.
     */
    public String totalselisih="0";


    /**
     * Forwards to the instance save, for code that holds only a reference to the activity.
     */
    static void kirimDataKoreksi(TambahKoreksiActivity activity) {
        activity.kirimDataKoreksi();
    }

    /**
     * Posts the code, location, total, operator and password to simpankoreksi.php. Only a reply
     * equal to "SUKSES" after trimming counts as success.
     */
    final void kirimDataKoreksi() {
        String sss = SetKoneksiActivity.kode_koreksi;
        if (sss.length() > 0) {
            sss = SetKoneksiActivity.kode_koreksi.trim();
        }

        List<NameValuePair> kirimkephp = new ArrayList<NameValuePair>();
        kirimkephp.add(new BasicNameValuePair("kode",sss));
        kirimkephp.add(new BasicNameValuePair("lokasi",llokasi.getText().toString()));
        kirimkephp.add(new BasicNameValuePair("totalselisih",totalselisih));
        kirimkephp.add(new BasicNameValuePair("operator",SetKoneksiActivity.operator));
        kirimkephp.add(new BasicNameValuePair("password",SetKoneksiActivity.password));

        String hasilkeluaran;
        String request="simpankoreksi.php";
        try {
            hasilkeluaran = ClientToServer.eksekusiHttpPost(request, kirimkephp);
            if (hasilkeluaran.trim().equals("SUKSES") ) {
                Toast.makeText(getApplicationContext(), hasilkeluaran, Toast.LENGTH_SHORT).show();
                try {
                    // Opening with MODE_PRIVATE truncates the file, so writing "" empties the
                    // stored invoice. Clearing kode_koreksi as well keeps the saved transaction
                    // from being reloaded. An IOException here skips both steps and the navigation
                    // without any message.
                    OutputStreamWriter out = new OutputStreamWriter(openFileOutput("temp_faktur.txt", MODE_PRIVATE));
                    out.write("");
                    out.close();
                    SetKoneksiActivity.kode_koreksi = "";
                    formlistpesanan();
                } catch (IOException e) {
                }
            } else {
                // Any other reply text is shown verbatim, and the screen stays as it is so the
                // user can retry.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Pesan Error");
                builder.setMessage(hasilkeluaran)
                        .setPositiveButton("OK", null)
                        .show();
            }
        } catch (Exception e) {
            // Failures of the post itself, as opposed to a non-success reply, end up here.
            keluarkanpesan("Pesan Error", e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        retry_x=0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tambah_koreksi);



        breload=(Button)findViewById(R.id.tambah_koreksi_breload);
        btambah=(Button)findViewById(R.id.tambah_koreksi_btambah);
        bsimpan=(Button)findViewById(R.id.tambah_koreksi_bsimpan);
        no_faktur=(TextView)findViewById(R.id.tambah_koreksi_no_faktur);
        llokasi=(TextView)findViewById(R.id.tambah_koreksi_lokasi);
        ltotalselisih=(TextView)findViewById(R.id.tambah_koreksi_total_selisih);

        // First load; the buttons keep their layout state until a fetch callback sets their
        // visibility.
        initView();

        btambah.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                formviewdatabarang();
            }
        });

        bsimpan.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                    kirimDataKoreksi();
            }
        });

        // Reload refetches with the same transaction code. retry_x is not reset, so any earlier
        // attempts reduce the automatic retries left.
        breload.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                mode="tambahitem";
                initView();
            }
        });

        Button bkeluar=(Button)findViewById(R.id.tambah_koreksi_bkeluar);
        bkeluar.setOnClickListener(new TambahKoreksiActivityClosure4(this));
    }

    /**
     * Builds two URLs and hands them to the fetch task. The item URL is relative, with the code
     * and operator URL-encoded; the header URL carries the server prefix and the raw code.
     */
    private void initView() {
        String sss =SetKoneksiActivity.kode_koreksi;
        if(sss.length()>0) sss = SetKoneksiActivity.kode_koreksi.trim();

        String pesan="Loading transaksi koreksi...";
        retry_x++;
        // For example, on the third call retry_x becomes 3 and the message reads "Loading
        // transaksi koreksi...[3]".
        if(retry_x>1) pesan=pesan+"[" + retry_x + "]";

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        tglsekarang = formattedDate;

        // Kept in a field so that either fetch callback can dismiss it.
        dialog = ProgressDialog.show(this, "", pesan);

        String url = "itemtransaksikoreksi.php?kode="+ URLEncoder.encode(sss)+"&operator="+ URLEncoder.encode(SetKoneksiActivity.operator);
        String url2 = ClientToServer.urlserver + "headertransaksikoreksi.php?kode="+ SetKoneksiActivity.kode_koreksi;

        TambahKoreksiFetchTask fetchTask = new TambahKoreksiFetchTask(this);
        fetchTask.execute(url,url2);
    }

    /**
     * Dismisses the progress dialog and loads the header. It then binds the items to the list,
     * enables the context menu, and shows the list with the add and save buttons while hiding
     * reload.
     */
    @Override
    public void onFetchComplete(List<TambahKoreksi> data, int jumlah_record) {
        if (dialog != null) dialog.dismiss();

        // The header is read here through readURL, separately from the fetch task.
        tampilkan_header_transaksi();

        // Stored before the menu is registered, because the delete and edit handlers look items up
        // by position in this list.
        datasourceitemkoreksi=data;
        TambahKoreksiAdapter objAdapter = new TambahKoreksiAdapter(TambahKoreksiActivity.this, data);
        setListAdapter(objAdapter);

        ListView lv = getListView();
        lv.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            }
        });

        // A long press on a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(getListView());

        getListView().setVisibility(View.VISIBLE);
        breload.setVisibility(View.INVISIBLE);
        btambah.setVisibility(View.VISIBLE);
        bsimpan.setVisibility(View.VISIBLE);
        return;
    }

    /**
     * The marker "PERINTAH_BLM_ADA_DATA" means no transaction exists yet. The user may then add
     * items but not save, and the location falls back to the default from SetKoneksiActivity. Any
     * other message hides add and save, shows reload, and retries automatically.
     */
    @Override
    public void onFetchFailure(String msg) {
        getListView().setVisibility(View.INVISIBLE);

        if (dialog != null) dialog.dismiss();

        if(msg.equals("PERINTAH_BLM_ADA_DATA")){
            breload.setVisibility(View.INVISIBLE);
            btambah.setVisibility(View.VISIBLE);
            bsimpan.setVisibility(View.INVISIBLE);

            SetKoneksiActivity.kode_koreksi = "";
            llokasi.setText(SetKoneksiActivity.posisi_lokasi_stok_koreksi);
        }
        else{
            breload.setVisibility(View.VISIBLE);
            btambah.setVisibility(View.INVISIBLE);
            bsimpan.setVisibility(View.INVISIBLE);

            // initView increments retry_x, so one failing chain makes at most five attempts in
            // total. The fifth failure shows the message instead of retrying.
            if (retry_x < 5) initView();
            else Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }

        return;
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("Pilih Option");

        MenuInflater inflater = getMenuInflater();
        // Reuses the sales screen's menu resource; only its remove and edit item IDs are handled
        // below.
        inflater.inflate(R.menu.tambah_penjualan_menu, menu);
        super.onCreateContextMenu(menu, v, menuInfo);
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Menus that do not come from an adapter view are left to other handlers by returning
        // false; all other cases return true.
        if (!AdapterContextMenuInfo.class.isInstance(item.getMenuInfo()))
            return false;

        final AdapterContextMenuInfo cmi = (AdapterContextMenuInfo) item.getMenuInfo();

        if (item.getItemId() == R.id.tambah_penjualan_menu_remove) {

            AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
            alertbox.setTitle("Konfirmasi");
            // cmi.position indexes datasourceitemkoreksi, which onFetchComplete keeps in step with
            // the adapter.
            alertbox.setMessage("Apakah anda yakin menghapus item barang "+datasourceitemkoreksi.get(cmi.position).getNamaBarang());
            alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    String request="";
                    try{
                        List<NameValuePair> kirimkephp = new ArrayList<NameValuePair>();
                        // An item row is identified by the transaction code plus the item code.
                        kirimkephp.add(new BasicNameValuePair("kode",datasourceitemkoreksi.get(cmi.position).getKode()));
                        kirimkephp.add(new BasicNameValuePair("kodebarang",datasourceitemkoreksi.get(cmi.position).getKodeBarang()));

                        request="hapustransaksikoreksi.php";
                        // The server's reply is not checked; only an exception leads to the error
                        // toast.
                        ClientToServer.eksekusiHttpPost(request,kirimkephp);
                    }
                    catch(Exception e){
                        Toast.makeText(getApplicationContext(),"Menghapus transaksi koreksi Error",Toast.LENGTH_SHORT).show();
                    }
                    // Reloads whether or not the post worked, which also increments retry_x.
                    initView();
                }
            });

            alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {}
            });

            alertbox.show();
        } else if (item.getItemId() == R.id.tambah_penjualan_menu_edit) {
            AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
            alertbox.setTitle("Masukkan Jumlah");

            final EditText input = new EditText(this);
            alertbox.setView(input);
            // getInstance() with no arguments accepts only the digits 0–9, so the quantity cannot
            // carry a sign or a decimal point.
            input.setKeyListener(DigitsKeyListener.getInstance());

            alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    String request = "";
                    try {
                        List<NameValuePair> kirimkephp = new ArrayList<NameValuePair>();
                        kirimkephp.add(new BasicNameValuePair("kode", datasourceitemkoreksi.get(cmi.position).getKode()));
                        kirimkephp.add(new BasicNameValuePair("kodebarang", datasourceitemkoreksi.get(cmi.position).getKodeBarang()));
                        // The text is sent as typed, so an empty field goes to the server as an
                        // empty quantity.
                        kirimkephp.add(new BasicNameValuePair("jumlah", input.getText().toString()));

                        request = "updatetransaksikoreksi.php";
                        ClientToServer.eksekusiHttpPost(request, kirimkephp);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Update transaksi koreksi Error", Toast.LENGTH_SHORT).show();
                    }
                    initView();
                }
            });

            alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                }
            });

            alertbox.show();

        }

        return true;
    }

    /**
     * Reads the header JSON array and uses only its first object. It fills the invoice line from
     * "kode" and "tanggal", the location from "lokasistok" and the total from "jumlah". Any
     * failure in reading, parsing, an empty array, or a missing kode or tanggal shows an error
     * dialog and leaves the invoice line unchanged.
     */
    public void tampilkan_header_transaksi() {
        Log.i("no faktur", SetKoneksiActivity.kode_koreksi);
        try {

            rL= new readURL("headertransaksikoreksi.php?kode="+SetKoneksiActivity.kode_koreksi);
            Log.i("no faktur", SetKoneksiActivity.kode_koreksi);
            JSONArray jsonArray;

            jsonArray=new JSONArray(rL.getHTML());

            no_faktur.setText("No. Faktur : "+jsonArray.getJSONObject(0).getString("kode")+", Tanggal : "+jsonArray.getJSONObject(0).getString("tanggal"));

            TableRow row = (TableRow) findViewById(R.id.tambah_koreksi_lokasi_stok);

            try {
                // A header without "lokasistok" falls back to the default location from
                // SetKoneksiActivity.
                llokasi.setText(jsonArray.getJSONObject(0).getString("lokasistok"));
            } catch (Exception e) {
                llokasi.setText(SetKoneksiActivity.posisi_lokasi_stok_koreksi);
            }

            try {
                // Formats with the default locale's grouping; for example, "1500.5" is shown as
                // "1,500.5" in a US locale.
                NumberFormat defForm2=NumberFormat.getInstance();
                // Assigned before parsing, so the catch must reset it to "0"; otherwise an
                // unparsable value would be posted on save.
                totalselisih=jsonArray.getJSONObject(0).getString("jumlah");
                Double j=Double.parseDouble(totalselisih);
                ltotalselisih.setText("TOTAL SELISIH : "+defForm2.format(j));
            } catch (Exception e) {
                totalselisih="0";
                ltotalselisih.setText("TOTAL SELISIH : 0");
            }

        }catch(Exception e) {
            keluarkanpesan("Pesan Error", e.getMessage());
        }
    }

    /**
     * Clears the item search key and sets the return marker in DataBarangActivity's static fields.
     * It then finishes this screen and opens the item list.
     */
    public void formviewdatabarang() {
        DataBarangActivity.keycarinama="";
        DataBarangActivity.form_kembali="tambah_koreksi";

        Intent startNewActivityOpen = new Intent(this, DataBarangActivity.class);
        finish();
        startActivityForResult(startNewActivityOpen, 0);
    }

    /**
     * Used after a save that succeeds; this screen finishes and the sales list opens.
     */
    public void formlistpesanan() {
        Intent startNewActivityOpen = new Intent(this, DataPenjualanActivity.class);
        finish();
        startActivityForResult(startNewActivityOpen, 0);
    }

    /**
     * Sets ListPelangganActivity's static fields with the sales screen's return marker, then hands
     * over to the customer list.
     */
    public void formlistpelanggan() {
        ListPelangganActivity.keycarinama="";
        ListPelangganActivity.form_kembali="tambah_penjualan";

        Intent startNewActivityOpen = new Intent(this, ListPelangganActivity.class);
        finish();
        startActivityForResult(startNewActivityOpen, 0);
    }

    /**
     * Shows a simple dialog with one OK button that only closes it.
     */
    public void keluarkanpesan(String judul, String pesan) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(judul);
        builder.setMessage(pesan)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Offers a single-choice list of payment terms and stores the choice in pilihan as a number of
     * days in text. Picking "Isi Hari" opens a second dialog for a custom day count.
     */
    public void dialogpembayaran() {
        final CharSequence[] items = {"Tunai","1 Minggu","2 Minggu","3 Minggu","4 Minggu","2 Bulan","Isi Hari"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pilih Pembayaran");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // Payment term in days; "999" asks for a custom number of days
                switch (item) {
                    case 0: pilihan="0"; break;
                    case 1: pilihan="7"; break;
                    case 2: pilihan="14"; break;
                    case 3: pilihan="21"; break;
                    case 4: pilihan="28"; break;
                    case 5: pilihan="56"; break;
                    case 6: pilihan="999"; break;
                }
            }
        });

        // Set the action buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The OK click of the second dialog replaces pilihan with the typed digits, which
                // may be empty. Cancelling that dialog leaves pilihan at "999".
                if (pilihan.equals("999")) {

                    final EditText input2 = new EditText(TambahKoreksiActivity.this);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(TambahKoreksiActivity.this);
                    builder2.setTitle("Masukkan Hari Pembayaran");
                    input2.setKeyListener(DigitsKeyListener.getInstance());
                    builder2.setView(input2)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    pilihan=input2.getText().toString();
                                }
                            })
                            .setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    AlertDialog alertDialog2 = builder2.create();
                    alertDialog2.show();
                }
            }
        })
                .setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                });

        // Get the AlertDialog from create()
        levelDialog = builder.create();

        // Reset just before the dialog is shown, so pressing OK without picking anything leaves
        // "-1" rather than an earlier choice.
        pilihan="-1";
        levelDialog.show();

    }
}
