/*
 * Loads the simplified course list for one state into the local database on a background thread
 * while a progress bar on the activity is shown. The activity is held weakly, so the UI steps do
 * nothing once it has been collected. The id is the first execute argument. An exception from the
 * load is returned as the task result and shown as an alert.
 */
package cz.seltevex.teetime.cgf.asynch;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.database.InitDatabase;

import java.lang.ref.WeakReference;

public class InitCoursesSimpleForStateTask extends AsyncTask<Integer, Void, Exception> {

    /**
     * Held weakly so a running task does not keep a finished activity in memory.
     */
    private WeakReference<Activity> activity;
    private Boolean allCourses;

    public InitCoursesSimpleForStateTask(Activity activity) {

        this.activity = new WeakReference<Activity>(activity);
        this.allCourses = allCourses;
    }

    @Override
    protected void onPreExecute() {

        if (activity.get() != null) {
            // The bar is shown before the load starts and hidden again in onPostExecute.
            activity.get().findViewById(R.id.courseProgressBar).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Exception doInBackground(Integer... params) {

        try {
            // The application context is passed to the database code rather than the activity, and
            // params[0] is passed as the id.
            InitDatabase.initCoursesSimpleByStateId(activity.get().getApplicationContext(),
                    params[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Exception exception) {

        // Once the activity is gone there is no view to hide and nothing to show a dialog on, so
        // the result is dropped.
        if (activity.get() == null) {
            return;
        }
        View view = activity.get().findViewById(R.id.courseProgressBar);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (exception != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.get());
            builder.setMessage(activity.get().getString(R.string.synchronization_failed));
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }
}
