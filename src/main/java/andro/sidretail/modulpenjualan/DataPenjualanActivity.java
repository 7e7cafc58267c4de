/*
 * Shows the current operator's sales for today as a list and loads them through a background fetch
 * task. initView builds the request URL from the shared connection settings, shows a progress
 * dialog and starts the task. The task reports back through onFetchComplete or onFetchFailure, and
 * failure may call initView again until a retry limit is reached. The context menu edits or
 * deletes a row. Other screens are opened by writing static fields on their classes before the
 * intent is started and this activity finishes.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.ClientToServer;
import andro.sidretail.R;
import andro.sidretail.SetKoneksiActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NewApi")
public class DataPenjualanActivity extends ListActivity implements DataPenjualanFetchListener {
	public DataPenjualanActivity(){}
	private MenuItem listpesanan_menu_edit1;
	private ProgressDialog dialog;
	public List<DataPenjualan> datasourcepenjualan;
	/**
	 * Only sets the enabled state of the context menu's edit item; it is true from onCreate onward
	 * and is ignored in local mode when SetKoneksiActivity.kode is non-empty.
	 */
	public boolean akses_edit_menu;
	public TextView judul ,judul0,judul1,judul2,operator;
	public Button btambah,bbarang,bpelanggan,breload,bkeluar;
	public String pilihan;
	public  double total_transaksi;
/**
 * Static, so these values outlive the activity; tglsekarang is rewritten on every load with
 * today's date as yyyy-MM-dd, for example 2024-03-05.
 */
