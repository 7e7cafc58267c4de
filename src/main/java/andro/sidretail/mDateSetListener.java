/*
 * Writes the date picked in a DatePickerDialog into the EditText given at construction as
 * yyyy-MM-dd, with month and day zero-padded to two digits.
 */
package andro.sidretail;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

public class mDateSetListener implements DatePickerDialog.OnDateSetListener {

    public EditText tgl;

    public mDateSetListener(EditText tanggal) {
        tgl = tanggal;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1; 2024, 0, 5 becomes "2024-01-05".
        tgl.setText(new StringBuilder().append(year).append("-")
                .append(intToString(monthOfYear + 1, 2)).append("-").append(intToString(dayOfMonth, 2)));

    }

    public static String intToString(int num, int digits) {
        // left-pad the number with zeros up to the requested width
        StringBuffer s = new StringBuffer(digits);
        // The digit count is floor(log10(num)) + 1; for 7 at width 2 that is 1 digit, so one zero
        // is prepended, giving "07".
        int zeros = digits - (int) (Math.log(num) / Math.log(10)) - 1;
        for (int i = 0; i < zeros; i++) {
            s.append(0);
        }
        return s.append(num).toString();
    }
}
