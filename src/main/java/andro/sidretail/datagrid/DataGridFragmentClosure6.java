/*
 * Runs a search when the search dialog's button is pressed. It hides the keyboard, stores the
 * typed text in m_Text, builds a filtered query for the current ClientToServer.jenistransaksi and
 * reloads through get_data. The text and the captured month and year are escaped before going into
 * quoted SQL literals. Instant Run hooks ($change, the reload constructor, access$super) can
 * replace the constructor body or onClick; with $change null the class runs its own code.
 */
package andro.sidretail.datagrid;

import andro.sidretail.ClientToServer;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataGridFragmentClosure6
  implements DialogInterface.OnClickListener
{
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  /**
   * Owning fragment, whose activity, m_Text and get_data are used in onClick.
   */
  public final DataGridFragment this$0;
  public final EditText val$input;
  /**
   * Month and year filters, used only by the penjualan and pengeluaran queries.
   */
  public final String val$bulan;
  public final String val$tahun;
  
  public DataGridFragmentClosure6(DataGridFragment fragment, EditText input, String bulan, String tahun)
  {
    IncrementalChange change = $change;
    this.this$0 = fragment;
    this.val$input = input;
    this.val$bulan = bulan;
    this.val$tahun = tahun;
    // Fields are set before the dispatch, so they hold the arguments even when a replacement
    // constructor body runs.
    if (change != null)
    {
      // init$args returns an array whose first element is the argument list for init$body. Slot 0
      // of that list is replaced with this, so the body works on this instance.
      Object[] initArgs = (Object[])change.access$dispatch("init$args.([Landro/sidretail/datagrid/DataGridFragment$6;Landro/sidretail/datagrid/DataGridFragment;Landroid/widget/EditText;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, fragment, input, bulan, tahun, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      change.access$dispatch("init$body.(Landro/sidretail/datagrid/DataGridFragment$6;Landro/sidretail/datagrid/DataGridFragment;Landroid/widget/EditText;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)V", bodyArgs);
    }
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialog, new Integer(which) });
      return;
    }
    InputMethodManager imm = (InputMethodManager)this.this$0.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(this.val$input.getWindowToken(), 0);
    // Stored on the fragment so the typed text outlives the dialog.
    this.this$0.m_Text = this.val$input.getText().toString();
    String search = escapeSql(this.this$0.m_Text);
    String bulan = escapeSql(this.val$bulan);
    String tahun = escapeSql(this.val$tahun);
    // This is an exact, case-sensitive match. A mode other than these four leaves the command
    // unchanged, and get_data then reloads the previous query.
    if (ClientToServer.jenistransaksi.equals("data_barang")) {
      ClientToServer.data_sql("barang", "select kode,IF(nama IS NULL or nama = '', 'Tidak ada nama', nama) as baris1,concat(kode,'/',IFNULL(kode_barcode, '...'),'/',IFNULL(kategori, '...')) as baris2,ket as baris3,format(harga_toko,0) as baris4,concat('stok toko = ',format(toko,0),' & gudang = ',format(gudang,0)) as baris5 from barang where nama like '%" + search + "%' order by nama");
    } else if (ClientToServer.jenistransaksi.equals("data_pelanggan")) {
      ClientToServer.data_sql("pelanggan", "select kode,IF(nama IS NULL or nama = '', 'Tidak ada nama', nama) as baris1,IF(telp IS NULL or telp = '', 'Tidak ada no.telp', telp) as baris2,IF(alamat IS NULL or alamat = '', 'Tidak ada alamat', alamat) as baris3,saldo_piutang as baris4,IF(email IS NULL or email = '', 'Tidak ada email', email) as baris5 from pelanggan where nama like '%" + search + "%' order by nama");
    } else if (ClientToServer.jenistransaksi.equals("data_penjualan")) {
      // The search text is matched against name, customer code, note or address, within the chosen
      // month and year.
      ClientToServer.data_sql("penjualan", "select kode,IF(nama_pelanggan IS NULL or nama_pelanggan = '', '[nama pelanggan]', nama_pelanggan) as baris1,concat(IF(kode IS NULL or kode = '', '[...]', kode),' / ',IF(lunas='True', 'Lunas', concat('sisa : ',format(piutang,0)) )) as baris2,IF(jt = 0, concat('Pembayaran tunai ke ',IF(kode_kas IS NULL or kode_kas = '', '[...]', kode_kas)) , concat('Jatuh tempo tgl : ',DATE_FORMAT(DATE_ADD(tanggal, INTERVAL jt DAY),'%d %M %Y')) ) as baris3,format(jumlah,0) as baris4,DATE_FORMAT(tanggal,'%d %M %Y') as baris5 from penjualan where (extract(month from tanggal)='" + bulan + "' and extract(year from tanggal)='" + tahun + "') and ((nama_pelanggan like '%" + search + "%') or (pelanggan like '%" + search + "%') or (keterangan like '%" + search + "%') or (alamat_pelanggan like '%" + search + "%')) order by tanggal DESC, kode DESC");
    } else if (ClientToServer.jenistransaksi.equals("data_pengeluaran")) {
      // The derived table names the columns first, so the outer WHERE can filter on baris1 and
      // baris3.
      ClientToServer.data_sql("pengeluaran", "select * from (select pengeluaran.kode,concat(DATE_FORMAT(tanggal,'%d %M %Y'),' / ',kode_kas,' /op: ',operator) as baris5,keterangan as baris1,biaya.nama as baris2,tanggal as baris3,format(jumlah,0) as baris4 from pengeluaran left join biaya on pengeluaran.kd_biaya=biaya.kode order by baris1 DESC, kode DESC  ) as v where (extract(month from baris3)='" + bulan + "' and extract(year from baris3)='" + tahun + "') and baris1 like '%" + search + "%' order by baris3 DESC, kode DESC");
    }
    this.this$0.get_data();
  }
  
  // Keeps the given text inside the quoted SQL literal.
  private static String escapeSql(String value)
  {
    // Null passes through, and string concatenation then inserts the text "null".
    if (value == null) {
      return null;
    }
    // Backslashes and quotes are doubled so that, in MySQL's default mode, neither can end the
    // literal: a'b\ becomes a''b\\. The characters % and _ are left as is, so they still act as
    // LIKE wildcards.
    return value.replace("\\", "\\\\").replace("'", "''");
  }
  
  DataGridFragmentClosure6(Object[] args, InstantReloadException e)
  {
    try
    {
      // args[1] is the constructor signature; its hash code chooses the branch, and an unmatched
      // one throws.
      String signature = (String)args[1];
      switch (signature.hashCode())
      {
      case -1968665286:
        // Final fields need a value on every completing path, so this branch assigns null.
        this.this$0 = null;
        this.val$input = null;
        this.val$bulan = null;
        this.val$tahun = null;
        break;
      case 885110615:
        // args[2] to args[5] follow the public constructor's parameter order.
        this.this$0 = (DataGridFragment)args[2];
        this.val$input = (EditText)args[3];
        this.val$bulan = (String)args[4];
        this.val$tahun = (String)args[5];
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/datagrid/DataGridFragment$6" }));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }
  
  public static Object access$super(DataGridFragmentClosure6 target, String signature, Object... args)
  {
    try
    {
      Object result;
      // Maps each signature hash to one inherited Object method; void calls yield null and equals
      // is boxed to Boolean.
      switch (signature.hashCode())
      {
      case -2128160755:
        result = target.super$toString();
        break;
      case -1554832987:
        target.super$finalize();
        result = null;
        break;
      case -1021472056:
        target.super$wait(((Number)args[0]).longValue());
        result = null;
        break;
      case 244142972:
        target.super$wait();
        result = null;
        break;
      case 1814730534:
        result = new Boolean(target.super$equals(args[0]));
        break;
      case 2025021518:
        result = target.super$clone();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/datagrid/DataGridFragment$6" }));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The unchecked cast is erased, so the throwable leaves unchanged without a throws clause.
    // Callers write throw rethrow$(...) so the compiler sees the path end.
    throw (T)thrown;
  }
  
  /**
   * These wrappers give the static access$super a way to reach the superclass implementations.
   */
  private String super$toString()
  {
    return super.toString();
  }
  
  private void super$finalize() throws Throwable
  {
    super.finalize();
  }
  
  private void super$wait(long timeout) throws InterruptedException
  {
    super.wait(timeout);
  }
  
  private void super$wait() throws InterruptedException
  {
    super.wait();
  }
  
  private boolean super$equals(Object other)
  {
    return super.equals(other);
  }
  
  private Object super$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}
