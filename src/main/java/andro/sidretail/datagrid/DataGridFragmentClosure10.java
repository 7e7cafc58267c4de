/*
 * Confirm handler for a save dialog that records either an expense or a cash transfer on the
 * server over one TCP connection. It first asks the server for a new code, choosing the query by
 * ClientToServer.jenistransaksi, then sends one batched statement string that adjusts kas
 * balances, inserts the record under that code and deletes the matching request row. Success is
 * recognised only when the reply equals ALL_PROCCESS_OK, after which the fragment shows a message
 * and reloads its grid through get_data(); every other outcome is reported through keluarkanpesan.
 * The captured widgets are read at click time, not when the listener is built.
 */
package andro.sidretail.datagrid;

import andro.sidretail.ClientToServer;
import andro.sidretail.KoneksiTcp;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.inc;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataGridFragmentClosure10 implements DialogInterface.OnClickListener {
   public static final long serialVersionUID = 0L;
   public static transient volatile IncrementalChange $change;
   public final DataGridFragment this$0;
   /**
    * The widgets themselves are stored, not their values, so whatever is typed or selected when
    * the button is pressed is what gets saved.
    */
   public final EditText val$jumlah;
   public final Spinner val$kode_kas;
   public final Spinner val$jenisbiaya;
   public final EditText val$tanggal;
   public final EditText val$keterangan;
   public final Spinner val$mutasikredit;
   public final Spinner val$mutasidebet;

   public DataGridFragmentClosure10(DataGridFragment fragment, EditText jumlah, Spinner kodeKas, Spinner jenisBiaya, EditText tanggal, EditText keterangan, Spinner mutasiKredit, Spinner mutasiDebet) {
      IncrementalChange change = $change;
      this.this$0 = fragment;
      this.val$jumlah = jumlah;
      this.val$kode_kas = kodeKas;
      this.val$jenisbiaya = jenisBiaya;
      this.val$tanggal = tanggal;
      this.val$keterangan = keterangan;
      this.val$mutasikredit = mutasiKredit;
      this.val$mutasidebet = mutasiDebet;
      if(change != null) {
         Object[] initArgs = (Object[])change._access$dispatch("init$args.([Landro/sidretail/datagrid/DataGridFragment$10;Landro/sidretail/datagrid/DataGridFragment;Landroid/widget/EditText;Landroid/widget/Spinner;Landroid/widget/Spinner;Landroid/widget/EditText;Landroid/widget/EditText;Landroid/widget/Spinner;Landroid/widget/Spinner;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, fragment, jumlah, kodeKas, jenisBiaya, tanggal, keterangan, mutasiKredit, mutasiDebet, new Object[0]});
         Object[] bodyArgs = (Object[])initArgs[0];
         bodyArgs[0] = this;
         change._access$dispatch("init$body.(Landro/sidretail/datagrid/DataGridFragment$10;Landro/sidretail/datagrid/DataGridFragment;Landroid/widget/EditText;Landroid/widget/Spinner;Landroid/widget/Spinner;Landroid/widget/EditText;Landroid/widget/EditText;Landroid/widget/Spinner;Landroid/widget/Spinner;[Ljava/lang/Object;)V", new Object[]{bodyArgs});
      }

   }

   // Doubles single quotes so free text can sit inside a quoted SQL literal.
   private static String sqlText(String value) {
      // Each ' becomes '', so it's becomes it''s; a null value throws NullPointerException.
      return value.replace("'", "''");
   }

   public void onClick(DialogInterface dialog, int id) {
      IncrementalChange change = $change;
      if(change != null) {
         change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(id)});
      } else {
         // Stays null when the connection or verification fails, so those failure messages pass
         // null as their body.
         String hasil = null;
         // Created before the try so the finally block can close it whichever branch runs or
         // throws.
         KoneksiTcp baru = new KoneksiTcp();
         try {
         // Both connected and verified must hold; either failing check shows the same Otorisasi
         // Gagal title.
         if(baru.connected) {
            if(baru.verified) {
               inc helper = new inc();
               helper.tanggal_sekarang();
               // Any value other than data_pengeluaran is treated as a cash transfer, both here
               // and when building the batch below; the two checks must stay in step.
               if(ClientToServer.jenistransaksi.equals("data_pengeluaran")) {
                  // The request is a #-separated command carrying operator and target user from
                  // SetKoneksiActivity, XML as output format and the SQL after #f#; the second
                  // argument is the reply marker given to sendMessage.
                  hasil = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#" + SetKoneksiActivity.usertujuan + "#k##t##l##s#XML#f#SELECT KODE_PENGELUARAN_BARU", "SELECT_SQL_CUSTOM_OK");
               } else {
                  hasil = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#" + SetKoneksiActivity.usertujuan + "#k##t##l##s#XML#f#SELECT KODE_MUTASI_KAS_BARU", "SELECT_SQL_CUSTOM_OK");
               }

               // The reply must contain the marker followed by #; the new code is what remains
               // after removing it and trimming, e.g. SELECT_SQL_CUSTOM_OK#PK0012 gives PK0012.
               if(hasil.indexOf("SELECT_SQL_CUSTOM_OK#") >= 0) {
                  String kode_baru = hasil.replace("SELECT_SQL_CUSTOM_OK#", "").trim();
                  if(ClientToServer.jenistransaksi.equals("data_pengeluaran")) {
                     // Expense branch: subtracts the amount from the selected kas row, inserts the
                     // pengeluaran row and deletes the request row with the new code, all joined
                     // by semicolons into one message. The amount goes through inc().angka and
                     // sits unquoted in the update but quoted in the insert; text fields pass
                     // through sqlText.
                     hasil = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#" + SetKoneksiActivity.usertujuan + "#k##t##l##s#XML#f#update kas set saldo=saldo-" + new inc().angka(this.val$jumlah.getText().toString().trim()) + " where kode='" + sqlText(this.val$kode_kas.getSelectedItem().toString()) + "'" + ";" + "insert into pengeluaran (kode,kd_biaya,tanggal,keterangan,jumlah,kode_kas,operator)" + "values('" + sqlText(kode_baru) + "','" + sqlText(this.val$jenisbiaya.getSelectedItem().toString()) + "','" + sqlText(this.val$tanggal.getText().toString()) + "','" + sqlText(this.val$keterangan.getText().toString().trim()) + "','" + new inc().angka(this.val$jumlah.getText().toString().trim()) + "','" + sqlText(this.val$kode_kas.getSelectedItem().toString()) + "','" + sqlText(SetKoneksiActivity.operator) + "')" + ";delete from request where kode='" + sqlText(kode_baru) + "'", "ALL_PROCCESS_OK");
                  } else {
                     // Transfer branch: subtracts the amount from the mutasikredit account, adds
                     // it to the mutasidebet account, then inserts the mutasikas row and deletes
                     // the request row. Picking the same account on both sides leaves its balance
                     // unchanged while the transfer is still recorded.
                     hasil = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#" + SetKoneksiActivity.usertujuan + "#k##t##l##s#XML#f#update kas set saldo=saldo-" + new inc().angka(this.val$jumlah.getText().toString().trim()) + " where kode='" + sqlText(this.val$mutasikredit.getSelectedItem().toString()) + "'" + ";" + "update kas set saldo=saldo+" + new inc().angka(this.val$jumlah.getText().toString().trim()) + " where kode='" + sqlText(this.val$mutasidebet.getSelectedItem().toString()) + "'" + ";" + "insert into mutasikas (kode,tanggal,debet,kredit,keterangan,rupiah,operator)" + "values('" + sqlText(kode_baru) + "','" + sqlText(this.val$tanggal.getText().toString()) + "','" + sqlText(this.val$mutasidebet.getSelectedItem().toString().trim()) + "','" + sqlText(this.val$mutasikredit.getSelectedItem().toString().trim()) + "','" + sqlText(this.val$keterangan.getText().toString().trim()) + "','" + new inc().angka(this.val$jumlah.getText().toString().trim()) + "','" + sqlText(SetKoneksiActivity.operator) + "')" + ";delete from request where kode='" + sqlText(kode_baru) + "'", "ALL_PROCCESS_OK");
                  }

                  // Exact equality is required, so a reply with any extra text, even around the
                  // success marker, is shown as a result and the grid is not reloaded.
                  if(hasil.equals("ALL_PROCCESS_OK")) {
                     this.this$0.keluarkanpesan("Simpan Sukses", "Penyimpanan Data Sukses");
                     // The grid is reloaded only after a confirmed save, so it then includes the
                     // new row and balances.
                     this.this$0.get_data();
                  } else {
                     this.this$0.keluarkanpesan("Result", hasil);
                  }
               } else {
                  // Reached when the code reply lacks the marker; at this point only the code
                  // query has been sent.
                  this.this$0.keluarkanpesan("Gagal membuat no. faktur baru", hasil);
               }
            } else {
               this.this$0.keluarkanpesan("Otorisasi Gagal", hasil);
            }
         } else {
            this.this$0.keluarkanpesan("Otorisasi Gagal", hasil);
         }
         } finally {
         // Closing here also covers exceptions from sendMessage or from reading the widgets, such
         // as a null selected item.
         baru.close();
         }
      }
   }

   // Lets a hot-swapped version of this class reach the original Object methods.
   public static Object access$super(DataGridFragmentClosure10 self, String method, Object... args) {
      try {
         Object result;
         switch(method.hashCode()) {
         // Each case forwards to the private super$ helper for one Object method; void helpers
         // return null and equals is boxed.
         case -2128160755:
            result = self.super$toString();
            break;
         case -1554832987:
            self.super$finalize();
            result = null;
            break;
         case -1021472056:
            self.super$wait(((Number)args[0]).longValue());
            result = null;
            break;
         case 244142972:
            self.super$wait();
            result = null;
            break;
         case 1814730534:
            boolean equals = self.super$equals(args[0]);
            result = new Boolean(equals);
            break;
         case 2025021518:
            result = self.super$clone();
            break;
         default:
            // An unmatched name raises InstantReloadException with the name, its hash and this
            // class's path string.
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", method, Integer.valueOf(method.hashCode()), "andro/sidretail/datagrid/DataGridFragment$10"));
         }
         return result;
      } catch(Throwable thrown) {
         // rethrow$ lets checked exceptions from the helpers pass out unchanged.
         throw rethrow$(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The unchecked cast lets any Throwable be thrown without a throws clause at the call site.
      throw (T)thrown;
   }

   private String super$toString() {
      return super.toString();
   }

   private void super$finalize() throws Throwable {
      super.finalize();
   }

   private void super$wait(long timeout) throws InterruptedException {
      super.wait(timeout);
   }

   private void super$wait() throws InterruptedException {
      super.wait();
   }

   private boolean super$equals(Object other) {
      return super.equals(other);
   }

   private Object super$clone() throws CloneNotSupportedException {
      return super.clone();
   }
}
