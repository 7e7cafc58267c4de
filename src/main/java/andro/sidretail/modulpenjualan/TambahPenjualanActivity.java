/*
 * Runs the screen for building and settling one sales transaction. onCreate binds the views and
 * calls initView, which starts TambahPenjualanFetchTask for the item list and header; the task
 * reports back through onFetchComplete or onFetchFailure. On success the header is read again by
 * tampilkan_header_transaksi, the list is shown, and the pay button leads through dialogpembayaran
 * to kirimPembayaran (HTTP, when konekvia is "local") or kirimPembayaranViaInternet (KoneksiTcp).
 * A successful payment prints a receipt over the SetKoneksiActivity printer connector, clears the
 * shared transaction and customer state, and returns to MainActivity. State is shared through
 * static fields here and in SetKoneksiActivity.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.ClientToServer;
import andro.sidretail.KoneksiTcp;
import andro.sidretail.MainActivity;
import andro.sidretail.P25ConnectionException;
import andro.sidretail.R;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.inc;
import andro.sidretail.pockdata.PocketPos;
import andro.sidretail.readURL;
import andro.sidretail.util.Printer;
import andro.sidretail.util.Util;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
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
import org.json.JSONArray;

/**
 * Acts as the TambahPenjualanFetchListener for its own fetch task, so the task's results arrive on
 * the two callback methods below.
 */
public class TambahPenjualanActivity extends ListActivity implements TambahPenjualanFetchListener {
	  public Button btambah,bbayar,bpelanggan,breload;   
	  public Button mConnectBtn;
     private ProgressDialog dialog;
     public  String tglsekarang;
     /**
      * Counts load attempts. initView adds one on each call, and onFetchFailure compares it with 5
      * to decide whether to retry.
      */
     public  int retry_x;
     public TextView no_faktur,pelanggan,pembayaran,jumlahrecord,totaltransaksi;
     /**
      * Assigned only in onFetchComplete. Until a fetch succeeds it stays null, which BBBayar and
      * printReceipt both depend on.
      */
     public List<TambahPenjualan> datasourceitempenjualan;
     /**
      * These are static, so they outlive this activity instance across the finish() and restart
      * done by the form-switch methods. They are filled from the header JSON in
      * tampilkan_header_transaksi.
      */
     public static String kode_pelanggan="";
     public static String nama_pelanggan="";
     public static String alamat_pelanggan="";
     
     /**
      * Values chosen outside the header fetch. When any of them is non-empty it overrides the
      * matching server value in tampilkan_header_transaksi, and suksespembayaran clears all three.
      */
     public static String kode_pelanggan_input="";
     public static String nama_pelanggan_input="";
     public static String alamat_pelanggan_input="";
     
     public static String mode="";
     
     
     public static String inputqty="";
     
     public readURL rL;
     public AlertDialog levelDialog;
     public String pilihan;
     
     /**
      * Holds the last KoneksiTcp reply in tampilkan_header_transaksi. kirimPembayaranViaInternet
      * uses its own local variable of the same name instead.
      */
     public String hasil="";
     
     // accessors used by the closure classes
     static void initView(TambahPenjualanActivity activity) {
    	 activity.initView();
     }
     static void pembayarancustom(TambahPenjualanActivity activity) {
    	 activity.pembayarancustom();
     }
     static void kirimPembayaran(TambahPenjualanActivity activity, String pembayaran) {
    	 activity.kirimPembayaran(pembayaran);
     }
     static void kirimPembayaranViaInternet(TambahPenjualanActivity activity, String pembayaran) {
    	 activity.kirimPembayaranViaInternet(pembayaran);
     }
     
       @Override
    public void onCreate(Bundle savedInstanceState) { 
           // Reset before initView runs, so a freshly created screen gets the full retry budget,
           // and the first attempt shows no counter in its loading message.
           retry_x=0;
		   super.onCreate(savedInstanceState);
        
           setContentView(R.layout.tambah_penjualan);       

   	    breload=(Button)this.findViewById(R.id.tambah_penjualan_breload);
   	    btambah=(Button)this.findViewById(R.id.tambah_penjualan_btambah);
   	    bbayar=(Button)this.findViewById(R.id.tambah_penjualan_bbayar);
   	    bpelanggan=(Button)this.findViewById(R.id.tambah_penjualan_bpelanggan);
   	    no_faktur=(TextView)this.findViewById(R.id.tambah_penjualan_no_faktur);
   	    pelanggan=(TextView)this.findViewById(R.id.tambah_penjualan_pelanggan);
   	    pembayaran=(TextView)this.findViewById(R.id.tambah_penjualan_pembayaran);
   	    totaltransaksi=(TextView)this.findViewById(R.id.tambah_penjualan_total_transaksi);
   	    
       // Starts the asynchronous load. Buttons are wired right after it, and their visibility is
       // set later by whichever fetch callback runs.
       initView();
       
   		 btambah.setOnClickListener(new BBTambah());   
   		 bbayar.setOnClickListener(new BBBayar());
   		 bpelanggan.setOnClickListener(new BBPelanggan());
   		breload.setOnClickListener(new TambahPenjualanActivityClosure4(this));
   		
   		Button bkeluar = (Button)findViewById(R.id.tambah_penjualan_bkeluar);
   	    bkeluar.setOnClickListener(new TambahPenjualanActivityClosure5(this));    	    
	 }
 
