/*
 * Handles a tap on a row of DataBarangActivity's item list and routes it by the activity's static
 * form_kembali. In sales or main mode it refuses items without stock, then opens either the
 * base-unit dialog or the unit picker. In correction mode it opens the correction dialog. The
 * activity and the list the rows came from are captured at construction, so position indexes
 * val$data directly. When the static $change is set, the call goes to it instead.
 */
package andro.sidretail.modulpenjualan;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

public class DataBarangActivityClosure4 implements AdapterView.OnItemClickListener {

	public static transient volatile IncrementalChange $change ;
	public static final long serialVersionUID = 0L;
	public final DataBarangActivity this$0;
	public final List<DataBarang> val$data;
	
	public DataBarangActivityClosure4(final DataBarangActivity activity, final List<DataBarang> data) {
		       this.this$0 = activity;
		       this.val$data = data;

	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final IncrementalChange change = $change;
		if (change != null) {
		 // The signature string and argument array tell the handler which method and arguments to
		 // run; none of the local logic below executes then.
		 change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[] {this, parent, view, position, id});
		} else {       
	        Number stok=val$data.get(position).getStok();
	    
			if (DataBarangActivity.form_kembali.equals("tambah_penjualan")||DataBarangActivity.form_kembali.equals("utama"))   {
				// longValue truncates, so a stock of 0.5 counts as 0 and the item is refused.
				if(stok.longValue()<=0){
					this$0.keluarkanpesan("Stok Habis","Maaf, Stok yang tersedia saat ini tidak ada");
				}else{
	
				String satuan2=val$data.get(position).getSatuan2();
	
					// no second unit: add with the base unit, otherwise let the user pick the unit
					if (satuan2==null || satuan2.length()==0){
			      		// Every value comes from the tapped item's base-unit fields; the literal 1
			      		// and false are fixed for this path.
			      		this$0. dialog(val$data.get(position).getKode(), val$data.get(position).getNama(), val$data.get(position).getSatuan(), val$data.get(position).getIsi(), val$data.get(position).getHarga(),1,val$data.get(position).getNolprice(),val$data.get(position).getModal(),val$data.get(position).getStok(), false,position);
					}
	
	
					else
					this$0.dialogsatuan(position);
				}
			} 
				else if (DataBarangActivity.form_kembali.equals("tambah_koreksi"))   {
					// Each field goes through toString, so the correction dialog receives text; a
					// Double stock of 12 arrives as 12.0.
					this$0. dialogkoreksi( val$data.get(position).getKode().toString(), val$data.get(position).getNama().toString(),  val$data.get(position).getSatuan().toString(), val$data.get(position).getStok().toString(),val$data.get(position).getModal().toString());
					}
		}
    }

	public static Object access$super(DataBarangActivityClosure4 o, String s, Object... os) {
		try {
			Object o1;
			// Dispatches on the hash code of the name string; an unknown name ends in
			// InstantReloadException carrying the name and its hash.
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
							s, Integer.valueOf(s.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$4"));
			}
			return o1;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * The unchecked cast to T lets a checked Throwable pass without a throws clause; the
	 * RuntimeException return type only lets callers write throw rethrow$(...).
	 */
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
