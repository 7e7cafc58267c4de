/*
 * Shows a searchable customer list and lets the user pick, edit, add, delete or type in a
 * customer, then returns to one of two sales screens. On creation, tampilkandatapelanggan fetches
 * rows either through a URL request or through a TCP command followed by a file read, parses the
 * JSON, and fills both the adapter and the parallel vectors kode, nama and alamat. List positions
 * index those vectors, so menu actions and kembalikepenjualan depend on the adapter and vectors
 * being filled in the same order. The static form_kembali selects the screen that is reopened.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.KoneksiTcp;
import andro.sidretail.R;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.edit_pelangganActivity;
import andro.sidretail.readURL;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;

public class ListPelangganActivity extends Activity 
{
	public readURL rL;
	public TextView judul;
	/**
	 * Static, so the search term outlives this instance; it goes into both the URL query and the
	 * TCP SQL filter.
	 */
	public static String keycarinama="";
	/**
	 * Static route flag read by the back button and kembalikepenjualan; values other than
	 * "tambah_penjualan" or "list_pesanan" make them do nothing.
	 */
	public static String form_kembali="";	
	/**
	 * Parallel to adapter positions: index i of each vector is row i of the last JSON result.
	 */
	public Vector<String> kode = new Vector<String>();
    public Vector<String> nama = new Vector<String>();
    public Vector<String> alamat = new Vector<String>();
    public Vector<String> telp = new Vector<String>(); 
    public final Context context = this;
     
    
	 @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.list_pelanggan);
	    	   		
	    // The list is loaded synchronously here, so any connection failure shows its alert before
	    // the screen is usable.
	    final ListView dataPelangganListView = (ListView) findViewById(R.id.list_pelanggan_list);    
	    dataPelangganListView.setAdapter(new ListPelangganAdapter(this, R.layout.list_pelanggan_list_item));   	    
	    // Adding in result order keeps adapter position equal to vector index, which the context
	    // menu relies on.
	    for (ListPelanggan data_pelanggan : this.tampilkandatapelanggan()) 
	    {
	    	((ListPelangganAdapter) dataPelangganListView.getAdapter()).add(data_pelanggan);
	    }
	    dataPelangganListView.setOnItemClickListener(new ListPelangganActivityClosure1(this));    
	    registerForContextMenu(dataPelangganListView);
	    final Button bcari = (Button) this.findViewById(R.id.list_pelanggan_bcari);
		bcari.setOnClickListener(new ListPelangganActivityClosure2(this));
		final Button bkembali = (Button) this.findViewById(R.id.list_pelanggan_bkeluar);
  		bkembali.setOnClickListener(new OnClickListener() 
  		{
			public void onClick(View v) 
			{
				// Both branches close this screen and open a fresh target activity rather than
				// returning a result to a caller.
				Intent startNewActivityOpen = null;
				if(form_kembali.equals("tambah_penjualan")){
					startNewActivityOpen = new Intent(ListPelangganActivity.this,  TambahPenjualanActivity.class);
						finish();
						startActivityForResult(startNewActivityOpen, 0);
				}
				else if(form_kembali.equals("list_pesanan")){
					startNewActivityOpen = new Intent(ListPelangganActivity.this,  DataPenjualanActivity.class);
					finish();
					startActivityForResult(startNewActivityOpen, 0);
				}
			}
		});
  		
  		final Button isimanual = (Button) this.findViewById(R.id.list_pelanggan_bpelanggan_manual);
  		isimanual.setOnClickListener(new OnClickListener() 
  		{
			public void onClick(View v) 
			{
				isipelangganmanual();
			}
		});
  		
	  }
	 
	 /**
	  * Both inputs go to Closure11 together on OK; the dialog cannot be dismissed with Back
	  * because setCancelable is false.
	  */
	 public void isipelangganmanual() {
			LayoutInflater li = LayoutInflater.from(context);
			View promptsView = li.inflate(R.layout.isipelangganmanual, null);

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);

			alertDialogBuilder.setView(promptsView);

			final EditText userInput = (EditText) promptsView
					.findViewById(R.id.userInput);
			final EditText userInput2 = (EditText) promptsView
					.findViewById(R.id.userInput2);
			// set dialog message
			alertDialogBuilder
					.setCancelable(false)
					.setPositiveButton("OK",
							new ListPelangganActivityClosure11(this, userInput, userInput2))
					.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() 
							{
								public void onClick(DialogInterface dialog,
										int id) 
								{
									// Cancel also leaves this screen and opens the sales-entry
									// activity, not just the dialog.
									dialog.cancel();
									Intent startNewActivityOpen = new Intent(ListPelangganActivity.this,  TambahPenjualanActivity.class);
									finish();
									startActivityForResult(startNewActivityOpen, 0);
								}
							});

			// create alert dialog
			AlertDialog alertD = alertDialogBuilder.create();

			// show it
			alertD.show();
		}
	
	@Override
	 public void onCreateContextMenu(ContextMenu menu,
	            View v, ContextMenuInfo menuInfo) {
	        menu.setHeaderTitle("Pilih Option");
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.list_pelanggan_menu, menu);
	      super.onCreateContextMenu(menu, v, menuInfo);
	    }
	 
	 @Override
	    public boolean onContextItemSelected(MenuItem item) {
	        // Only long-presses on list rows carry AdapterContextMenuInfo; for those, true is
	        // returned even if the item id matches none of the three cases.
	        if (item.getMenuInfo() instanceof AdapterContextMenuInfo ) {
	            final AdapterContextMenuInfo cmi = (AdapterContextMenuInfo) item.getMenuInfo();
	            if(item.getItemId()== R.id.list_pelanggan_menu_hapus){
	            	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	            	alertbox.setTitle("Konfirmasi");
	            	// cmi.position is used directly as a vector index, valid only while the
	            	// vectors match the displayed rows.
	            	alertbox.setMessage("Apakah anda yakin menghapus pelanggan "+nama.toArray()[cmi.position]);
	            	alertbox.setPositiveButton("Yes", new ListPelangganActivityClosure5(this, cmi));
	            	alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
					
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							
						}
					});
	            	alertbox.show();
	            }else if( item.getItemId()== R.id.list_pelanggan_menu_edit){
	            	 
					tampilkanform_edit_pelanggan((String) kode.toArray()[cmi.position]);
	            }
	            else if( item.getItemId()== R.id.list_pelanggan_menu_tambah){
	            	
					// Passes a fixed marker string instead of a real code, so the edit screen
					// receives a value no loaded row has.
					tampilkanform_edit_pelanggan("__baru__");
	            }
	            return true;
	        }
	        return false;
	    }
	 
	 /**
	  * The static kd_pelanggan is set after startActivity; this still reaches the new screen
	  * because startActivity only queues the launch and its onCreate runs later on the main
	  * thread.
	  */
	 public void tampilkanform_edit_pelanggan(String sss){
			startActivity(new Intent(ListPelangganActivity.this, edit_pelangganActivity.class));
			edit_pelangganActivity.kd_pelanggan=sss;
			finish();
		}
	 
	/**
	 * posisi of -1 reopens the sales-entry screen without touching its customer fields. Example: a
	 * kode of " c01 " is stored as "C01", while name and address are only trimmed.
	 */
	public void kembalikepenjualan(int posisi) 
	{		
		Intent startNewActivityOpen = null;
		if(form_kembali.equals("tambah_penjualan"))
		{
			if (posisi != -1)
			{
				TambahPenjualanActivity.kode_pelanggan_input = kode.toArray()[posisi].toString().trim().toUpperCase();
				TambahPenjualanActivity.nama_pelanggan_input = nama.toArray()[posisi].toString().trim();
				TambahPenjualanActivity.alamat_pelanggan_input = alamat.toArray()[posisi].toString().trim(); 
			}
			startNewActivityOpen = new Intent(ListPelangganActivity.this,  TambahPenjualanActivity.class);
			finish();
			startActivityForResult(startNewActivityOpen, 0);
		}
		else if(form_kembali.equals("list_pesanan"))
		{
			startNewActivityOpen = new Intent(ListPelangganActivity.this,  DataPenjualanActivity.class);						
			finish();
			startActivityForResult(startNewActivityOpen, 0);
		}		
	}
	
	private List<ListPelanggan> tampilkandatapelanggan() {
		List<ListPelanggan> data_pelanggan = new ArrayList<ListPelanggan>();
		try{
			// "local" uses an HTTP-style query; any other value takes the TCP path.
			if (SetKoneksiActivity.konekvia.equals("local"))
			{
				// The single-argument URLEncoder.encode uses the platform default charset; "Budi
				// Santoso" becomes "Budi+Santoso".
				String urlStr	=	"getDataPelanggan.php?nama=" + URLEncoder.encode(keycarinama) + 
								    "&operator=" + URLEncoder.encode(SetKoneksiActivity.operator) + 
								    "&password=" + URLEncoder.encode(SetKoneksiActivity.password);			    
	
			    rL = new readURL(urlStr);
			}
			else
			{
				// Each failure below closes the connection, shows an alert and returns the
				// still-empty list, so the screen opens with no rows.
				KoneksiTcp baru = new KoneksiTcp();
				if(baru.connected)
				{
					if(baru.verified)
					{
						// escape the search term before placing it inside the SQL string literal
						String namaCari = keycarinama == null ? null : keycarinama.replace("\\", "\\\\").replace("'", "''");
						String kirimstring = "sql_select_out#" + 
											 SetKoneksiActivity.operator + "#d#" + SetKoneksiActivity.usertujuan +
											 "#k#pelanggan#t#0#l#50#s#json#f#select * from pelanggan where nama like '%" + namaCari + "%' order by nama";						
						// Success is judged only by the reply matching this exact token; any other
						// reply text is shown to the user as the error.
						String pesanbaru = baru.sendMessage(kirimstring, "SQL_SUKSES_TERKIRIM");
						
						if(pesanbaru.equals("SQL_SUKSES_TERKIRIM"))
						{
							baru.close();
							// After a successful command the rows are read from this file name,
							// not from the socket reply.
							rL = new readURL("pelanggan.svid");
						}
						else
						{
							baru.close();
							keluarkanpesan("Error", pesanbaru);
							return data_pelanggan; 
						}
					}
					else
					{
						baru.close();
						keluarkanpesan("Verifikasi Gagal", "Username & password salah, atau belum register");
						return data_pelanggan; 
					}
				}
				else
				{
					baru.close();
					keluarkanpesan("Koneksi Gagal", "Maaf, koneksi gagal ke " + SetKoneksiActivity.ipaddres + ":" + SetKoneksiActivity.port.toString());
					return data_pelanggan; 
				}
			}
	    	final org.json.JSONArray jsonArray;		     
	        // The payload must be a JSON array of objects; otherwise a JSONException goes to the
	        // catch below.
	        jsonArray = new org.json.JSONArray(rL.getHTML());
	        
	        String kata;
	        
	        // Cleared before filling so a reload replaces, rather than appends to, the previous
	        // rows.
	        kode.clear(); nama.clear(); alamat.clear(); telp.clear();
	        for (int i = 0; i < jsonArray.length(); i++){
	        	// org.json returns the text "null" for a JSON null, so such a kode is stored here
	        	// as "".
	        	kata = new String(jsonArray.getJSONObject(i).getString("kode"));
	        	if(kata.trim().equals("null") || kata == null){
	        		kata="";
				}
				kode.add(kata);
				
				kata = new String(jsonArray.getJSONObject(i).getString("nama"));
	        	if(kata.trim().equals("null") || kata == null){
	        		kata="";
				}
				nama.add(kata);
				
				kata = new String(jsonArray.getJSONObject(i).getString("alamat"));
	        	if(kata.trim().equals("null") || kata == null){
	        		kata="";
				}
				alamat.add(kata);
				
	    		// Only the vector copies are normalised; this entry takes the raw strings, and a
	    		// missing "telp" key throws, leaving the rows added so far.
	    		data_pelanggan.add(new ListPelanggan(jsonArray.getJSONObject(i).getString("kode"),jsonArray.getJSONObject(i).getString("nama")
	    		,jsonArray.getJSONObject(i).getString("alamat"),jsonArray.getJSONObject(i).getString("telp"),R.drawable.pelanggan));
	        } 
    		return data_pelanggan;
        }
		catch (JSONException e) 
		{
			// Returns the partial list built before the failing object, so vectors and adapter
			// still line up by index.
			keluarkanpesan("Error", e.getMessage());
    		return data_pelanggan;
		}   	    
	}
	
	public void keluarkanpesan(String judul, String pesan)
	{
	    AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
	    builder2.setTitle(judul);
	    builder2.setMessage(pesan)
	    .setPositiveButton("OK", null)
	    .show();
	}
	
	/**
	 * banyaktombol 1 gives one inert Ok button, 2 gives Yes handled by Closure8 with the input box
	 * and an inert No, and any other value shows no buttons.
	 */
	public void pesanku(int banyaktombol, boolean inputkata, String pesankata)
	{
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage(pesankata);

		// Always created so Closure8 has a field to read, but placed in the dialog only when
		// inputkata is true.
		final EditText input = new EditText(this);
		if (inputkata)
		{			
			alertbox.setView(input);
		}
		if (banyaktombol == 1)
		{
			alertbox.setNeutralButton("Ok",
				new DialogInterface.OnClickListener() {					
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
		}
		else if (banyaktombol == 2)
		{
			alertbox.setPositiveButton("Yes",
				new ListPelangganActivityClosure8(this, input));

			alertbox.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface arg0, int arg1) {
						
					}
				});
		}

		alertbox.show();		
	}
}
