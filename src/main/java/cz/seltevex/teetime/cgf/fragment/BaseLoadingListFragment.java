/*
 * Loads a list from the web service on a background AsyncTask and switches the screen between
 * loading, empty, no-connection and list states. The fragment is retained, so the task and the
 * inherited listData outlive activity recreation. onActivityCreated starts a download only when no
 * task exists; otherwise it redraws from data already loaded. Subclasses supply the request
 * through downloadDataFromWS, and the retry button runs the same path.
 */
package cz.seltevex.teetime.cgf.fragment;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.util.Network;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.util.List;

/**
 * Abstract base class for all fragments which are loading list of data from Web Service
 */
public abstract class BaseLoadingListFragment<T> extends BaseListFragment<T> {

	private DownloadDataTask downloadDataTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance is what lets onActivityCreated find the earlier task and listData
		// after a configuration change.
		setRetainInstance(true);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		tryConnectAgainButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				executeDownloadDataTask();
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// While a task is still RUNNING nothing is drawn here; its onPostExecute fills the view
		// when it finishes.
		if (downloadDataTask == null) {
			executeDownloadDataTask();
		} else if (downloadDataTask.getStatus() != AsyncTask.Status.RUNNING) {
			if (listData == null || listData.size() == 0) {
                showEmptyView();
            } else {
                setListData();
            }
		}
	}

	@Override
	public void onDestroy() {
		if (downloadDataTask != null) {
			// Cancelling makes AsyncTask skip onPostExecute, so no view or dialog is touched after
			// destruction.
			downloadDataTask.cancel(true);
			downloadDataTask = null;
		}
		super.onDestroy();
	}

	/**
	 * Execute task which is downloading data from Web Service
	 */
	protected void executeDownloadDataTask() {
        if (Network.isNetworkAvailable(getActivity().getApplicationContext())) {
            downloadDataTask = new DownloadDataTask();
            downloadDataTask.execute();
        } else {
            // No task is created here, so if downloadDataTask is still null the next
            // onActivityCreated tries again.
            showNoConnectionView();
        }
	}

	/**
	 * Downloads generic data from Web Service
	 * 
	 * @param ws REST web service client
	 * @return list of data
	 * @throws Exception
	 */
	protected abstract List<T> downloadDataFromWS(TeeTimeRestClientProxy ws) throws Exception;
	
	/**
	 * Async task which downloads data from Web Service in background
	 */
	class DownloadDataTask extends AsyncTask<Integer, Void, List<T>> {

		Exception exception;

		@Override
		protected void onPreExecute() {
			showLoadingView();
		}

		@Override
		protected List<T> doInBackground(Integer... ids) {
			TeeTimeRestClientProxy ws = new TeeTimeRestClientProxy();
			try {
				// The result is also kept in listData so a recreated view can be redrawn without
				// downloading again.
				listData = downloadDataFromWS(ws);
			} catch (Exception e) {
				exception = e;
				e.printStackTrace();
                return null;
			}
			return listData;
		}

		@Override
		protected void onPostExecute(List<T> result) {
            if (hasView) {
                if (result != null && result.size() > 0) {
                    setListData();
                } else {
                    showEmptyView();
                }
            }
            // The failure dialog is shown whether or not hasView is set.
            if(exception != null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(getActivity().getString(R.string.synchronization_failed));
				builder.setPositiveButton(android.R.string.ok, null);
				builder.show();
			}
		}
	}
	
}
