/*
 * Fetches the menu content assets from the TeeTime REST service on a background thread and tells
 * the user about a failure with an alert. The first two execute arguments pass through
 * String.valueOf to getMenuAssets. onPostExecute receives the downloaded list but checks only the
 * stored exception.
 */
package cz.seltevex.teetime.cgf.asynch;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.ContentAsset;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.util.List;

/**
 * Helper class for downloading the content assets that are needed for the menu.
 */
public class DownloadAssetsTask extends AsyncTask<String, Void, List<ContentAsset>> {

    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on the UI
     * thread.
     */
    Exception exception;

    private final Context context;

    public DownloadAssetsTask(Context context) {
        this.context = context;
    }

    @Override
    protected List<ContentAsset> doInBackground(String... params) {

        List<ContentAsset> result = null;
        TeeTimeRestClientProxy client = new TeeTimeRestClientProxy();

        try {
            // At least two parameters are required: with fewer, the ArrayIndexOutOfBoundsException
            // is caught and reported like a network failure. String.valueOf turns a null argument
            // into the text "null".
            result = client.getMenuAssets(String.valueOf(params[0]), String.valueOf(params[1]));
        } catch (Exception e) {
            e.printStackTrace();
            exception = e;
        }
        return result;
    }

    @Override
    protected void onPostExecute(List<ContentAsset> result) {

        if (exception != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(context.getString(R.string.synchronization_failed));
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }
}
