package andro.sidretail;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class downloadExtractFile {
    public String PATH;
    public String url;

    private static String name; //Ini untuk baca file didalam txt
    private static  String file_utama;
    private static String outputPath; //Ini kalo pas extract file



    public downloadExtractFile(String kirim_url) {
        PATH=null;
        file_utama=""; //hasil download sebelumnya tidak dibaca lagi bila download ini gagal
        System.out.println("urlnya adalah : "+kirim_url);
        this.url=kirim_url;
        PATH = Environment.getExternalStorageDirectory().toString();

        try {
            String ZipPath = download(kirim_url); //ini variable untuk tujuan download_zip                       
            if(!ZipPath.equals(""))
            {
                ZipFile zippedFile = new ZipFile(ZipPath);

                file_utama = ZipPath.substring(ZipPath.lastIndexOf("/") + 1);
                file_utama = file_utama.replace(".svid",".json");


                Enumeration<? extends ZipEntry> zippedFiles = zippedFile.entries();
                String basePath = new File(PATH).getCanonicalPath();

                while (zippedFiles.hasMoreElements()) { //untuk extract
                    ZipEntry entry = zippedFiles.nextElement();
                    InputStream is = zippedFile.getInputStream(entry);

                    name = entry.getName(); //Ini untuk baca file yg sudah diextract
                    File outputFile = new File(PATH+"/"+name);
                    String entryPath = outputFile.getCanonicalPath();
                    // entri yg keluar dari folder PATH dilewati
                    if (!entryPath.startsWith(basePath + File.separator)) {
                        is.close();
                        continue;
                    }
                    if (entry.isDirectory()) { //folder di dalam zip dibuat sebagai folder, bukan file kosong
                        outputFile.mkdirs();
                        is.close();
                        continue;
                    }
                    outputPath = entryPath;
                    name = outputPath.substring(outputPath.lastIndexOf("/") + 1); //File yg mw dibuka dari folder aslinya
                    outputPath = outputPath.substring(0,outputPath.lastIndexOf("/"));
                    //jadi outputPath sudah berisi folder yg mengandung file yg hendak dibaca

                    /*Jika file ada didalam folder tentu rada beda untuk baca filenya, disini misalnya otherFiles/wkwk.txt, maka sebelum baca otomatis akan ada name=wkwk.txt untuk membuka file
                    berada di outputPath=otherFiles. Nah secara garis besar untuk baca file dari folder ada, sedangkan untuk file yg lokasinya sama dengan .json ditaruk di PATH/name. Sedangkan untuk
                    extract, ada 2 cara, buat folder, lalu losepan aja filenya juga. Misal filenya otherFiles/wkwk.txt dan data.json di folder sama,
                    dia bikin folder otherFiles dan di d dalem az wkwk.txt tapi beda dengan data.json*/

                    File outputDirectory = new File(outputPath);
                    outputDirectory.mkdirs();

                    File outputFile2 = new File(outputPath, name);

                    if(outputFile2.exists()) {
                        outputFile2.delete();
                    }
                    System.out.println("extract filenya : "+outputFile2);
                    outputFile2.createNewFile();
                    FileOutputStream out = new FileOutputStream(outputFile2);
                    byte[] buf = new byte[16384];
                    int len;
                    while ((len = is.read(buf)) > 0)
                    {
                        out.write(buf, 0, len);
                    }
                    is.close();
                    out.close();



                }//while extract tutup



                zippedFile.close();
                File theZipFile = new File(ZipPath);
                theZipFile.delete();

            }//if(!ZipPath.equals("")) tutup

        }//try tutup

        catch (IOException e) {
            e.printStackTrace();
            file_utama=""; //ekstrak gagal: file utama tidak dibaca
        } // catch download, dan akhir extract

    } //public



    public static String readTxt(String filenya) {

        String folder = outputPath;
        if (filenya.equals("")) {
            name=file_utama; //"" berarti membaca file utama (.json), yg ada di PATH
            folder=Environment.getExternalStorageDirectory().toString();
        }
        else
            name=filenya;


        StringBuilder text = new StringBuilder();

        try {
            BufferedReader inputgw = new BufferedReader(new FileReader(new File(folder, name)));
            String line;
            while ((line = inputgw.readLine()) != null) {
                text.append(line);
            }
            inputgw.close();
        } catch (FileNotFoundException e) {
            return "FILE NOT FOUND";
        } catch (IOException e) {
            return "ERROR";
        }

        return text.toString();
    }



    public static String download(String alamat) {
        String fileloc = "";
        String PATH = Environment.getExternalStorageDirectory().toString();
        File outputFile = new File(PATH, alamat.substring(alamat.lastIndexOf("/") + 1));

        if ( outputFile.exists() ){ //Hapus file bila ditemukan
            System.out.println("Hapus file yg lama");
            outputFile.delete();
        }
        try {
            //input
            URL u = new URL( alamat );
            URL toDownload = new URL(u, alamat);
            URLConnection cn = toDownload.openConnection();
            cn.connect();
            InputStream stream = cn.getInputStream();

            //output
            File outputDirectory = new File(PATH);
            outputDirectory.mkdirs();
            String fileName = toDownload.toString();
            fileName = fileName.substring( fileName.lastIndexOf("/") + 1 );
            outputFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(outputFile);

            byte[] buffer = new byte[16384];
            int len1;
            while ((len1 = stream.read(buffer)) > 0) {
                fos.write(buffer, 0, len1);
            }
            stream.close();
            fos.close();
            fileloc = PATH+"/"+fileName;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileloc;
    }



}
