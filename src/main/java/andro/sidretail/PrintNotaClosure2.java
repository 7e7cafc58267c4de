/*
 * Reports a P25Connector connection's progress in PrintNota's UI. The shared progressDialog shows
 * while connecting and is dismissed on success, failure or cancel. Success and disconnect also
 * show a short toast.
 */
package andro.sidretail;

import android.widget.Toast;

public class PrintNotaClosure2 implements P25Connector.P25ConnectionListener {

   public final PrintNota this$0;

   public PrintNotaClosure2(PrintNota this$0) {
      this.this$0 = this$0;
   }

   public void onStartConnecting() {
      this$0.progressDialog.show();
   }

   public void onConnectionSuccess() {
      this$0.progressDialog.dismiss();
      Toast.makeText(this$0.getApplicationContext(), "Koneksi Sukses", Toast.LENGTH_SHORT).show();
   }

   /**
    * The error message is not shown, so a failure only hides the progress dialog.
    */
   public void onConnectionFailed(String errorMessage) {
      this$0.progressDialog.dismiss();
   }

   public void onConnectionCancelled() {
      this$0.progressDialog.dismiss();
   }

   public void onDisconnected() {
      Toast.makeText(this$0.getApplicationContext(), "Koneksi Terputus", Toast.LENGTH_SHORT).show();
   }
}
