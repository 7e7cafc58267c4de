package andro.sidretail.util;

/**
 * Text helpers for fixed-width receipt lines.
 */
public class Util {

	/**
	 * One receipt line of the given width: name on the left, value on the right, spaces between.
	 * When both do not fit, one space separates them and the line runs longer than width.
	 */
	public static String nameLeftValueRightJustify(String name, String value, int width) {
		if (name == null) {
			name = "";
		}
		if (value == null) {
			value = "";
		}
		int spasi = width - name.length() - value.length();
		if (spasi < 1 && value.length() > 0) {
			spasi = 1;
		}
		StringBuilder baris = new StringBuilder(name);
		for (int i = 0; i < spasi; i++) {
			baris.append(' ');
		}
		baris.append(value);
		return baris.toString();
	}
}