public static String keycarinama,tglsekarang,inputjumlah;
	 /**
	  * Numbers the load attempts, counted up by initView and checked by onFetchFailure to decide
	  * whether to retry.
	  */
	 public int retry_x;

	// accessor used by the listener classes to reload the list
	public static void initView(DataPenjualanActivity activity, String pesan) {
		// The instance method increments retry_x without resetting it, so a reload started here
		// continues the current attempt count.
		activity.initView(pesan);
	}
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		akses_edit_menu=true;
	      setContentView(R.layout.list_pesanan);
	      btambah =(Button)findViewById(R.id.list_pesanan_btambah);
	      bbarang =(Button)findViewById(R.id.list_pesanan_bbarang);
	      bpelanggan =(Button)findViewById(R.id.list_pesanan_bpelanggan);
	      breload =(Button)findViewById(R.id.list_pesanan_breload);
	      bkeluar =(Button)findViewById(R.id.list_pesanan_bkeluar);
	      judul0 =(TextView)findViewById(R.id.list_pesanan_judul);
		  judul1 =(TextView)findViewById(R.id.list_pesanan_judul1);
		  judul2 =(TextView)findViewById(R.id.list_pesanan_judul2);
		  operator =(TextView)findViewById(R.id.list_pesanan_operator); 
		  // retry_x is reset to 0 here so that the first initView call makes it 1 and the first
		  // progress message has no counter suffix.
		  retry_x=0;initView("Loading histori transaksi...");
	    }
	
	final void initView(String pesan) {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		tglsekarang=formattedDate;
		retry_x++;
		// From the second attempt on, the message gets the attempt number, for example "Retry
		// Loading histori transaksi...[2]".
		dialog = ProgressDialog.show(this, "", retry_x>1?pesan+"["+retry_x+"]":pesan);
      if (keycarinama==null){keycarinama="";}
      String url="";
      // In local mode the date, operator and device id go in the query string; otherwise the URL
      // holds only the IP address and operator, so the server picks which sales to return.
      if (SetKoneksiActivity.konekvia.equals("local")) {
    	  	url=ClientToServer.urlserver + "proses.php?aksi=list-transaksi&tanggal=" + tglsekarang + "&operator=" + SetKoneksiActivity.operator+ "&imei_hp="+SetKoneksiActivity.imei_hp;
      } else {
          url= "http://" + SetKoneksiActivity.ipaddres + "/p2pserver/" + SetKoneksiActivity.operator + "/penjualan.svid";    
      }
      DataPenjualanFetchTask task = new DataPenjualanFetchTask(this);
      task.execute(new String[]{url});
      // Listeners are attached again on every call, including retries; each new one replaces the
      // button's previous listener.
      btambah.setOnClickListener(new DataPenjualanActivityClosure(this));
      bbarang.setOnClickListener(new DataPenjualanActivityClosure2(this));
      breload.setOnClickListener(new DataPenjualanActivityClosure3(this));
      bpelanggan.setOnClickListener(new DataPenjualanActivityClosure4(this));
      bkeluar.setOnClickListener(new DataPenjualanActivityClosure5(this));
	}
	
	

	
	@Override
	public void onFetchComplete(List<DataPenjualan> data, double totalpenjualan, double total_transaksi) {
            // display data
		datasourcepenjualan=data;
		// The parameter shadows the field, so this. is needed to store the count.
		this.total_transaksi=total_transaksi;
		if (dialog != null) {dialog.dismiss();} ;	

		// The adapter and context menu registration are replaced on each successful load;
		// datasourcepenjualan must keep the same list, because context menu positions index into
		// it.
		DataPenjualanAdapter adapter = new DataPenjualanAdapter(DataPenjualanActivity.this, data);
        setListAdapter(adapter);
        registerForContextMenu(getListView());
	   	getListView().setVisibility(View.VISIBLE);
        judul1.setText("Tanggal : "+tglsekarang);
        operator.setText("Operator : "+SetKoneksiActivity.operator);
        NumberFormat defForm2 = NumberFormat.getInstance();
        judul2.setText("Total Penjualan : "+defForm2.format(totalpenjualan));
        defForm2 = NumberFormat.getInstance();
        judul0.setText(defForm2.format(total_transaksi)+" Penjualan yang sudah dilakukan");
     	// After a successful load the reload button is hidden and the navigation buttons are
     	// shown.
     	breload.setVisibility(View.INVISIBLE);	
     	btambah.setVisibility(View.VISIBLE);
     	bbarang.setVisibility(View.VISIBLE);
   bpelanggan.setVisibility(View.VISIBLE);
	}
	
	   @Override
	   public void onFetchFailure(String msg, Boolean ulangi) {
	       
	            if (dialog != null) { dialog.dismiss(); }
	            judul1.setText("Tanggal : "+tglsekarang);
	            operator.setText("Operator : "+SetKoneksiActivity.operator);
	            // "Tidak ada data" is the one message treated as an empty day rather than an
	            // error, so it shows the normal buttons and no retry.
	            if (msg.equals("Tidak ada data")){
	            judul2.setText("Total Penjualan : Belum ada transaksi");
	            } else {
	            judul2.setText("Total Penjualan : Error mengambil data");
	            }
	            if (msg.equals("Tidak ada data")){
	            	getListView().setVisibility(View.INVISIBLE);
	        		breload.setVisibility(View.INVISIBLE);	
	            	btambah.setVisibility(View.VISIBLE);
	            	bbarang.setVisibility(View.VISIBLE);
	          bpelanggan.setVisibility(View.VISIBLE);
	     	} else {
	     	// When the task says not to repeat, retry_x is pushed past the limit so the message is
	     	// shown at once. Otherwise attempts 1 to 3 retry, and a failure on attempt 4 reaches
	     	// the toast.
	     	if (ulangi==false) {retry_x=5;}
	     	if (retry_x<4){
	     		initView("Retry Loading histori transaksi...");
	     	} else {
	     		Toast.makeText( this, msg, Toast.LENGTH_LONG).show();	
	     	}
	            	// These run even after a retry was started, so the reload button stays visible
	            	// while the next attempt is in progress.
	            	getListView().setVisibility(View.INVISIBLE);
	        		breload.setVisibility(View.VISIBLE);	
	            	btambah.setVisibility(View.INVISIBLE);
	            	bbarang.setVisibility(View.INVISIBLE);
	          bpelanggan.setVisibility(View.INVISIBLE);
	     	}
	      
	  }
	 
	   @Override
	   public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
		   menu.setHeaderTitle("Pilih Option");
		   this.getMenuInflater().inflate(R.menu.listpesanan_menu, menu);
	      super.onCreateContextMenu(menu, v, menuInfo);
	      // Index 1 is the second entry of listpesanan_menu, which this code treats as the edit
	      // item.
	      listpesanan_menu_edit1 = menu.getItem(1);
	      if (SetKoneksiActivity.konekvia.equals("local")) {
              if (!(SetKoneksiActivity.kode.equals(""))) {
              	 listpesanan_menu_edit1.setEnabled(false);
              } else {
              	 listpesanan_menu_edit1.setEnabled(akses_edit_menu);
              }
          } else {
        	  listpesanan_menu_edit1.setEnabled(akses_edit_menu);
          }
	      
	   }
	   
	   @Override
	   public boolean onContextItemSelected(MenuItem item) {
	      // Only items opened from a list row carry AdapterContextMenuInfo. For these the method
	      // returns true for every item id, and it returns false for anything else.
	      if (AdapterView.AdapterContextMenuInfo.class.isInstance(item.getMenuInfo())) {
	         AdapterView.AdapterContextMenuInfo cmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	         
	         if ((item.getItemId()==R.id.listpesanan_menu_remove)) {	        	 
	        	 AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		    	    alertbox.setTitle("Konfirmasi");
		    	    // cmi.position is the row tapped and is used directly as an index into
		    	    // datasourcepenjualan.
		    	    alertbox.setMessage("Apakah anda yakin menghapus "+datasourcepenjualan.get(cmi.position).getNoFaktur());
		    	    alertbox.setPositiveButton("Yes", new DataPenjualanActivityClosure6(this, cmi));
		    	   
		    	    alertbox.setNegativeButton("No", new DataPenjualanActivityClosure7(this));
		    	    
		    	    alertbox.show();
	         } else if (item.getItemId()==R.id.listpesanan_menu_edit) {
	        	 // The edit form reads its mode and the invoice number from these static fields,
	        	 // so both must be set before formtambahpenjualan starts it.
	        	 TambahPenjualanActivity.mode="__edit__";
	        	 SetKoneksiActivity.kode=datasourcepenjualan.get(cmi.position).getNoFaktur();
	        	 formtambahpenjualan();
	         }
	         
	          return true;
	      }
	     
	      return false;
	   }


   
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
       getMenuInflater().inflate(R.menu.menu_utama, menu);
       return true;
   }
   

   
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
       switch (item.getItemId()) {
       	case R.id.menu_utama_barang:
       		 Intent startNewActivityOpen1 = new Intent(this,
       				 DataBarangActivity.class);
       	    startActivity(startNewActivityOpen1);
     	    DataBarangActivity.form_kembali="list_pesanan";
     	    finish();
       		break;
           case R.id.menu_utama_koreksi_stok:
               List<String> listItems1 = new ArrayList<String>();
               listItems1.add("toko");
               listItems1.add("gudang");
              CharSequence[]  lokasi = listItems1.toArray(new CharSequence[listItems1.size()]);
              AlertDialog.Builder builder = new AlertDialog.Builder(this);
              builder.setTitle("Pilih Lokasi Stok");
              // -1 leaves no choice checked; pilihan is set to "toko" before the dialog is shown,
              // so that value stands until an item is picked.
              builder.setSingleChoiceItems(lokasi, -1, new DataPenjualanActivityClosure8(this));
              builder.setPositiveButton("OK", new DataPenjualanActivityClosure10(this))
              .setNegativeButton("Batal", new DataPenjualanActivityClosure9(this));
              AlertDialog lokasiDialog = builder.create();
              pilihan="toko";
              lokasiDialog.show();
               break;       
           default:
               return super.onOptionsItemSelected(item);
       }
       return true;
   }
   
   /**
    * Settings reach DataBarangActivity only through its static fields, which are cleared or set
    * before it is started.
    */
   public void formviewdatabarang(String kembali) {
       	DataBarangActivity.keycarinama="";
       	DataBarangActivity.form_kembali=kembali;
       	SetKoneksiActivity.form_view_barang_tampil_stok="";
       	Intent startNewActivityOpen = new Intent(this,
       			DataBarangActivity.class);
     	    finish();
       	startActivityForResult(startNewActivityOpen, 0);
  }
  
  public void formviewdatapelanggan() {
	       ListPelangganActivity.keycarinama="";
	       ListPelangganActivity.form_kembali="list_pesanan";
       	Intent startNewActivityOpen = new Intent(this,
       			ListPelangganActivity.class);
     	    finish();
       	startActivityForResult(startNewActivityOpen, 0);
  }
  public void formtambahpenjualan() {
       	Intent startNewActivityOpen = new Intent(this,
       			 TambahPenjualanActivity.class);
     	    finish();
     	  // Clears the customer fields left by an earlier form before the sales form opens; these
     	  // run after finish() but before startActivityForResult.
     	  TambahPenjualanActivity.kode_pelanggan_input="";
 	       TambahPenjualanActivity.nama_pelanggan_input="";
 	       TambahPenjualanActivity.alamat_pelanggan_input="";
       	SetKoneksiActivity.form_view_barang_tampil_stok="";
       	startActivityForResult(startNewActivityOpen, 0);
  }
  
  
	/**
	 * Shows a dialog whose OK button has no listener, so pressing it only closes the dialog.
	 */
	public void keluarkanpesan(String judul,String pesan){
		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		builder2.setTitle(judul);
		builder2.setMessage(pesan)
		.setPositiveButton("OK", null).show();
	}
  
  
}
