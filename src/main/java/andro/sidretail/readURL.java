/*
 * Fetches a server response as one string. The constructor builds the full address from the static
 * connection settings in SetKoneksiActivity. "local" prefixes ClientToServer.urlserver; any other
 * mode builds an http address from the stored IP and operator. getHTML delegates to
 * downloadExtractFile in "internet" mode and otherwise reads the address over HttpURLConnection.
 */
package andro.sidretail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class readURL {
    private String url;

    public readURL(String url) {
        if (SetKoneksiActivity.konekvia.equals("local")) {
            this.url = ClientToServer.urlserver + url;
        } else {
            this.url = "http://" + SetKoneksiActivity.ipaddres + "/p2pserver/" + SetKoneksiActivity.operator + "/" + url;
        }
    }

    public String getHTML() {
        String hasil = "";
        if (SetKoneksiActivity.konekvia.equals("internet")) {
            // The new downloadExtractFile object is not kept; the text comes from its static
            // readTxt, and the HTTP read below is skipped.
            new downloadExtractFile(url);
            hasil = downloadExtractFile.readTxt("");
            return hasil;
        }
        try {
            URL u = new URL(url);
            HttpURLConnection ConnObj;
            ConnObj = (HttpURLConnection) u.openConnection();
            // 500000 ms, about 8.3 minutes, applies both to connecting and to each read.
            int timeoutConnection = 500000;
            ConnObj.setConnectTimeout(timeoutConnection);
            ConnObj.setReadTimeout(timeoutConnection);
            BufferedReader in = new BufferedReader(new InputStreamReader(ConnObj.getInputStream()));
            String inputLine;
            // readLine drops line breaks, so lines are joined with no separator.
            while ((inputLine = in.readLine()) != null)
                hasil += inputLine;
            in.close();
        } catch (Exception ex) {
            // A failure is only printed; the method then returns whatever was read so far,
            // possibly an empty string.
            System.out.println("Error=" + ex.getMessage());
        }
        return hasil;
    }
}
