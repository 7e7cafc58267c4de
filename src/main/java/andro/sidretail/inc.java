/*
 * Helpers for the retail app. They turn numeric text into plain digits and map month numbers to
 * short English names. They give today's date, month and year as text, show a simple OK alert, and
 * give the first and last day of the current month as yyyy-MM-dd.
 */
package andro.sidretail;

import android.app.Activity;
import android.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class inc {

    /**
     * Blank input yields "0". Otherwise commas and dots are stripped from the trimmed text, so
     * "1.250,00" becomes "1.25000" and then "125000".
     */
    public String angka(String var) {
        String ret = "";
        var = var.trim();
        if (var.length() == 0) ret = "0";
        else {
            var = var.replace(",", "");
            var = var.replace(".", "");
            ret = var;
        }
        return ret;
    }

    // bulan 1..12 -> "Jan".."Dec" (tanggal ditulis hari-MMM-tahun)
    public String ubah_format_bulan_ke_mmm(int bulan) {
        String[] nama_bulan = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // Any value outside 1..12 throws ArrayIndexOutOfBoundsException; 3 reads index 2, "Mar".
        return nama_bulan[bulan - 1];
    }

    public String tanggal_sekarang() {
        // The result uses the device's default time zone.
        Calendar c = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());

        return formattedDate;

    }


    public String bulan_sekarang() {
        Calendar c = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("MM");
        String formattedDate = df.format(c.getTime());
        return formattedDate;

    }

    public String tahun_sekarang() {
        Calendar c = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        String formattedDate = df.format(c.getTime());

        return formattedDate;

    }

    /**
     * The OK button has no listener, so pressing it only closes the dialog.
     */
    public void msbox(String pesan, Activity act) {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(act);
        dlgAlert.setMessage(pesan);
        dlgAlert.setTitle("Alert");
        dlgAlert.setPositiveButton("OK", null);
        dlgAlert.setCancelable(true);
        dlgAlert.create().show();

    }

    public String tanggal_awal_bulan() {
        inc clsinc = new inc();
        String bulanjalan = clsinc.bulan_sekarang();

        Calendar gc = new GregorianCalendar();
        // Calendar months are zero-based, so "03" from bulan_sekarang becomes 2; the year stays
        // the current one.
        gc.set(Calendar.MONTH, Integer.parseInt(bulanjalan) - 1);
        gc.set(Calendar.DAY_OF_MONTH, 1);
        // The date is captured here, before the month arithmetic below, so the first of the month
        // is what gets formatted.
        Date date = gc.getTime();

        gc.add(Calendar.MONTH, 1);
        gc.add(Calendar.DAY_OF_MONTH, -1);

        gc.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public String tanggal_akhir_bulan() {
        Date date;
        inc clsinc = new inc();
        String bulanjalan = clsinc.bulan_sekarang();
        Calendar gc = new GregorianCalendar();
        gc.set(Calendar.MONTH, Integer.parseInt(bulanjalan) - 1);
        gc.set(Calendar.DAY_OF_MONTH, 1);
        gc.getTime();
        // Going to the first of next month and stepping back one day gives the last day whatever
        // the month length: 1 Feb 2024 becomes 1 Mar, then 29 Feb.
        gc.add(Calendar.MONTH, 1);
        gc.add(Calendar.DAY_OF_MONTH, -1);

        date = gc.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
