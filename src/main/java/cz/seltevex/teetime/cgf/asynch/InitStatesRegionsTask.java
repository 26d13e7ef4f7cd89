/*
 * Fills the local database with states and regions on a background thread, optionally behind a
 * modal progress dialog. When withDialog is true, onPreExecute shows the dialog and locks the
 * screen orientation, and onPostExecute dismisses it and unlocks. setWithDialog must therefore be
 * called before execute so both steps agree. Any exception from the load becomes the task result
 * and is shown as an alert.
 */
package cz.seltevex.teetime.cgf.asynch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import cz.seltevex.teetime.cgf.AppController;
import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.database.InitDatabase;

import java.lang.ref.WeakReference;

public class InitStatesRegionsTask extends AsyncTask<Void, Void, Exception> {

    private ProgressDialog dialog;
    private WeakReference<Activity> activity;
    /**
     * The application context is taken at construction, so doInBackground does not depend on the
     * weakly held activity.
     */
    private Context context;
    /**
     * Defaults to true and is read by both onPreExecute and onPostExecute.
     */
    private Boolean withDialog = true;

    public InitStatesRegionsTask(Activity activity) {

        this.activity = new WeakReference<Activity>(activity);
        this.context = activity.getApplicationContext();
    }

    @Override
    protected void onPreExecute() {

        if (activity.get() == null) {
            return;
        }
        if (withDialog) {
            dialog = ProgressDialog.show(activity.get(), null,
                    activity.get().getString(R.string.getting_states_regions));
            // Locking orientation keeps a rotation from recreating the activity that owns the
            // dialog while the load runs.
            AppController.lockCurrentOrientation(activity.get());
        }
    }

    public void setWithDialog(Boolean withDialog) {

        this.withDialog = withDialog;
    }

    @Override
    protected Exception doInBackground(Void... params) {

        try {
            InitDatabase.initStatesRegions(context);
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Exception exception) {

        // If the activity was collected, this returns early, so the dialog is not dismissed and
        // orientation is not unlocked here.
        if (activity.get() == null) {
            return;
        }
        if (withDialog) {
            dialog.dismiss();
            // Cleared so the finished task no longer holds the dialog.
            dialog = null;
            AppController.unlockForAllOrientations(activity.get());
        }
        if (exception != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.get());
            builder.setMessage(activity.get().getString(R.string.synchronization_failed));
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }
}