	  /**
	   * Sends raw bytes to the receipt printer only when cetak_struk is on; otherwise the order is
	   * dropped silently. A P25ConnectionException is reported with a short toast and does not
	   * propagate, so payment completion still goes ahead.
	   */
	  private void sendData(byte[] order) { 
		  try {
				if (SetKoneksiActivity.cetak_struk){
					SetKoneksiActivity.mConnector.sendData(order);				  
				}
			} catch (P25ConnectionException e) {
				Toast.makeText(getApplicationContext(), "Gagal cetak struk...", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}	  
	    return;
	  }  
	  
	    private void printText(String textMsg) {
	        byte[] cmd  = null;
	        byte[] pack = null;
	       
	        // Adds two blank lines after the message, then wraps the font command in a PocketPos
	        // frame before sending. printReceipt, by contrast, sends its font command unframed.
	        cmd = Printer.printfont(textMsg+"\n\n", (byte) 0, (byte) 49, (byte) 26, (byte) 0);
	        pack = PocketPos.FramePack((byte) 68, cmd, 0, cmd.length);
	 
	        sendData(pack);
	    } 	
	    // potong teks menjadi maksimal 24 karakter, sisanya diisi spasi
	    public String limit(String teks){
	    	String hasil="";
	    	// Copies characters 0 to 23 one at a time. For example, a 30-character name keeps its
	    	// first 24 characters, "Toko" becomes "Toko" plus 20 spaces, and an empty string
	    	// becomes 24 spaces.
	    	for (int i=0;i<teks.length();i++){
	    		if (i<=23){	    			
	    			hasil=hasil + teks.substring(i, i+1);
	    		}
	    	}
	    	if (hasil.length()<24){
	    		for (int i=hasil.length();i<=23;i++){
	    			hasil=hasil + " ";
	    		}
	    	}
	    	
	    	return hasil;
	    }
		/**
		 * Builds a 24-column receipt: the store lines padded by limit, the transaction kode and
		 * today's date, then two lines per item, then a total. Values come from
		 * datasourceitempenjualan, so it must be called while that list still holds the settled
		 * items.
		 */
		private void printReceipt() {
			
	        inc inc_=new inc();
	        String tanggalsekarang=inc_.tanggal_sekarang();
	        
	        String receiptHead = 
	        		limit(SetKoneksiActivity.nama_toko)+"\n"+
	        		limit(SetKoneksiActivity.alamat_toko)+"\n"+
	        		limit(SetKoneksiActivity.telp_toko)+"\n"+
	        		"========================\n"+
	        		"No      : "+SetKoneksiActivity.kode+"\n"+
	        		"Tanggal : "+tanggalsekarang+"\n"+
	        		"------------------------\n";
	         	        
	        // Uses dot grouping and comma decimals with at most two fraction digits. For example,
	        // 1500000 prints as "1.500.000" and 2.5 prints as "2,5".
	        DecimalFormatSymbols format = new DecimalFormatSymbols();
	         format.setGroupingSeparator('.');
	         format.setDecimalSeparator(',');
	       	DecimalFormat df1 = new DecimalFormat("###,###.##",format);
				
			Double totalharga=Double.parseDouble("0");
														
		        StringBuffer contentRcpt = new StringBuffer(100);
		        contentRcpt.append(receiptHead);				        
				// Each item takes a name line plus a line of the form "-> qty x harga" with the
				// subtotal right-justified to 24 columns. Every quantity, price and subtotal is
				// parsed with Double.parseDouble, so a non-numeric value throws out of this
				// method.
				for (int i=0; i<datasourceitempenjualan.size();i++){
					contentRcpt.append(Util.nameLeftValueRightJustify(datasourceitempenjualan.get(i).getNamaBarang().toString(), "", 24)+"\n");
					contentRcpt.append(Util.nameLeftValueRightJustify("-> "+df1.format(Double.parseDouble(datasourceitempenjualan.get(i).getQty().toString()))+" x "+df1.format(Double.parseDouble(datasourceitempenjualan.get(i).getHarga().toString())), df1.format(Double.parseDouble(datasourceitempenjualan.get(i).getSubtotal().toString())), 24)+"\n");					
					// The printed total is summed from the item subtotals here, not taken from the
					// header's jumlah field.
					totalharga=totalharga+Double.parseDouble(datasourceitempenjualan.get(i).getSubtotal().toString());
				}
	
	
				contentRcpt.append(Util.nameLeftValueRightJustify("************************","",24)+"\n");
				contentRcpt.append(Util.nameLeftValueRightJustify("Total", df1.format(totalharga), 24)+"\n");
	
				receiptHead = contentRcpt.toString();    

	        // The whole receipt goes out as a single font command with no PocketPos framing.
	        byte[] cmd = Printer.printfont(receiptHead+"\n", (byte) 0, (byte) 49, (byte) 26, (byte) 0);
	        sendData(cmd);
	    }
     final void initView() {
		  // The kode is trimmed only when non-empty. The trimmed value is used for the local item
		  // URL, while the header URL uses the untrimmed SetKoneksiActivity.kode.
		  String kode = SetKoneksiActivity.kode;
		  
		  if (kode.length()>0){		   	
			   	kode = SetKoneksiActivity.kode.trim(); 
		  } 
		   		String pesanloading="Loading transaksi penjualan...";
			 // The attempt number is appended from the second attempt on. For example, the third
			 // try shows "Loading transaksi penjualan...[3]".
			 retry_x=retry_x+1;						
				if (retry_x>1){
					pesanloading=pesanloading + "[" + retry_x + "]";
				}
			   Calendar c = Calendar.getInstance(); 
			   SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			   String formattedDate = df.format(c.getTime());
			   tglsekarang=formattedDate;
			   dialog = ProgressDialog.show(TambahPenjualanActivity.this, "", pesanloading);	
			  String urifileitempenjualan="";
			   String urifileheadertransaksi="";
			  // In local mode both URLs point to proses.php queries, with the item query carrying
			  // URL-encoded credentials. Otherwise they point to per-operator .svid files under
			  // url_download.
			  if (SetKoneksiActivity.konekvia.equals("local")){
				  urifileitempenjualan=ClientToServer.urlserver + "proses.php?aksi=list-item-transaksi&kode="+URLEncoder.encode(kode)+"&operator="+URLEncoder.encode(SetKoneksiActivity.operator)+"&password="+URLEncoder.encode(SetKoneksiActivity.password);						
				  urifileheadertransaksi =ClientToServer.urlserver + "proses.php?aksi=headertransaksi&kode="+SetKoneksiActivity.kode;						
			  } else {
				  urifileitempenjualan =ClientToServer.url_download + "/" + SetKoneksiActivity.operator+"/list-item-transaksi.svid";
				  urifileheadertransaksi =ClientToServer.url_download + "/" + SetKoneksiActivity.operator+"/headertransaksi.svid";
			  }
			  				 				  			  			  			  			 
			  // The array order matters: the item URL comes first and the header URL second.
			  TambahPenjualanFetchTask task = new TambahPenjualanFetchTask(this);
			  task.execute(new String[] {urifileitempenjualan,urifileheadertransaksi});					
	 }   
     
	@Override
	public void onFetchComplete(List<TambahPenjualan> data, int jumlah) {
		if (dialog!=null){
			dialog.dismiss();
		}
		
		// Runs before the list is installed. This refreshes the customer fields and the
		// header_transaksi flag that BBBayar checks.
		tampilkan_header_transaksi();
		
		datasourceitempenjualan=data;
        TambahPenjualanAdapter adapter = new TambahPenjualanAdapter(this, data);
        
        setListAdapter(adapter); 
        
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() { 
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {	         			
			}
        	});
        // Registers long-press on the list, so each row opens tambah_penjualan_menu and is handled
        // in onContextItemSelected.
        registerForContextMenu(getListView());        
		getListView().setVisibility(View.VISIBLE);		
		breload.setVisibility(View.INVISIBLE);
		btambah.setVisibility(View.VISIBLE);
		bpelanggan.setVisibility(View.VISIBLE);
		bbayar.setVisibility(View.VISIBLE);
         
	}	
	
