/*
 * Registers a golfer for a tournament through the REST proxy on a worker thread, then reports the
 * outcome on the UI thread. doInBackground returns null on success or the caught exception, and
 * onPostExecute branches on that value. On success it marks the caller's Tournament registered,
 * shows a toast and notifies the listener; on failure it shows a dialog. The activity is held
 * weakly, so if it is gone when the result arrives, nothing happens at all, not even the
 * tournament flag update.
 */
package cz.seltevex.teetime.cgf.asynch.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.Region;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class RegisterTournamentTask extends AsyncTask<Void, List<Region>, Exception> {
    /**
     * Held weakly so a pending task does not keep a closed activity in memory.
     */
    private final WeakReference<Activity> activity;
    private final Tournament tournament;
    private final int golferId;
    private ServiceEventsListener listener;

    public RegisterTournamentTask(Activity activity, Tournament tournament, int golferId, ServiceEventsListener serviceEventsListener) {
        this.activity = new WeakReference<Activity>(activity);
        this.tournament = tournament;
        this.golferId = golferId;
        this.listener = serviceEventsListener;
    }

    @Override
    protected Exception doInBackground(Void... params) {
        // Any exception from the call becomes the task result instead of propagating out of the
        // worker thread.
        TeeTimeRestClientProxy proxy = new TeeTimeRestClientProxy();
        try {
            proxy.getTournamentGolferRegister(tournament.getId(), golferId);
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Exception ex) {
        if (activity.get() == null) {
            return;
        }

        if (ex == null) {
            // The flag is set on the same object the caller passed in, so the caller sees the
            // change without reloading.
            tournament.setRegistered(true);
            Toast.makeText(activity.get(), R.string.registration_successful, Toast.LENGTH_LONG).show();
            listener.Completed();
        }

        // Any failure reaches the user in a dialog; the stack trace is also printed in the
        // background step.
        if (ex != null) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(activity.get());
            dlgAlert.setMessage(ex.getMessage() != null ? ex.getMessage() : ex.toString());
            dlgAlert.setPositiveButton(android.R.string.ok, null);
            dlgAlert.show();
        }
    }
}
