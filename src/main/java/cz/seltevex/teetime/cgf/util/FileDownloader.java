/*
 * Downloads the body of a URL into a local file in one blocking HttpURLConnection call, returning
 * true when the copy finishes and false when parsing the URI, connecting, reading or writing
 * fails. The directory argument is opened directly as the output stream, so it has to name a file
 * path, and any existing file there is overwritten.
 */
package cz.seltevex.teetime.cgf.util;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class FileDownloader {

    private static final int MEGABYTE = 1024 * 1024;

    /**
     * Returns false when the download failed.
     */
    public static boolean downloadFile(String fileUrl, File directory) {
        try {
            URI uri = null;
            try {
                uri = new URI(fileUrl);
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return false;
            }
            Log.e("TEST", uri.toASCIIString());
            // Passing through URI and toASCIIString turns non-ASCII characters into
            // percent-escapes before the URL is built.
            URL url = new URL(uri.toASCIIString());
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            // Try-with-resources closes both streams and finally disconnects even when copying
            // throws; the exception then reaches the outer catches and the method returns false.
            try (InputStream inputStream = urlConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(directory)) {
                int totalSize = urlConnection.getContentLength();

                byte[] buffer = new byte[MEGABYTE];
                int bufferLength = 0;
                // Copies in chunks of up to 1 MB until read returns -1 at end of stream.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
            } finally {
                urlConnection.disconnect();
            }
            return true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