	@Override
	public void onFetchFailure(String msg,boolean ulangiproses) {
		getListView().setVisibility(View.INVISIBLE);
		if (dialog!=null){
			dialog.dismiss();
		}
		
		// An empty transaction is not treated as an error: only the add button stays visible, so
		// the user can start adding items. Any other message shows only the reload button.
		if (msg.equals("Tidak ada data")){
			breload.setVisibility(View.INVISIBLE);
			btambah.setVisibility(View.VISIBLE);
			bpelanggan.setVisibility(View.INVISIBLE);
			bbayar.setVisibility(View.INVISIBLE);
		} else {
			breload.setVisibility(View.VISIBLE);
			btambah.setVisibility(View.INVISIBLE);
			bpelanggan.setVisibility(View.INVISIBLE);
			bbayar.setVisibility(View.INVISIBLE);	
			// When the task says not to repeat, the counter jumps straight to the limit, so the
			// message is shown at once with no retry.
			if (!ulangiproses){
				retry_x=5;
			}
			// Starting from onCreate, attempts 1 to 4 fail and each calls initView again; the
			// fifth failure sees retry_x equal to 5 and shows the toast. A manual reload through
			// BBReload keeps counting from there, so it does not retry automatically.
			if (retry_x<5){
				initView();
			} else {
				Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
			}			
		}
	}
  
