/*
 * Creates or edits one stock item record: its names, three units, contents per unit, three price
 * tiers per unit, and shop and warehouse stock. The static kd_barang, set before this screen
 * starts, picks the mode: "__baru__" leaves the form blank with the code editable, and any other
 * value loads the first JSON row for that code into the fields. Saving takes one of two paths,
 * chosen by SetKoneksiActivity.konekvia. The "internet" path sends a SQL replace statement over
 * KoneksiTcp; any other value posts the fields as name/value pairs to a PHP page. After a
 * successful save kd_barang holds the saved code, so later saves on the same screen count as
 * edits, and kembali returns to the screen that opened this one.
 */
package andro.sidretail;

import andro.sidretail.modulpenjualan.DataBarangActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

public class edit_barangActivity extends Activity{
	
	/**
	 * Static so it can be set before this activity starts and so it keeps its value across saves;
	 * "__baru__" marks a new item, and any other value is the code of an existing one.
	 */
	public static String kd_barang = "";
	public EditText kode_barang,nama_barang,satuan1,satuan2,satuan3,kategori,
	    hpp,isi_barang_1,isi_barang_2,isi_barang_3,
		harga_jual_sat1,harga_jual_sat2,harga_jual_sat3,harga_jual_partai_sat1,
		harga_jual_partai_sat2,harga_jual_partai_sat3,harga_jual_cabang_sat1,harga_jual_cabang_sat2,
		harga_jual_cabang_sat3,stok_toko,stok_gudang;
	
