package andro.sidretail.modulpenjualan;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataBarangActivity$7 implements DialogInterface.OnClickListener {

	public static transient volatile IncrementalChange $change ;
	public static final long serialVersionUID = 0L;
	public final DataBarangActivity this$0;
	
	public DataBarangActivity$7(final DataBarangActivity activity) {
		       this.this$0 = activity;

	}

	public void onClick(DialogInterface dialog, int whichButton) {
		final IncrementalChange change = $change;
		 if (change!=null) {
		 change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] {this, dialog, whichButton});
		}
		 }

	public static Object access$super(DataBarangActivity$7 o, String s, Object... os) {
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
							s, Integer.valueOf(s.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$7"));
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
