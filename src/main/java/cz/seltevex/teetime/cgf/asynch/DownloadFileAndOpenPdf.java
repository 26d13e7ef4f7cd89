/*
 * Downloads a file from a URL into a fixed cgf.pdf at the external storage root and, when that
 * succeeds, asks the system to open it in a PDF viewer. doInBackground writes the file through
 * FileDownloader and returns its success flag. onPostExecute then either calls viewPDF, which
 * rebuilds the same path, or shows a short failure toast. removeAccents is a standalone helper
 * that strips diacritics.
 */
package cz.seltevex.teetime.cgf.asynch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.util.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.text.Normalizer;

/**
 * Helper class for downloading a file and opening it as a PDF.
 */
public class DownloadFileAndOpenPdf extends AsyncTask<String, Void, Boolean> {

    Activity activity;

    public DownloadFileAndOpenPdf(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String urlToDownload = params[0];

        String storage = Environment.getExternalStorageDirectory().toString();
        File rootDir = new File(storage);
        // The external storage root normally exists already, and in that case mkdir just returns
        // false.
        rootDir.mkdir();

        File tmpDownloadFile = new File(rootDir, "cgf.pdf");
        try {
            // A failure to create the file is only logged, and the download is attempted anyway.
            tmpDownloadFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only spaces are percent-encoded, for example "a/my file.pdf" becomes "a/my%20file.pdf";
        // other characters pass through unchanged.
        return FileDownloader.downloadFile(urlToDownload.replaceAll(" ", "%20"), tmpDownloadFile);
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the regex then
     * drops the marks, so "é" becomes "e"; null input returns null.
     */
    public static String removeAccents(String text) {
        return text == null ? null
                : Normalizer.normalize(text, Normalizer.Form.NFD)
                        .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        super.onPostExecute(downloaded);
        // A failed download leaves no file worth opening.
        if (downloaded) {
            viewPDF();
        } else {
            Toast.makeText(activity, R.string.synchronization_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public void viewPDF() {
        // This path is built separately from the one in doInBackground, and the two must name the
        // same file.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + "cgf.pdf");
        Uri path = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        // setFlags replaces any existing flags on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles application/pdf; the user sees a toast instead
            // of a crash.
            Toast.makeText(activity, "No Application available to viewPDF PDF", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