	   class BBReload implements View.OnClickListener{
			public void onClick(View v){
				initView();				
			}
		   }	   
	   class BBTambah implements View.OnClickListener{
			public void onClick(View v){				
				formviewdatabarang();				
			}
		   }	   
	   class BBBayar implements View.OnClickListener{
		   	public void onClick(View v){	
		   		// Payment needs three things: a header with a customer name, a non-empty
		   		// nama_pelanggan, and at least one item.
		   		if (SetKoneksiActivity.header_transaksi){
		   			if (nama_pelanggan.length()>0 && nama_pelanggan!=null){
				   		if (datasourceitempenjualan.size()>0){
				   			// All three outcomes of the pembayaran setting open the same dialog.
				   			if (SetKoneksiActivity.pembayaran.equals("1")){ 						   								   		
				   				dialogpembayaran();
				   			} else if (SetKoneksiActivity.pembayaran.equals("0")){
				   				dialogpembayaran();
							} else {
								dialogpembayaran();
							}
		   				} else {
		   					keluarkanpesan("Error", "Data transaksi masih kosong....");
		   				}			   							
				   	} else {
				   		keluarkanpesan("Error", "Anda belum set pelanggan");
				   	}
		   		} else {
		   			keluarkanpesan("Error", "Anda belum set pelanggan");
		   		}
		   	}
	   }

	   
	   class BBPelanggan implements View.OnClickListener{
			public void onClick(View v){		
				formlistpelanggan();
			}
		   }	   
	   
		@Override 
	    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
	    	menu.setHeaderTitle("Pilih Option"); 
	    