	/**
	 * Holds the source of the record's JSON; it is assigned only on the edit path and read once in
	 * onCreate.
	 */
	public readURL rL;
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_barang);
		
		// Each field is bound to its view here, and the rest of the class reads and writes only
		// these fields, so a changed view id needs changing only in this block.
		kode_barang=(EditText)findViewById(R.id.edit_pelanggan_kode);
		nama_barang=(EditText)findViewById(R.id.edit_pelanggan_nama);
		satuan1=(EditText)findViewById(R.id.edit_pelanggan_telp);		
		satuan2=(EditText)findViewById(R.id.edit_barang_satuan2);
		satuan3=(EditText)findViewById(R.id.edit_barang_satuan3);
		kategori=(EditText)findViewById(R.id.edit_pelanggan_alamat);				
		    hpp=(EditText)findViewById(R.id.edit_pelanggan_no_npwp);
		    
		harga_jual_sat1=(EditText)findViewById(R.id.edit_barang_harga_jual);
		harga_jual_sat2=(EditText)findViewById(R.id.edit_barang_harga_jual_sat_2);
		harga_jual_sat3=(EditText)findViewById(R.id.edit_barang_harga_jual_sat_3);
		harga_jual_partai_sat1=(EditText)findViewById(R.id.edit_barang_harga_jual_partai);
		harga_jual_partai_sat2=(EditText)findViewById(R.id.edit_barang_harga_jual_partai_sat_2);
		harga_jual_partai_sat3=(EditText)findViewById(R.id.edit_barang_harga_jual_partai_sat_3);
		harga_jual_cabang_sat1=(EditText)findViewById(R.id.edit_barang_harga_jual_cabang);
		harga_jual_cabang_sat2=(EditText)findViewById(R.id.edit_barang_harga_jual_cabang_sat_2);
		harga_jual_cabang_sat3=(EditText)findViewById(R.id.edit_barang_harga_jual_cabang_sat_3);
		
		isi_barang_1 = (EditText) findViewById(R.id.edit_pelanggan_pekerjaan);
		isi_barang_2 = (EditText) findViewById(R.id.edit_barang_isi_2);
		isi_barang_3 = (EditText) findViewById(R.id.edit_barang_isi_3);
		stok_toko=(EditText)findViewById(R.id.edit_barang_stok_toko);
		stok_gudang=(EditText)findViewById(R.id.edit_barang_stok_gudang);
	
		// cek apakah barang baru atau mau edit/hapus barang lama
		if(kd_barang.equals("__baru__")){
			// ini barang baru
			kode_barang.setEnabled(true);
		}
		else{
		    // ini edit barang lama
			if(SetKoneksiActivity.konekvia.equals("internet")){
				  // get data lewat tcp
				KoneksiTcp koneksi= new KoneksiTcp();
				// The select is sent only when the link is both connected and verified, but the
				// connection is closed and barang.svid is read in every case.
				if(koneksi.connected)
					if(koneksi.verified){
				      inc  iTcp= new inc();
				      iTcp.tanggal_sekarang();
						// The code goes through amanSql so that a quote inside it, e.g. O'K
						// becoming O''K, stays inside the string literal; "SQL_SUKSES_TERKIRIM" is
						// the reply expected back from sendMessage.
						String tks=koneksi.sendMessage("sql_select_out#"+SetKoneksiActivity.operator+"#d#"+SetKoneksiActivity.usertujuan+"#k#barang#t#0#l#50#s#json#f#select * from barang where kode = '"+amanSql(kd_barang)+"' " ,"SQL_SUKSES_TERKIRIM");
				      if(tks.equals("SQL_SUKSES_TERKIRIM")){
				    	// terkirim
				      }
					}
				koneksi.close();
				rL=new readURL("barang.svid");
			}else{
			   // The code is URL-encoded for the PHP path, e.g. "A B&C" becomes "A+B%26C", so
			   // spaces and ampersands do not split the query string.
			   rL=new readURL("edit_barang.php?kode="+kodeUrl(kd_barang));
			}
			try {					
				// Only the first object of the array is used; an empty array or any missing key
				// throws JSONException and lands in the catch below.
				JSONArray jArray= new JSONArray(rL.getHTML());
			 
				kode_barang.setText(jArray.getJSONObject(0).getString("kode"));
				nama_barang.setText(jArray.getJSONObject(0).getString("nama"));
				// The org.json getString turns a JSON null into the text "null", so the three unit
				// fields map that text to an empty box, while the other fields show whatever
				// getString returns.
				if(jArray.getJSONObject(0).getString("satuan").trim().equals("null"))satuan1.setText("");
				else satuan1.setText(jArray.getJSONObject(0).getString("satuan"));
				if(jArray.getJSONObject(0).getString("satuan2").trim().equals("null"))satuan2.setText("");
				else satuan2.setText(jArray.getJSONObject(0).getString("satuan2"));
				if(jArray.getJSONObject(0).getString("satuan3").trim().equals("null"))satuan3.setText("");
				else satuan3.setText(jArray.getJSONObject(0).getString("satuan3"));
				kategori.setText(jArray.getJSONObject(0).getString("kategori"));
				hpp.setText(jArray.getJSONObject(0).getString("hpp"));
				harga_jual_sat1.setText(jArray.getJSONObject(0).getString("harga_toko"));
				harga_jual_sat2.setText(jArray.getJSONObject(0).getString("harga_toko2"));
				harga_jual_sat3.setText(jArray.getJSONObject(0).getString("harga_toko3"));
				harga_jual_partai_sat1.setText(jArray.getJSONObject(0).getString("harga_partai"));
				harga_jual_partai_sat2.setText(jArray.getJSONObject(0).getString("harga_partai2"));
				harga_jual_partai_sat3.setText(jArray.getJSONObject(0).getString("harga_partai3"));
				harga_jual_cabang_sat1.setText(jArray.getJSONObject(0).getString("harga_cabang"));
				harga_jual_cabang_sat2.setText(jArray.getJSONObject(0).getString("harga_cabang2"));
				harga_jual_cabang_sat3.setText(jArray.getJSONObject(0).getString("harga_cabang3"));
				isi_barang_1.setText(jArray.getJSONObject(0).getString("isi"));
				isi_barang_2.setText(jArray.getJSONObject(0).getString("isi2"));
				isi_barang_3.setText(jArray.getJSONObject(0).getString("isi3"));
				stok_toko.setText(jArray.getJSONObject(0).getString("toko"));
				stok_gudang.setText(jArray.getJSONObject(0).getString("gudang"));
			
				
				// On an existing item the code and the first content field are locked, so a save
				// keeps the key the record was loaded under.
				kode_barang.setEnabled(false);
                isi_barang_1.setEnabled(false);
			    }
		   catch (JSONException e) {
				// A failed parse shows a toast and then navigates away through kembali, leaving
				// the form unfilled.
				Toast.makeText(getApplicationContext(), "Error, kesalahan program...", Toast.LENGTH_SHORT).show();
		     	kembali();
			   e.printStackTrace();
            }
	    }

		Button simpan = (Button)findViewById(R.id.edit_pelanggan_bsimpan);
		simpan.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				// The same konekvia switch used on load picks the save path, so loading and saving
				// go through the same channel.
				if(SetKoneksiActivity.konekvia.equals("internet"))kirimdata_via_internet();
			    else kirimdata();
			}
		});
        Button batal = (Button)findViewById(R.id.edit_pelanggan_bbatal);
		batal.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				kembali();
			}
		});
	}	
	
	// escape backslash dan tanda kutip agar aman dipakai di dalam literal SQL
	private static String amanSql(String teks){
		// Backslashes and single quotes are doubled, e.g. it's\x becomes it''s\\x; neither
		// replacement produces the other's character, so their order does not change the result.
		return teks.replace("\\", "\\\\").replace("'", "''");
	}
	
	// encode nilai untuk dipakai sebagai parameter query pada URL
	private static String kodeUrl(String teks){
		try {
			// Java always supports UTF-8, so the checked exception is only rethrown unchecked,
			// which keeps callers free of a try block.
			return URLEncoder.encode(teks, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Sends one REPLACE INTO barang; in MySQL a REPLACE overwrites a row whose unique key matches
	 * and inserts otherwise, so the same statement serves new and edited items without a mode
	 * flag.
	 */
	final void kirimdata_via_internet(){
		String hasil= null;
	    KoneksiTcp koneksi= new KoneksiTcp();
		if(koneksi.connected)
			if(koneksi.verified){
		      inc  iTcp= new inc();
		      iTcp.tanggal_sekarang();
				
				// Content values that look like zero ("0", "0.00" or ".00" after trimming) are
				// changed to 1 before the statement is built, e.g. "0.00" is saved as "1"; only
				// this path does this.
				if(isi_barang_1.getText().toString().trim().equals("0.00") || isi_barang_1.getText().toString().trim().equals("0") || isi_barang_1.getText().toString().trim().equals(".00"))
				   isi_barang_1.setText("1");
				
				// Each value is trimmed, passed through amanSql and wrapped in single quotes; the
				// column list and the value list run in the same order and must stay matched.
				hasil=koneksi.sendMessage("sql_select_out#"+SetKoneksiActivity.operator
					+"#d#"+SetKoneksiActivity.usertujuan+"#k##t##l##s#XML#f#replace into barang (kode,nama,kategori,hpp," +
					"satuan,satuan2,satuan3,isi,isi2,isi3," +
					"harga_toko,harga_toko2,harga_toko3," +
					"harga_partai,harga_partai2,harga_partai3," +
					"harga_cabang,harga_cabang2,harga_cabang3,toko,gudang)" +
					"values('"
					+amanSql(kode_barang.getText().toString().trim())+"','"+amanSql(nama_barang.getText().toString().trim())+"','"
					+amanSql(kategori.getText().toString().trim())+"','"+amanSql(hpp.getText().toString().trim())+"',"
					+"'"+amanSql(satuan1.getText().toString().trim())+"','"+amanSql(satuan2.getText().toString().trim())+"','"+amanSql(satuan3.getText().toString().trim())+"',"
					+"'"+amanSql(isi_barang_1.getText().toString().trim())+"','"+amanSql(isi_barang_2.getText().toString().trim())+"','"+amanSql(isi_barang_3.getText().toString().trim())+"',"
					+"'"+amanSql(harga_jual_sat1.getText().toString().trim())+"','"+amanSql(harga_jual_sat2.getText().toString().trim())+"','"+amanSql(harga_jual_sat3.getText().toString().trim())+"',"
					+"'"+amanSql(harga_jual_partai_sat1.getText().toString().trim())+"','"+amanSql(harga_jual_partai_sat2.getText().toString().trim())+"','"+amanSql(harga_jual_partai_sat3.getText().toString().trim())+"',"
					+"'"+amanSql(harga_jual_cabang_sat1.getText().toString().trim())+"','"+amanSql(harga_jual_cabang_sat2.getText().toString().trim())+"','"+amanSql(harga_jual_cabang_sat3.getText().toString().trim())+"',"
					+"'"+amanSql(stok_toko.getText().toString().trim())+"','"+amanSql(stok_gudang.getText().toString().trim())+"')"
			      ,"INSERT_OK");			
					
				// On success a second statement sets isi to 1 wherever it is 0 across the whole
				// table, and its reply is ignored; then the dialog shows and the code is kept in
				// kd_barang.
				if(hasil.equals("INSERT_OK")){
					koneksi.sendMessage("sql_select_out#"+SetKoneksiActivity.operator
							+"#d#"+SetKoneksiActivity.usertujuan+"#k##t##l##s#XML#f#update barang set isi=1 where isi=0"
						  ,"INSERT_OK");
					// isi yang masih 0 diganti menjadi 1
					keluarkanpesan("Simpan Sukses","Penyimpanan Data Sukses");
					// From here on onCreate logic and kirimdata treat this item as existing rather
					// than "__baru__".
					kd_barang = kode_barang.getText().toString().trim();
					kode_barang.setEnabled(false);
				}
				else keluarkanpesan("Result", hasil);
			}
			else keluarkanpesan("Otorisasi Gagal", hasil);
		else keluarkanpesan("Otorisasi Gagal", hasil);
		// Closed on every path, including when the connection never connected or verified.
		koneksi.close();
	}
	
	/**
	 * Posts every field under the same column names the TCP path uses, plus the operator, the
	 * password and a mode derived from kd_barang.
	 */
	final void kirimdata(){
		ArrayList<NameValuePair> kirimkephp= new ArrayList<NameValuePair>();
		kirimkephp.add(new BasicNameValuePair("operator",SetKoneksiActivity.operator));
        kirimkephp.add(new BasicNameValuePair("password",SetKoneksiActivity.password));
		kirimkephp.add(new BasicNameValuePair("kode", kode_barang.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("nama", nama_barang.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("kategori", kategori.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("hpp", hpp.getText().toString().trim()));
				
        kirimkephp.add(new BasicNameValuePair("satuan",     satuan1.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("satuan2",    satuan2.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("satuan3",    satuan3.getText().toString().trim()));

        kirimkephp.add(new BasicNameValuePair("isi",        isi_barang_1.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("isi2",       isi_barang_2.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("isi3",       isi_barang_3.getText().toString().trim()));
        
        kirimkephp.add(new BasicNameValuePair("harga_toko",   harga_jual_sat1.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("harga_toko2",  harga_jual_sat2.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("harga_toko3",  harga_jual_sat3.getText().toString().trim()));

        kirimkephp.add(new BasicNameValuePair("harga_partai",  harga_jual_partai_sat1.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("harga_partai2", harga_jual_partai_sat2.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("harga_partai3", harga_jual_partai_sat3.getText().toString().trim()));

        kirimkephp.add(new BasicNameValuePair("harga_cabang",  harga_jual_cabang_sat1.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("harga_cabang2", harga_jual_cabang_sat2.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("harga_cabang3", harga_jual_cabang_sat3.getText().toString().trim()));
        
        kirimkephp.add(new BasicNameValuePair("toko",     stok_toko.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("gudang",   stok_gudang.getText().toString().trim()));
        
        
        // For example, the first save of a new item sends "baru"; the success branch then copies
        // the code into kd_barang, so pressing save again sends "edit".
        String mode;
        if(kd_barang.equals("__baru__"))
            mode="baru";
        else mode="edit";
        
        kirimkephp.add(new BasicNameValuePair("mode", mode));
	
        try {
        	String respon = ClientToServer.eksekusiHttpPost("simpan_data_barang.php", kirimkephp);
        	// Only the trimmed reply "SUKES" counts as success; any other reply, or an exception's
        	// message, is shown in an Error dialog.
        	if(respon.trim().equals("SUKES")){
        		keluarkanpesan("Simpan Sukses","Penyimpanan Data "+respon.toLowerCase());
				kd_barang = kode_barang.getText().toString().trim();
				kode_barang.setEnabled(false);    		
        	}
        	else keluarkanpesan("Error", respon);
        } catch (Exception e) {
			keluarkanpesan("Error", e.getMessage());
		}
	}
	
	final void kembali(){
    	// When the sender is "utama", the main screen opens with otomatis_mulai_index reset to 0
    	// and this activity stays on the stack; otherwise the item list opens and this activity is
    	// finished.
    	if(SetKoneksiActivity.pengirim.equals("utama")){
    		// mulai otomatis pada index
    		SetKoneksiActivity.otomatis_mulai_index=0;
    		Intent startNewActivityOpen = new Intent(this, MainActivity.class);
	    	startActivityForResult(startNewActivityOpen, 0);
    	}
    	else {
    		Intent startNewActivityOpen = new Intent(this, DataBarangActivity.class);
	    	startActivityForResult(startNewActivityOpen, 0);
    		finish();
    	}
    }
	
	public void keluarkanpesan(String judul, String pesan){
        // With a null listener the OK button only dismisses the dialog; show returns at once, so
        // callers carry on while the dialog is visible.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(judul);
        builder.setMessage(pesan)
               .setPositiveButton("OK", null)
               .show();
	}
}
