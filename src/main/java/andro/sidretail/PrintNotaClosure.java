/*
 * Closes the dialog it is attached to when any of its buttons is clicked, with no other action.
 */
package andro.sidretail;

import android.content.DialogInterface;

public class PrintNotaClosure implements DialogInterface.OnClickListener {

   public final PrintNota this$0;

   public PrintNotaClosure(PrintNota this$0) {
      this.this$0 = this$0;
   }

   public void onClick(DialogInterface dialogInterface, int which) {
      dialogInterface.dismiss();
   }
}