	    	MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.tambah_penjualan_menu, menu);
	        	        
	    	super.onCreateContextMenu(menu, v, menuInfo);
	    }  
	    
	    @Override
	    public boolean onContextItemSelected(MenuItem item){
	    	AlertDialog.Builder alertbox;
	    	EditText input;
	        // Only list long-press menus carry AdapterContextMenuInfo. Other menu sources return
	        // false and fall through to the default handling. cmi.position indexes
	        // datasourceitempenjualan.
	        if (AdapterView.AdapterContextMenuInfo.class.isInstance(item.getMenuInfo())){ 
	             AdapterView.AdapterContextMenuInfo cmi = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
	            switch(item.getItemId()){
	            	case R.id.tambah_penjualan_menu_remove:     
	            		alertbox = new AlertDialog.Builder(TambahPenjualanActivity.this);
		            	// set the message to display
		            	alertbox.setTitle("Konfirmasi");
		            	alertbox.setMessage("Apakah anda yakin menghapus item barang "+ datasourceitempenjualan.get(cmi.position).getNamaBarang());
                   
		            	// set a positive/yes button and create a listener
		            	alertbox.setPositiveButton("Yes", new TambahPenjualanActivityClosure7(this, cmi));
                   
		            	// set a negative/no button and create a listener
		            	alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
		            		public void onClick(DialogInterface dialog, int which) {
		            		}
		            	});
                   
		            	// display box
		            	alertbox.show();
	             	return(true);
	            	case R.id.tambah_penjualan_menu_edit:                   
	            		alertbox = new AlertDialog.Builder(TambahPenjualanActivity.this);
		            	alertbox.setTitle("Masukkan Jumlah");		                   
		            	
		            	input = new EditText(this);		        
		            	alertbox.setView(input);
		            	// Restricts the quantity field to digit entry. The closure that receives
		            	// it reads the value together with the long-pressed row.
		            	input.setKeyListener(DigitsKeyListener.getInstance());
		            	
		            	alertbox.setPositiveButton("Yes", new TambahPenjualanActivityClosure9(this, input, cmi)); 
		            	
		            	// set a negative/no button and create a listener
		            	alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
		            		public void onClick(DialogInterface dialog, int which) {
		            		}
		            	});
		            	// display box
		            	alertbox.show();  
	             	return(true);
	            }
	            return(true);
	        }
	    	return(false);
	    } 	
	    
		/**
		 * Maps Bluetooth devices to their names in order, returning an empty array for a null
		 * list.
		 */
		private String[] getArray(ArrayList<BluetoothDevice> val) {
			String[] mListTmp = new String[0];
			if (val != null) {
				mListTmp = new String[val.size()];
				for (int i = 0; i <  val.size(); i++) {
					mListTmp[i] = val.get(i).getName();
				}
			}
			return mListTmp;
		}   
		
		public void tampilkan_header_transaksi(){
			// Cleared first, so any failure path below leaves payment blocked until a header loads
			// with a non-empty customer name.
			SetKoneksiActivity.header_transaksi=false;
			try {
				if (SetKoneksiActivity.konekvia.equals("local")){
		   			 rL=new readURL("proses.php?aksi=headertransaksi&kode="+SetKoneksiActivity.kode);
		   		 } else {	    			
		   			 
		   			dialog = ProgressDialog.show(TambahPenjualanActivity.this, "", 
		   	                "Ambil data header penjualan");				
		   			KoneksiTcp baru=new KoneksiTcp();
		   							   			
		   			// A failed connection or failed verification closes the socket, shows an
		   			// error, dismisses the dialog and returns. In that case the header view is
		   			// left unchanged.
		   			if (baru.connected==false){
		   				baru.close();
						keluarkanpesan("Error","Koneksi Gagal");
						dialog.dismiss();
						return;
		   			}
		   			if (baru.verified==false){
		   				baru.close();
						keluarkanpesan("Error","Verifikasi gagal");			
						dialog.dismiss();
						return;
		   			}	
		   			// hitung ulang jumlah penjualan dari subtotal item sebelum header diambil
		   			String sql="update penjualan, (select penjualan.kode,sum(itempenjualan.subtotal) as subtotal from penjualan,itempenjualan where penjualan.kode=itempenjualan.kode group by penjualan.kode) as v set penjualan.jumlah = v.subtotal where penjualan.kode = v.kode and penjualan.kode='"+String.valueOf(SetKoneksiActivity.kode).replace("'", "''")+"'";
		   			// The reply must equal INSERT_OK. Any other reply is shown as the error text,
		   			// and the header file is not read.
		   			hasil=baru.sendMessage("sql_select_out#"+SetKoneksiActivity.operator+"#d#"+SetKoneksiActivity.usertujuan+"#k#headertransaksi"+"#t#0#l#50#s#--#f#"+sql,"INSERT_OK");
		   			
			   		if (hasil.equals("INSERT_OK")==false){
			   			baru.close();
			   			keluarkanpesan("Error",hasil);
			   			dialog.dismiss();
			   			return;	   			
			   		}
		   			 baru.close();
					 // In internet mode the header is read from the headertransaksi.svid file only
					 // after the recalculation succeeds.
					 rL=new readURL("headertransaksi.svid");
		   		}
		   		 		   		   
		   		 	String myString="";
		   				myString = rL.getHTML();		
		   			 			   			 	   		 			
						// Only the first object of the array is read. An empty array or a missing
						// kode or tanggal throws, and the outer catch turns that into an error
						// dialog.
						JSONArray jArray = new JSONArray(myString);
							
							no_faktur.setText("No. Faktur : " + jArray.getJSONObject(0).getString("kode") +", Tanggal : "+ jArray.getJSONObject(0).getString("tanggal"));
							
		            		TableRow trlistpelanggan=(TableRow)findViewById(R.id.tambah_penjualan_layout_pelanggan);
		            		try{
		            			//ambil pembayaran		            			
			            		if (jArray.getJSONObject(0).getString("pembayaran").trim().equals("-100.00")){
			            			pembayaran.setText("Pembayaran : [Belum di set]");
			            		} else {
			            			pembayaran.setText("Pembayaran : " + jArray.getJSONObject(0).getString("pembayaran"));
			            		}
		            		} catch (Exception e){
				            			pembayaran.setText("Pembayaran : [Belum di set]");
							}		            		
							   // Uses the device's default locale grouping. This can differ from
							   // the fixed dot/comma format used on the printed receipt.
							   NumberFormat defForm2 = NumberFormat.getInstance();
							   Double j;
			            	 	
			            	 	try{
			            	 		j=Double.parseDouble(jArray.getJSONObject(0).getString("jumlah"));
			                 	
			            	 		totaltransaksi.setText("TOTAL PENJUALAN : " + defForm2.format(j));
			            	 	}catch (Exception e) {
			            	 		totaltransaksi.setText("TOTAL PENJUALAN : 0");
			            		}
			            	 	nama_pelanggan="";
			            	 	try{
			            	 		nama_pelanggan=jArray.getJSONObject(0).getString("nama_pelanggan");			            		
			            		} catch (Exception e){
			            			// A header without nama_pelanggan falls back to "Bebas", so
			            			// header_transaksi still becomes true for it.
			            			nama_pelanggan="Bebas";
			            		}
			            	 
			            	 	kode_pelanggan="";
			            	 	// Because kode_pelanggan was just reset to "", this test always
			            	 	// holds, so the code is always read from the JSON. A missing
			            	 	// kode_pelanggan or alamat_pelanggan throws into the outer catch.
			            	 	if (kode_pelanggan.trim().equals("") || kode_pelanggan.trim().equals("nill") || kode_pelanggan == null){
			            		
			            	 		kode_pelanggan=jArray.getJSONObject(0).getString("kode_pelanggan");
			            	 	}			            	 
			            	 
			            	 	alamat_pelanggan="";
			            	 	if (alamat_pelanggan.trim().equals("") || alamat_pelanggan.trim().equals("nill")){
			            		
			            	 		alamat_pelanggan=jArray.getJSONObject(0).getString("alamat_pelanggan");
			            	 	}
			            	 	
			            	 	// Any non-empty _input value replaces the server value. For
			            	 	// example, a customer picked on the list screen wins over the one
			            	 	// stored in the header.
			            	 	if (kode_pelanggan_input.equals("")==false){
			            	 		kode_pelanggan=kode_pelanggan_input;
			            	 	}
			            	 	
			            	 	if (nama_pelanggan_input.equals("")==false){
			            	 		nama_pelanggan=nama_pelanggan_input;
			            	 	}
			            	 	
			            	 	if (alamat_pelanggan_input.equals("")==false){
			            	 		alamat_pelanggan=alamat_pelanggan_input;
			            	 	}        
			            	 	
			            	 	pelanggan.setText("Pelanggan : " + nama_pelanggan);  
			            	 	// Payment is enabled only when the final customer name, after any
			            	 	// override, is non-blank.
			            	 	SetKoneksiActivity.header_transaksi=nama_pelanggan.trim().length()>0;
								   							
					      if (dialog!=null){  				   							
								dialog.dismiss();
					      }			             	 																            	 		

				} catch (Exception e) { 		
		   			if (dialog!=null){  				   							
						dialog.dismiss();
			      	}
			      	// The error dialog shows the exception message, such as a JSON parse error or
			      	// a failed readURL.
			      	keluarkanpesan("Error", e.getMessage());
			}
		}
		
		public void formviewdatabarang(){
	    	// Clears the item screen's search key and records "tambah_penjualan" in its
	    	// form_kembali field, then finishes this screen before starting it.
	    	DataBarangActivity.keycarinama="";
	    	DataBarangActivity.form_kembali="tambah_penjualan";
	    	Intent startNewActivityOpen = new Intent(this,DataBarangActivity.class);
	    	finish();
	    	startActivityForResult(startNewActivityOpen, 0);
	    }

		public void formlistpesanan(){
	    	// Sets otomatis_mulai_index to 4 before returning to MainActivity, then finishes this
	    	// screen.
	    	SetKoneksiActivity.otomatis_mulai_index=4;
			Intent startNewActivityOpen = new Intent(this,MainActivity.class);
	    	finish();
	    	startActivityForResult(startNewActivityOpen, 0);
		}		
		public void formlistpelanggan(){
	    	ListPelangganActivity.keycarinama="";
	    	ListPelangganActivity.form_kembali="tambah_penjualan";
	    	Intent startNewActivityOpen = new Intent(this,ListPelangganActivity.class);
	    	finish();
	    	startActivityForResult(startNewActivityOpen, 0);
	    }		
		
		public void keluarkanpesan(String judul,String pesan){
			AlertDialog.Builder builder = new AlertDialog.Builder(this); 
			builder.setTitle(judul);
			
			builder.setMessage(pesan)
			.setPositiveButton("OK", null)
			.show();		
		}
		
		public void dialogpembayaran(){
			// The list has eight options and starts with none checked. The selection and the OK
			// and Cancel buttons are handled by the closure classes, which receive this activity.
			final CharSequence[] items = {"Tunai", "1 Minggu", "2 Minggu", "3 Minggu", "4 Minggu", "2 Bulan", "Isi Hari", "PO (Purchase Order)"};

			AlertDialog.Builder builder = new AlertDialog.Builder(this); 
			builder.setTitle("Pilih Pembayaran");
			
			builder.setSingleChoiceItems(items, -1, new TambahPenjualanActivityClosure11(this))
			.setPositiveButton("OK", new TambahPenjualanActivityClosure13(this))
			.setNegativeButton("Batal", new TambahPenjualanActivityClosure12(this));
			
			levelDialog = builder.create();
			// Reset each time the dialog opens, matching the -1 "no selection" index passed to
			// setSingleChoiceItems.
			pilihan = "-1";
			levelDialog.show();				
		}
		
		private void suksespembayaran(String respon){
	        	// Printing comes first, while datasourceitempenjualan and SetKoneksiActivity.kode
	        	// still describe the paid transaction.
	        	printReceipt();
			Toast.makeText(getApplicationContext(), respon, Toast.LENGTH_SHORT).show();
			   kode_pelanggan="";
			   nama_pelanggan="";
			   // All three input overrides are cleared so the next transaction starts from server
			   // values.
			   kode_pelanggan_input=nama_pelanggan_input=alamat_pelanggan_input="";
			   try{
			       //inisialisasi
			       String filename = "temp_faktur.txt";			  
				   // MODE_PRIVATE replaces the file, and writing an empty string leaves
				   // temp_faktur.txt empty. If an IOException occurs, it is swallowed: kode stays
				   // set and the screen does not switch.
				   FileOutputStream fos = openFileOutput(filename, Context.MODE_PRIVATE);  
				   OutputStreamWriter out = new OutputStreamWriter(fos);
				   String tulis="";      
				           
				   out.write(tulis);
				   out.close();					
				   // Clearing kode ends this transaction before the screen switches to the
				   // transaction list.
				   SetKoneksiActivity.kode="";
				   formlistpesanan();				    

				   } catch(IOException e){	       
				   }		
			
		}		
		final void kirimPembayaran(String pembayaran) {
			 		
		 	 // The kode is trimmed only when non-empty, then sent with the payment value, the
		 	 // customer fields, the device id and the operator credentials as POST fields.
		 	 String kode = SetKoneksiActivity.kode;
		 	 
		 	 if (kode.length()>0){
		 		kode =  SetKoneksiActivity.kode.trim(); 
		 	 }
		 	 
		  	 ArrayList<NameValuePair> kirimkephp = new ArrayList<NameValuePair>();
		  	 kirimkephp.add(new BasicNameValuePair("kode", kode));		  	 
		  	 kirimkephp.add(new BasicNameValuePair("pembayaran", pembayaran));
		  	 kirimkephp.add(new BasicNameValuePair("kode_pelanggan", kode_pelanggan));
		  	 kirimkephp.add(new BasicNameValuePair("nama_pelanggan", nama_pelanggan));
		  	 kirimkephp.add(new BasicNameValuePair("alamat_pelanggan", alamat_pelanggan));
		  	 kirimkephp.add(new BasicNameValuePair("imei_hp", SetKoneksiActivity.imei_hp));
		  	 kirimkephp.add(new BasicNameValuePair("operator", SetKoneksiActivity.operator));
		  	 kirimkephp.add(new BasicNameValuePair("password", SetKoneksiActivity.password));
	      	 
		  	String respon="";
		  	try{
		  			respon = ClientToServer.eksekusiHttpPost("simpanpembayaran.php",kirimkephp);
	      		// Only a reply that trims to exactly "SUKSES" counts as success. Any other text is
	      		// shown as-is in an error dialog, and a thrown exception shows its message.
	      		if (respon.trim().equals("SUKSES")){		      			
		      			suksespembayaran(respon);
		      			
					} else {
			   			AlertDialog.Builder builder = new AlertDialog.Builder(this); 
						builder.setTitle("Pesan Error");
						builder.setMessage(respon) 
						.setPositiveButton("OK", null)
						.show();		      		
					}
		  	} catch (Exception e) {
		  		e.printStackTrace();
		  		keluarkanpesan("Pesan Error", e.getMessage());
		  	}
			
	    }	
		
		final void kirimPembayaranViaInternet(String pembayaran) {
			// One connection carries up to two commands. It is closed once at the end, whichever
			// branch runs.
			KoneksiTcp baru=new KoneksiTcp();
			String hasil="";
			String lunas="";
    		String visa="";
    		String sql="";
    		String piutang="";
    		String xpo="";
			// At this point hasil is still empty, so an authorisation failure shows only the
			// title.
			if (baru.connected!=true){
				keluarkanpesan("Otorisasi Gagal",hasil);
			} else {
				if (baru.verified!=true){
					keluarkanpesan("Otorisasi Gagal",hasil);
				} else {
	    			inc inc_ = new inc();
		    		String waktusekarang=inc_.tanggal_sekarang();
		    		// "0" marks the sale as cash and "po" as a purchase order, both paid with no
		    		// receivable. Any other value is a credit term in days: the row is marked
		    		// unpaid, and piutang is set from the row's own jumlah column. For example,
		    		// "14" gives jt=14, lunas False and visa KREDIT.
		    		if (pembayaran.equals("0")){
	    				lunas="True";
	    				visa="UANG PAS";		    				
	    				piutang="0";
	    				xpo="False";
		    		} else if (pembayaran.equals("po")){
		    			lunas="True";
		    			visa="UANG PAS";		    				
	    				piutang="0";
	    				xpo="True";
		    		} else {
	    				lunas="False";
	    				visa="KREDIT";
	    				piutang="jumlah";
	    				xpo="False";
		    		}
		    		
	    			// Every string value has its single quotes doubled before it is embedded. jt
	    			// takes the payment value directly, or 0 for a purchase order.
	    			sql="update penjualan"+
	    					" set "+
	    					"spg='"+String.valueOf(SetKoneksiActivity.imei_hp).replace("'", "''")+"',"+
	    					"sales='"+String.valueOf(SetKoneksiActivity.imei_hp).replace("'", "''")+"',"+
	    					"jt="+(xpo.equals("True")?"0":pembayaran)+","+		    					
	    					"keterangan='TRANSAKSI BY ANDROID(SUKSES)',"+
	    					"lunas='"+lunas+"',"+
	    					"piutang="+piutang+","+
	    					"visa='"+visa+"',"+
	    					"pelanggan='"+String.valueOf(kode_pelanggan).replace("'", "''")+"',"+		    						  	 
	    					"nama_pelanggan='"+String.valueOf(nama_pelanggan).replace("'", "''")+"',"+
	    					"po='"+xpo+"'"+
	    					" where kode = '"+String.valueOf(SetKoneksiActivity.kode).replace("'", "''")+"'";						 								 			   					
	    			// The follow-up step runs only when the update reply equals INSERT_OK;
	    			// otherwise the reply is shown as the result.
	    			hasil=baru.sendMessage("sql_select_out#"+SetKoneksiActivity.operator+"#d#"+SetKoneksiActivity.usertujuan+"#k##t##l##s#XML#f#" + sql, "INSERT_OK");
	    			if (hasil.equals("INSERT_OK")){
	    				// Non-PO sales send the stock-decrease command for this kode, while
	    				// purchase orders reset qty_terima on their items instead. Either second
	    				// reply must also equal INSERT_OK before suksespembayaran runs.
	    				if (xpo.equals("False")){
		    				hasil=baru.sendMessage("sql_select_out#"+SetKoneksiActivity.operator+"#d#"+SetKoneksiActivity.usertujuan+"#k##t##l##s#XML#f#UPDATE STOK_PENJUALAN MIN#" + SetKoneksiActivity.kode, "INSERT_OK");
					    	if (hasil.equals("INSERT_OK")){
					    		suksespembayaran("SUKSES");
					    	} else {
					    		hasil="Gagal update stok barang";
					    		keluarkanpesan("Gagal Update stok",hasil);
					    	}	
				    	} else {
				    		hasil=baru.sendMessage("sql_select_out#"+SetKoneksiActivity.operator+"#d#"+SetKoneksiActivity.usertujuan+"#k##t##l##s#XML#f#update itempenjualan set qty_terima=0 where kode='" + String.valueOf(SetKoneksiActivity.kode).replace("'", "''")+"'", "INSERT_OK");
					    	if (hasil.equals("INSERT_OK")){
					    		suksespembayaran("SUKSES");
					    	} else {
					    		hasil="Gagal update stok barang";
					    		keluarkanpesan("Gagal Update stok",hasil);
					    	}	
				    	}
	    			}	
	    			else {	    			
	    				keluarkanpesan("Result",hasil);    			
	    			}			
				}
			}
			
			// Reached on every path, including the authorisation failures, so the connection is
			// always closed here.
			baru.close();

	 }
		
	/**
	 * Asks for a number of days with digit-only input. The raw text becomes the payment value, so
	 * an entry of "10" gives a 10-day credit term in kirimPembayaranViaInternet.
	 */
	final void pembayarancustom(){
		AlertDialog.Builder alertbox;
    	final EditText input; 
		
		
		alertbox = new AlertDialog.Builder(TambahPenjualanActivity.this);
    	alertbox.setTitle("Jumlah Hari");		                   
    	
    	input = new EditText(this);		        
    	alertbox.setView(input);
    	input.setKeyListener(DigitsKeyListener.getInstance());
    	
    	alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener()
    	    {
    	    	public void onClick(DialogInterface dialog, int which)
    	    	{			            	    		
    		 		String jumlahhari=input.getText().toString();			            	    		
    		 		// Picks the same transport used for loading: HTTP POST in local mode,
    		 		// KoneksiTcp otherwise.
    		 		if (SetKoneksiActivity.konekvia.equals("local")){
			 			kirimPembayaran(jumlahhari);
    		 		} else {
    		 			kirimPembayaranViaInternet(jumlahhari);
    		 		}
			 	} }
		); 
    	// set a negative/no button and create a listener
    	alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
    		}
    	});
    	// display box
    	alertbox.show();  
	}		


	    
}
