/*
 * Runs when the user confirms deleting the item picked through DataBarangActivity's context menu.
 * In local mode it sends an HTTP GET to hapus_barang.php; otherwise it sends a delete statement
 * over KoneksiTcp. Both paths reduce their outcome to the string respon, where only HAPUS SELESAI
 * means success. Success shows a toast and re-runs the activity's onCreate; anything else becomes
 * an error dialog.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.ClientToServer;
import andro.sidretail.KoneksiTcp;
import andro.sidretail.SetKoneksiActivity;

import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.net.URLEncoder;

public class DataBarangActivityClosure5 implements DialogInterface.OnClickListener {

	public static transient volatile IncrementalChange $change ;
	public static final long serialVersionUID = 0L;
	public final DataBarangActivity this$0;
	public final AdapterView.AdapterContextMenuInfo val$cmi;
	
	public DataBarangActivityClosure5(final DataBarangActivity activity, final AdapterView.AdapterContextMenuInfo cmi) {
		       this.this$0 = activity;
		       this.val$cmi = cmi;

	}

	     public void onClick(DialogInterface dialog, int which) {
		final IncrementalChange change = $change;
		if (change != null) {
		 change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] {this, dialog, which});
		} else {   

			String respon=null;
			try {
				if(SetKoneksiActivity.konekvia.equals("local")){
					
					String result = null;
						result = ClientToServer.eksekusiHttpGet("hapus_barang.php?kode=" + URLEncoder.encode(this$0.datasourcebarang.get(val$cmi.position).getKode()) + "&operator=" + URLEncoder.encode(SetKoneksiActivity.operator)+ "&password=" + URLEncoder.encode(SetKoneksiActivity.password));

						// The local reply is only trimmed, so success requires the server to
						// answer exactly HAPUS SELESAI.
						respon=result.toString().trim();		
					
				}
				else {

				KoneksiTcp kontcp= new KoneksiTcp();
				if (kontcp.connected==true && kontcp.verified==true)	{

					// quotes in the code are doubled so the value stays inside the SQL string literal
					respon=kontcp.sendMessage("sql_select_out#"+SetKoneksiActivity.operator+"#d"+"#"+SetKoneksiActivity.usertujuan+"#k##t##l##s#XML#f#"+"delete from barang where kode='" + String.valueOf(this$0.datasourcebarang.get(val$cmi.position).getKode()).replace("'", "''") +"'","DELETE_OK");
					// The TCP acknowledgement is mapped to the local path's success text, so one
					// check below serves both modes.
					if (respon.equals("DELETE_OK"))
					respon="HAPUS SELESAI";
				}
				else
				{
					this$0.keluarkanpesan("Error","Koneksi gagal atau belum terdaftar");
					respon="HAPUS ERROR";	
				}

				// Reached after both TCP branches, so the connection is closed whether or not it
				// was verified, but not when an exception is thrown above it.
				kontcp.close();	
			}
			} catch (Exception e1) {
				e1.printStackTrace();
				// The exception message becomes the error text shown later; it may be null.
				respon=e1.getMessage();
			}
				
				try {
					if (respon.trim().equals("HAPUS SELESAI"))
					{Toast.makeText(this$0.getApplicationContext(), respon, Toast.LENGTH_SHORT).show();
					// Calling onCreate(null) directly runs the activity's setup code again on the
					// same instance instead of starting a new one.
					this$0.onCreate(null);}


				else
				this$0.keluarkanpesan("Pesan Error",respon );

				} catch (Exception e) {
					// Catches the failure of trim when respon is null, such as after an exception
					// without a message, so the error dialog still appears.
					this$0.keluarkanpesan("Pesan Error",respon );
					
				}
			
			
		}
		}

	public static Object access$super(DataBarangActivityClosure5 o, String s, Object... os) {
		try {
			Object o1;
			switch (s.hashCode()) {
				case -2128160755:
					o1 = o.super$toString();
					break;
				case -1554832987:
					o.super$finalize();
					o1 = null;
					break;
				case -1021472056:
					o.super$wait(((Number) os[0]).longValue());
					o1 = null;
					break;
				case 244142972:
					o.super$wait();
					o1 = null;
					break;
				case 1814730534:
					{
						boolean equals = o.super$equals(os[0]);
						o1 = new Boolean(equals);
						break;
					}
				case 2025021518:
					o1 = o.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							s, Integer.valueOf(s.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$5"));
			}
			return o1;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private String super$toString() {
		return super.toString();
	}

	private void super$finalize() throws Throwable {
		super.finalize();
	}

	private void super$wait(long p0) throws InterruptedException {
		super.wait(p0);
	}

	private void super$wait() throws InterruptedException {
		super.wait();
	}

	private boolean super$equals(Object p0) {
		return super.equals(p0);
	}

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
