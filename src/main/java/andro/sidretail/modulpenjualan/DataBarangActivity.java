/*
 * Shows a list of goods fetched from a server and lets the user add one as a sales line, with
 * context-menu actions to delete, edit or add an item. initView shows a progress dialog, builds
 * either a download URL (internet mode) or a getData.php query, and starts DataBarangFetchTask
 * with this activity as listener. onFetchComplete then fills the list, or onFetchFailure decides
 * whether to load again. kirimData either opens a price and qty dialog or, when OO_price is
 * "Lanjutkan", saves the line: by SQL inserts over KoneksiTcp in internet mode, or by HTTP POST to
 * tambahpesanan.php otherwise. Static fields here and in SetKoneksiActivity, such as keycarinama
 * and kode, keep the search key and current invoice code across screens.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.ClientToServer;
import andro.sidretail.KoneksiTcp;
import andro.sidretail.R;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.TambahKoreksiActivity;
import andro.sidretail.edit_barangActivity;
import andro.sidretail.inc;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Implements DataBarangFetchListener so the fetch task can report back; list positions from taps
 * and the context menu index into datasourcebarang.
 */
@SuppressLint("NewApi") 
public class DataBarangActivity extends ListActivity implements DataBarangFetchListener {
/**
 * Set in onFetchComplete; the context menu and dialogsatuan read it by position, so they rely on a
 * completed fetch.
 */
public List<DataBarang> datasourcebarang;
/**
 * Static, so it outlives each instance; in this class it is only printed when initView runs.
 */
public static String form_kembali="";
private ProgressDialog dialog;
/**
 * Index picked in the unit dialog; set to -1 each time that dialog is built, so -1 means nothing
 * was chosen.
 */
public Integer pilihan;
/**
 * Read as the hpp value in the internet-mode item insert; toString is called on it there, so it
 * must be non-null by then.
 */
public Double hrgamodalkaliisi;
/**
 * Today's date as yyyy-MM-dd, set at the end of initView and sent as the invoice date by both save
 * paths.
 */
public String tglsekarang;
/**
 * Load attempt counter: initView adds one, reload and search reset it to 0, and onFetchFailure
 * loads again only while it is below 4.
 */
public int retry_x; 
public Button data_barang_breload;
public Button data_barang_bkembali;
public Button bcari;
/**
 * Shared search key; null is turned into empty, and empty means an unfiltered list.
 */
public static String keycarinama;
public AlertDialog satuanDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_barang);
        initView();
    }

    /**
     * Can run many times (retry, reload, muatData); each call opens a new progress dialog and sets
     * the button listeners again.
     */
    final void initView(){
    	System.out.println("list_pesanan : "+form_kembali);	
    	String pesan="Loading data barang...";
    	// From 0 the first call makes it 1, so no suffix; on the third attempt the text reads
    	// "Loading data barang...[3]".
    	retry_x+=1;
    	if (retry_x>1) {
    		pesan+="[" + retry_x + "]";
    	}   	
        dialog =  ProgressDialog.show(this,"",pesan);  
        
        // Normalised so URLEncoder and the empty-key test in onFetchComplete get a non-null value.
        if (keycarinama==null) {
        	keycarinama="";
        }
        String url="";
        // Internet mode downloads a per-operator barang.svid and sends no search key; local mode
        // passes name, operator and password URL-encoded, plus the stock flag as is.
        if (SetKoneksiActivity.konekvia.equals("internet")) {        	
        	url=ClientToServer.url_download+"/"+SetKoneksiActivity.operator+"/barang.svid";
        }
        else
        {
        	url=ClientToServer.urlserver + "getData.php?nama=" + URLEncoder.encode(keycarinama) + "&operator="+URLEncoder.encode(SetKoneksiActivity.operator) +"&password="+URLEncoder.encode(SetKoneksiActivity.password) + "&tampil_stok=" + SetKoneksiActivity.form_view_barang_tampil_stok ;
        }

        // The task gets the search key and application context; its result arrives later through
        // onFetchComplete or onFetchFailure.
        DataBarangFetchTask task = new DataBarangFetchTask(DataBarangActivity.this,keycarinama,getApplicationContext());
        task.execute(url); 
      bcari=(Button) findViewById(R.id.data_barang_bcari);
      bcari.setOnClickListener(new View.OnClickListener() { 
		  	@Override public void onClick(View v) {
		  		carimenu();
		  	}
		  });
      data_barang_bkembali=(Button) findViewById(R.id.data_barang_bkembali);
      data_barang_bkembali.setOnClickListener(new DataBarangActivityClosure2(this));
      
      
      data_barang_breload=(Button) findViewById(R.id.data_barang_breload);
      data_barang_breload.setOnClickListener(new View.OnClickListener() {
		  @SuppressWarnings("deprecation")
		@Override public void onClick(View v) {		
			  // Reload starts over: a fresh counter and an empty key, so the whole list is fetched
			  // again.
			  retry_x=0;
			  keycarinama="";
			  initView();
		  }
	  });
      
      // Today's date formatted with the device's default calendar and time zone.
      Calendar c = Calendar.getInstance();
	  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
      String formattedDate = df.format(c.getTime());        
      tglsekarang = formattedDate;
    }

    /**
     * Keeps the list, binds the adapter, tap handler and context menu, then titles the screen by
     * whether a search key was used.
     */
    @Override
    public void onFetchComplete(List<DataBarang> data,int jumlah_record) {
        // Fetch was successful, lets dismiss the dialog and show the data in the list view
        if(dialog != null){
            dialog.dismiss();
        }
        datasourcebarang=data;
        DataBarangAdapter adapter = new DataBarangAdapter(DataBarangActivity.this, data);
        setListAdapter(adapter);
        getListView().setOnItemClickListener(new DataBarangActivityClosure4(this, data));   
        registerForContextMenu(getListView());
        
        TextView judul=(TextView) findViewById(R.id.data_barang_judul);
        // With an empty key, 50 rows shows "Hanya menampilkan  50 record barang, tekan [CARI]";
        // key "susu" with 12 rows shows "Ditemukan 12 barang "susu"".
        if ("".equals(keycarinama)) 
        	judul.setText("Hanya menampilkan "+" "+jumlah_record + " "+ "record barang, tekan [CARI]" );
       	else 
       		judul.setText("Ditemukan " + String.valueOf(jumlah_record) + " barang \"" + keycarinama + "\"");
        
        
    	// Data arrived, so the list is shown and the reload button hidden.
    	getListView().setVisibility(View.VISIBLE);
    	data_barang_breload.setVisibility(View.INVISIBLE);
    }

    /**
     * Three known messages end loading at once: "no data" keeps search visible, and the two
     * offline messages hide both search and reload. Any other message may trigger another load.
     */
    @Override
    public void onFetchFailure(String msg,boolean ulangi) {
        // Fetch failed, lets dismiss the dialog and show the error in toast
        if(dialog != null){
            dialog.dismiss();
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        getListView().setVisibility(View.INVISIBLE);
        // Compared as exact strings, so these branches match only the task's own message text.
        if (msg.equals("Tidak ada data")) {	    	
        	data_barang_breload.setVisibility(View.INVISIBLE);
        	bcari.setVisibility(View.VISIBLE);
        }else if (msg.equals("Server di toko offline, data tidak bisa diakses")) {	    	
        	data_barang_breload.setVisibility(View.INVISIBLE);
        	bcari.setVisibility(View.INVISIBLE);
        }else if (msg.equals("Server hosting offline, hubungi administrator admin@retailapp.example")) {	    	
        	data_barang_breload.setVisibility(View.INVISIBLE);
        	bcari.setVisibility(View.INVISIBLE);
        }
        else {
        // ulangi false sets the counter past the limit, so no further load is started.
        if (ulangi==false) {
        	retry_x=5;
        }
        // From a fresh 0, failures on attempts 1 to 3 each call initView again; the fourth failure
        // stops and shows the message a second time.
        if (retry_x<4) {        	
        	initView();
        }else {
        	Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
        // After any unrecognised failure the user can start over by hand.
        data_barang_breload.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
        // Header and entries come from R.menu.data_barang_menu; the selection is handled in
        // onContextItemSelected.
        menu.setHeaderTitle("Pilih Option");

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.data_barang_menu, menu);
        super.onCreateContextMenu(menu, v, menuInfo);
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
         // Only menus opened on a list row carry AdapterContextMenuInfo; cmi.position is that
         // row's index in datasourcebarang.
         if (AdapterView.AdapterContextMenuInfo.class.isInstance(item.getMenuInfo())) {
             AdapterView.AdapterContextMenuInfo cmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
             // Delete asks for confirmation first; the Yes handler gets the menu info to find the
             // row.
             if (item.getItemId() == R.id.data_barang_menu_hapus) {
            	 AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			        alertbox.setTitle("Konfirmasi");
			        alertbox.setMessage("Apakah anda yakin menghapus " + datasourcebarang.get(cmi.position).getNama());
			        alertbox.setPositiveButton("Yes", new DataBarangActivityClosure5(this, cmi));
			        alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface arg0, int arg1) {
			        				}
			        });
			        alertbox.show(); 
            	  
             }else if (item.getItemId() == R.id.data_barang_menu_edit) {
              	tampilkanform_edit_barang(datasourcebarang.get(cmi.position).getKode());
              }
             else if (item.getItemId() == R.id.data_barang_menu_tambah) {
              	// "__baru__" is the marker passed in place of an item code when adding a new item.
              	tampilkanform_edit_barang("__baru__");
              }
             // Returns true for any row menu item, including an id not matched above.
             return true;
        }

        return false;
    }

    /**
     * Passes the code through the static edit_barangActivity.kd_barang, then closes this list. The
     * new screen cannot start before this method returns, so the value is in place before it can
     * be read.
     */
    public void tampilkanform_edit_barang(String sss) {    	
    	Intent startNewActivityOpen = new Intent(DataBarangActivity.this, edit_barangActivity.class);
        startActivity(startNewActivityOpen);
        edit_barangActivity.kd_barang=sss;
        finish();
    }

    // escapes single quotes for values embedded in SQL text
    private static String sqlText(String s) {
        // Example: O'Neil becomes O''Neil; null is returned as null.
        return s == null ? null : s.replace("'", "''");
    }

    /**
     * OO_price picks the mode: any value but "Lanjutkan" opens the qty and price dialog, and
     * "Lanjutkan" saves. In internet mode the save may call this method again with "Lanjutkan" and
     * fakturbaru true once it has a new or reset invoice code.
     */
    @SuppressLint("SimpleDateFormat") final void kirimData(String kdbarang,String nmbarang,String satbarang,Double isibarang,Double hgbarang,Double qtybarang,String OO_price,Double hrgamodal,Double stokbarang,boolean fakturbaru,final int posisi_urut) {
		if (OO_price.equals("Lanjutkan")==false) {
			// Dot grouping and comma decimals: 12500.5 shows as "12.500,5" and 3.0 as "3".
			DecimalFormatSymbols symbols=new DecimalFormatSymbols();
			symbols.setGroupingSeparator('.');
			symbols.setDecimalSeparator(',');
			DecimalFormat formatter=new DecimalFormat("###,###.##",symbols);
		 
			LayoutInflater factory = LayoutInflater.from(this);
		 
			final View textEntryView = factory.inflate(R.layout.dialog_input_harga, null);
		    
			((EditText)textEntryView.findViewById(R.id.dialog_input_harga_qty)).setText(formatter.format(Double.parseDouble(qtybarang.toString())),TextView.BufferType.EDITABLE);
			((EditText)textEntryView.findViewById(R.id.dialog_input_harga_harga)).setText(formatter.format(Double.parseDouble(hgbarang.toString())),TextView.BufferType.EDITABLE);
			// The price is editable only when OO_price is exactly "True".
			if (OO_price.equals("True")) {
				((EditText)textEntryView.findViewById(R.id.dialog_input_harga_harga)).setEnabled(true);
			}
			else
			{
				((EditText)textEntryView.findViewById(R.id.dialog_input_harga_harga)).setEnabled(false);
			}
			
			final String kdbarang_=kdbarang;
			final String nmbarang_=nmbarang;
			final String satbarang_=satbarang;
			final Double isibarang_=isibarang;
			final Double hrgamodal_=hrgamodal;
			final Double stokbarang_=stokbarang;
			  AlertDialog.Builder alert = new AlertDialog.Builder(this);
			  // The OK handler gets both edit fields and the original values it needs to continue
			  // the save.
			  alert.setTitle("Masukkan Harga dan Qty").setView(textEntryView).setPositiveButton("OK", 
		        new DataBarangActivityClosure8(this,hrgamodal_,isibarang_,(EditText) textEntryView.findViewById(R.id.dialog_input_harga_harga),stokbarang_,(EditText) textEntryView.findViewById(R.id.dialog_input_harga_qty),kdbarang_,nmbarang_,satbarang_,posisi_urut)
		    ).setNegativeButton("Batal", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int whichButton) {
		                      
		            }});
			 alert.show();
		}
		else
		{	
			String sss="";
			
			// Internet mode: talks to the server over KoneksiTcp using "#"-separated commands that
			// carry SQL text.
			if (SetKoneksiActivity.konekvia.equals("internet")) {
				sss=SetKoneksiActivity.kode;

				// kode must be non-null here, since length() is called on it.
				if (sss.length()>0) {
					sss = SetKoneksiActivity.kode.trim();
				}
				String satuankecil="";
				// An isi of exactly 1 is stored as KECIL, any other as BESAR; for example isi 12
				// gives BESAR.
				if (isibarang.doubleValue()==1) {
					satuankecil="KECIL";
				}
				else
				{
					satuankecil="BESAR";
				}
				String hasil="";
				KoneksiTcp baru = new KoneksiTcp();
				// Both connected and verified are required; otherwise an "Otorisasi Gagal" alert
				// is shown.
				if (baru.connected) {
					if (baru.verified) {
						// When editing an existing invoice, asks whether its number exists;
						// BELUM_ADA clears the code, switches the mode to "__baru__" and runs
						// again, which then requests a new number.
						if (sss.equals("")==false && TambahPenjualanActivity.mode.equals("__edit__") ) {
		    	    		hasil=baru.sendMessage("sql_select_out#"+SetKoneksiActivity.operator+"#d#"+SetKoneksiActivity.usertujuan+"#k#headertransaksi#t#0#l#50#s#json#f#SELECT CEK_NOMOR_FAKTUR#" + sss,"SELECT_SQL_CUSTOM_OK");
		   	    			if (hasil.replace("SELECT_SQL_CUSTOM_OK#","").trim().equals("BELUM_ADA")){
		   	    				System.out.println("Membuat nomor faktur baru");
		   	    				SetKoneksiActivity.kode = "";
		   	    				TambahPenjualanActivity.mode="__baru__";
		   	    				baru.close();
		   	    				kirimData(kdbarang,nmbarang,satbarang,isibarang,hgbarang,qtybarang,"Lanjutkan",hrgamodal,stokbarang,true,posisi_urut);
		   	    				return;
		   	    			}
						}
						// No invoice code yet: asks for a new one, stores it in
						// SetKoneksiActivity.kode and runs again, so the second pass has a code
						// and inserts the header. Any reply without the OK prefix is shown as an
						// error.
						if (sss.equals("")) {
		    	    		hasil=baru.sendMessage("sql_select_out#"+SetKoneksiActivity.operator+"#d#"+SetKoneksiActivity.usertujuan+"#k#headertransaksi#t#0#l#50#s#json#f#SELECT KODE PENJUALAN BARU","SELECT_SQL_CUSTOM_OK");
		   	    			if (hasil.indexOf("SELECT_SQL_CUSTOM_OK#")>=0) {
		   	    				SetKoneksiActivity.kode=hasil.replace("SELECT_SQL_CUSTOM_OK#","").trim();
		   	    				baru.close();
		   	    				kirimData(kdbarang,nmbarang,satbarang,isibarang,hgbarang,qtybarang,"Lanjutkan",hrgamodal,stokbarang,true,posisi_urut);
		   	    				return;
		   	    			}else {
		   	    				keluarkanpesan("Gagal membuat faktur", "Gagal membuat faktur baru, error : "+ hasil);
		   	    				baru.close();
		   	    				return;
		   	    			}
						}
						
						inc apainc = new inc();							
						apainc.tanggal_sekarang();
						// A header row is inserted only for a new invoice; otherwise the result is
						// set as if it had succeeded, so only the item row is added.
						if (fakturbaru==true) {
		    	    		hasil=baru.sendMessage("sql_select_out#"+SetKoneksiActivity.operator+"#d#"+SetKoneksiActivity.usertujuan+"#k##t##l##s#XML#f#insert into penjualan (kode,tanggal,keterangan,operator,jenis,jt,spg) values ('"+sqlText(sss)+"','"+tglsekarang+"','ANDROID','"+sqlText(SetKoneksiActivity.operator)+"','PENJUALAN TOKO',-100,'"+sqlText(SetKoneksiActivity.imei_hp)+"')","INSERT_OK");
		    	    	}
						else
						{
							hasil="INSERT_OK";
						}
				    	if (hasil.equals("INSERT_OK")) {
				    		// subtotal is qty times price, e.g. 3 × 2500 = 7500.0; nourut is
				    		// posisi_urut+1, so row 0 is stored as '1'; text values go through
				    		// sqlText.
				    		hasil=baru.sendMessage("sql_select_out#"+SetKoneksiActivity.operator+"#d#"+SetKoneksiActivity.usertujuan+"#k##t##l##s#XML#f#insert into itempenjualan (kode,kode_barang,nama_barang,qty,satuan,harga,hpp,subtotal,nourut,satuanbeli,isi,posting) values ('"+sqlText(sss)+"','"+sqlText(kdbarang)+"','"+sqlText(nmbarang)+"',"+qtybarang.toString()+",'"+sqlText(satbarang.toString())+"',"+hgbarang.toString()+","+hrgamodalkaliisi.toString()+","+(qtybarang*hgbarang)+",'"+String.valueOf(posisi_urut+1) + "','"+satuankecil+ "','" + isibarang + "','0')","INSERT_OK");
					    	if (hasil.equals("INSERT_OK")) {
					    		try {
									// The invoice code is kept in the private file
									// temp_faktur.txt; a write failure is ignored and the sales
									// form still opens.
									OutputStreamWriter out = new OutputStreamWriter(openFileOutput("temp_faktur.txt", MODE_PRIVATE));
									out.write(SetKoneksiActivity.kode);
									out.close();
								} catch (IOException e) {
						    		
								}    		
						    	
					    		formtambahpenjualan();
						    }else {
						    	keluarkanpesan("Gagal input item barang : ", hasil);
						    }
				    	}
				    	else
				    	{
				    		keluarkanpesan("Result", hasil);
				    	}
					}
					else
					{keluarkanpesan("Otorisasi Gagal","");}
				}
				else
				{keluarkanpesan("Otorisasi Gagal", hasil);}
				// Closes the connection on every path that reaches here; the early returns above
				// close it themselves.
				baru.close();
			}
			else
			{
				// Local mode: the item fields and credentials are sent as a form POST to
				// tambahpesanan.php.
				ArrayList<NameValuePair> kirimkephp = new ArrayList<NameValuePair>();        		
				kirimkephp.add(new BasicNameValuePair("operator", SetKoneksiActivity.operator));
				kirimkephp.add(new BasicNameValuePair("kodebarang", kdbarang));
				kirimkephp.add(new BasicNameValuePair("namabarang", nmbarang));
				kirimkephp.add(new BasicNameValuePair("satuan", satbarang));
				kirimkephp.add(new BasicNameValuePair("isi", isibarang.toString()));
				kirimkephp.add(new BasicNameValuePair("qtybarang", qtybarang.toString().trim()));
				kirimkephp.add(new BasicNameValuePair("hargabarang", hgbarang.toString().trim()));
				kirimkephp.add(new BasicNameValuePair("hpp", hrgamodal.toString().trim()));
				kirimkephp.add(new BasicNameValuePair("tanggal", tglsekarang));
				kirimkephp.add(new BasicNameValuePair("operator", SetKoneksiActivity.operator));
				kirimkephp.add(new BasicNameValuePair("password", SetKoneksiActivity.password));
				kirimkephp.add(new BasicNameValuePair("imei_hp", SetKoneksiActivity.imei_hp));
				
				// The current invoice code goes in the query string; it is empty for the first
				// item of a new invoice.
				sss=SetKoneksiActivity.kode;

				if (sss.length()>0) {
					sss = SetKoneksiActivity.kode.trim();
				}
				try {
					String respon=ClientToServer.eksekusiHttpPost("tambahpesanan.php?kode="+sss,kirimkephp);        								
					// A reply shorter than 15 characters and not "GAGAL" is taken as the invoice
					// code and saved to the file and SetKoneksiActivity.kode; longer replies are
					// shown as error text.
					if (respon.length()<15&&respon.trim().equals("GAGAL")==false) {
	    				Toast.makeText(getApplicationContext(), "Penyimpanan data sukses", Toast.LENGTH_SHORT).show();
	    				try {
							OutputStreamWriter out = new OutputStreamWriter(openFileOutput("temp_faktur.txt", MODE_PRIVATE));
							out.write(respon);
							out.close();
							
							SetKoneksiActivity.kode=respon;
						} catch (IOException e) {
				    		
						}    		
					    formtambahpenjualan();
					}
					else
					{
						keluarkanpesan("Error", respon);
					}
	    			} catch (Exception e) 
	    			{
	    					// Any failure of the request or its handling ends in an alert with the
	    					// exception message.
	    					e.printStackTrace();
	    					keluarkanpesan("Error", e.getMessage());
	    			}	
			}
			
		}
			
    }
    
    /**
     * Asks for a new stock count; the Yes handler gets the entered text plus the item details,
     * previous stock and hpp.
     */
    final void dialogkoreksi(final String kdbarang,final String nmbarang,final String satbarang,String stok_sebelumnya,String hpp) {
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	        alertbox.setTitle("Stok Baru");

	        final EditText input = new EditText(this); 
	        alertbox.setView(input);
	        // The default DigitsKeyListener accepts digits only, with no sign or decimal point.
	        input.setKeyListener(DigitsKeyListener.getInstance());
	        
	        alertbox.setPositiveButton("Yes", new DataBarangActivityClosure9(this,input,kdbarang,nmbarang,satbarang,stok_sebelumnya,hpp));

	        alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {

	        public void onClick(DialogInterface arg0, int arg1) {
	        }
	        });
	        alertbox.show(); 
	}
    
    /**
     * Lists up to three "unit@price" choices and skips empty units; the third is also skipped when
     * it holds the text "null". A list index therefore depends on which units exist: if the first
     * unit is empty, index 0 is the second unit.
     */
    public void dialogsatuan(final int posisi) { 
    	final List<String> listItems=new ArrayList<String>();
		// getSatuan must be non-null, since equals is called on it.
		if (!datasourcebarang.get(posisi).getSatuan().equals("")) {
			NumberFormat defForm2 = NumberFormat.getInstance();
			Double j=Double.parseDouble(datasourcebarang.get(posisi).getHarga().toString());
			// Uses the default locale's NumberFormat, so in an English locale 2500 shows as
			// "2,500".
			String harga=defForm2.format(j);
			listItems.add(datasourcebarang.get(posisi).getSatuan() + "@" + harga);
		}
		if (!datasourcebarang.get(posisi).getSatuan2().equals("")) 
		{
			NumberFormat defForm2 = NumberFormat.getInstance();
			Double j=Double.parseDouble(datasourcebarang.get(posisi).getHarga2().toString());
			String harga=defForm2.format(j);
			listItems.add(datasourcebarang.get(posisi).getSatuan2() + "@" + harga);
		}
		if (!datasourcebarang.get(posisi).getSatuan3().equals("") && !datasourcebarang.get(posisi).getSatuan3().equals("null")) 
		{
			NumberFormat defForm2 = NumberFormat.getInstance();
			Double j=Double.parseDouble(datasourcebarang.get(posisi).getHarga3().toString());
			String harga=defForm2.format(j);
			listItems.add(datasourcebarang.get(posisi).getSatuan3() + "@" + harga);			
		}
		
    	CharSequence[] items = listItems.toArray(new CharSequence[listItems.size()]);

    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Pilih Satuan");
    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    	    @Override
    	    public void onClick(DialogInterface dialog, int item) {
    	        pilihan=item;
    	    }
    	});

     	// The OK handler gets the row position and reads pilihan for the chosen unit.
     	builder.setPositiveButton("OK", new DataBarangActivityClosure13(this, posisi)
    	).setNegativeButton("Batal", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int whichButton) {}});
    	satuanDialog = builder.create();
    	// Reset before showing, so pressing OK without a choice leaves -1.
    	pilihan=-1;    	
	   	satuanDialog.show(); 
	}
    
    // qty/price dialog for one unit of an item (the item tap and the unit choice open it)
    final void dialog(String kdbarang,String nmbarang,String satbarang,Double isibarang,Double hgbarang,double qtybarang,String OO_price,Double hrgamodal,Double stokbarang,boolean fakturbaru,int posisi_urut) {
    	// Passes the primitive qty to kirimData, which boxes it as a Double.
    	kirimData(kdbarang,nmbarang,satbarang,isibarang,hgbarang,qtybarang,OO_price,hrgamodal,stokbarang,fakturbaru,posisi_urut);
    }

    // saves the line (OO_price "Lanjutkan"): local tambahpesanan.php, internet new invoice + item over TCP
    final void simpanItem(String kdbarang,String nmbarang,String satbarang,Double isibarang,double hgbarang,double qtybarang,String OO_price,Double hrgamodal,Double stokbarang,boolean fakturbaru,int posisi_urut) {
    	// Boxes the primitive price and qty into the Doubles kirimData takes.
    	kirimData(kdbarang,nmbarang,satbarang,isibarang,hgbarang,qtybarang,OO_price,hrgamodal,stokbarang,fakturbaru,posisi_urut);
    }

    static void muatData(DataBarangActivity a) {
    	// Unlike the reload button, this leaves retry_x and keycarinama as they are.
    	a.initView();
    }

    /**
     * Static route to the instance qty and price dialog.
     */
    static void dialogHarga(DataBarangActivity a,String kdbarang,String nmbarang,String satbarang,Double isibarang,Double hgbarang,double qtybarang,String OO_price,Double hrgamodal,Double stokbarang,boolean fakturbaru,int posisi_urut) {
    	a.dialog(kdbarang,nmbarang,satbarang,isibarang,hgbarang,qtybarang,OO_price,hrgamodal,stokbarang,fakturbaru,posisi_urut);
    }

    /**
     * The OK button has no listener, so it only closes the alert.
     */
    public void keluarkanpesan(String judul,String pesan) { 
		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		builder2.setTitle(judul);
		builder2.setMessage(pesan)
				.setPositiveButton("OK", null).show();
    }     
    public void formtambahpenjualan() { 
		Intent startNewActivityOpen = new Intent(DataBarangActivity.this, TambahPenjualanActivity.class);
		// Opened for a result with request code 0; the list stays open underneath.
		startActivityForResult(startNewActivityOpen, 0);
	}
    
    public void formtambahkoreksi() { 
		Intent startNewActivityOpen = new Intent(DataBarangActivity.this, TambahKoreksiActivity.class);
		// Unlike formtambahpenjualan, this closes the list before opening the correction form.
		finish();
		startActivityForResult(startNewActivityOpen, 0);
	}
    
    public void carimenu() { 
    	// A reset counter gives the coming search load the full number of retries.
    	retry_x=0;
    	pesanku(2,true,"Nama barang yang dicari...");
    }

    /**
     * banyaktombol 1 gives a single Ok button and 2 gives Yes and No; any other value shows no
     * button. The text field is shown only when inputkata is true, though the Yes handler gets it
     * either way.
     */
    public  void  pesanku(int banyaktombol,boolean inputkata,String pesankata) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setMessage(pesankata);
        final EditText input = new EditText(this); 
        input.setSingleLine();   
        if (inputkata==true) {alertbox.setView(input);}
        	
        if (banyaktombol==1) {
        	alertbox.setNeutralButton("Ok", new DataBarangActivityClosure14(this));
        }
        else
        {
	        if (banyaktombol==2) {
	        alertbox.setPositiveButton("Yes", new DataBarangActivityClosure15(this, input));
	        alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface arg0, int arg1) {
		     }});
	        }
        }
        alertbox.show();      
    }
}
