/*
 * Unregisters a golfer from a tournament through the REST proxy on a worker thread and reports the
 * outcome on the UI thread. doInBackground returns null on success or the caught exception.
 * onPostExecute then either clears the Tournament's registered flag, notifies the listener and
 * shows a toast, or shows the error in a dialog. Because the activity is held weakly, a result
 * that arrives after the activity is gone is dropped, and the flag stays unchanged.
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

public class UnregisterTournamentTask extends AsyncTask<Void, List<Region>, Exception> {
    /**
     * Weak so the task does not keep a closed activity alive.
     */
    private final WeakReference<Activity> activity;
    private final Tournament tournament;
    private final int golferId;
    private ServiceEventsListener listener;

    public UnregisterTournamentTask(Activity activity, Tournament tournament, int golferId, ServiceEventsListener serviceEventsListener) {
        this.activity = new WeakReference<Activity>(activity);
        this.tournament = tournament;
        this.golferId = golferId;
        this.listener = serviceEventsListener;
    }

    @Override
    protected Exception doInBackground(Void... params) {
        // Exceptions from the call are returned as the result, not thrown.
        TeeTimeRestClientProxy proxy = new TeeTimeRestClientProxy();
        try {
            proxy.getTournamentGolferUnregisterId(tournament.getId(), golferId);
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
            // Changes the caller's own Tournament instance, so holders of that object see the new
            // state.
            tournament.setRegistered(false);
            listener.Completed();
            Toast.makeText(activity.get(), R.string.unregister_successful, Toast.LENGTH_LONG).show();
        }

        // Any failure reaches the user in a dialog.
        if (ex != null) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(activity.get());
            dlgAlert.setMessage(ex.getMessage() != null ? ex.getMessage() : ex.toString());
            dlgAlert.setPositiveButton(android.R.string.ok, null);
            dlgAlert.show();
        }
    }
}
