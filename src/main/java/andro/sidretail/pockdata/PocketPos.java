package andro.sidretail.pockdata;

import java.nio.charset.StandardCharsets;

/**
 * Byte data for the P25 pocket receipt printer, which takes ESC/POS style commands: each setting
 * is ESC (0x1B), a command letter and one value byte, followed by the text to print.
 */
public class PocketPos {

	private static final byte ESC = 0x1B;

	/**
	 * Turns the characters off..off+len of text into printer bytes, led by the character set
	 * (language), print mode (font), justification (align, e.g. 49 = centre) and line spacing
	 * settings it is given.
	 */
	public static byte[] convertPrintData(String text, int off, int len, byte language, byte font,
			byte align, byte linespace) {
		byte[] teks = text.substring(off, off + len).getBytes(StandardCharsets.US_ASCII);
		byte[] pengaturan = {
				ESC, 'R', language,   // international character set
				ESC, '!', font,       // print mode
				ESC, 'a', align,      // justification
				ESC, '3', linespace   // line spacing
		};
		byte[] hasil = new byte[pengaturan.length + teks.length];
		System.arraycopy(pengaturan, 0, hasil, 0, pengaturan.length);
		System.arraycopy(teks, 0, hasil, pengaturan.length, teks.length);
		return hasil;
	}

	/**
	 * Wraps data[off..off+len) in a frame of the given type: the type byte, the data length as two
	 * bytes (low byte first), then the data.
	 */
	public static byte[] FramePack(byte type, byte[] data, int off, int len) {
		byte[] frame = new byte[3 + len];
		frame[0] = type;
		frame[1] = (byte) (len & 0xFF);
		frame[2] = (byte) ((len >> 8) & 0xFF);
		System.arraycopy(data, off, frame, 3, len);
		return frame;
	}
}
