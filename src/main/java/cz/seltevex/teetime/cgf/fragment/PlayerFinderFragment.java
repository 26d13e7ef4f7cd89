/*
 * Lets the user search golfers by name and returns the chosen golfer's id and name to the calling
 * activity as its result. onViewCreated caches the progress, info and empty views, and
 * onActivityCreated wires the adapter over the shared players list and the query field's editor
 * listener. A keyboard action calls searchPlayer, which either switches the adapter to identities
 * mode or starts SearchTask. SearchTask shows the progress view, fetches golfers in the
 * background, then refills players and restores the list. A list tap packs the item's id and name
 * into a result intent and finishes the activity.
 */
package cz.seltevex.teetime.cgf.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.ListFragment;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.adapter.FavoritePlayMatesListAdapter;
import cz.seltevex.teetime.cgf.model.GolferSearch;
import cz.seltevex.teetime.cgf.model.Identity;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.util.ArrayList;
import java.util.List;

public class PlayerFinderFragment extends ListFragment {

	public static boolean shouldRefresh = false;
	private EditText queryEditText;
	/**
	 * Backing list handed to the adapter; changeDataSet refills it in place, so the adapter sees
	 * new results without being rebuilt.
	 */
	private List<GolferSearch> players = new ArrayList<>();
	private String lastQuery;
	FavoritePlayMatesListAdapter listAdapter;
	private SearchTask searchTask;
	private boolean wasLastLoadingStateShown;
	private Context context;
	private View progressView = null;
	private View infoView;
	private View emptyView;

	/**
	 * Bundle keys under which onPlayerItemClick stores the chosen golfer's id and name in the
	 * result intent.
	 */
	public static String GOLFER_ID_KEY = "GOLFER_ID_KEY";
	public static String GOLFER_NAME_KEY = "GOLFER__NAME_KEY";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Keeps this instance across configuration changes, so players and a running searchTask
		// survive a rotation.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_player_finder, container, false);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		emptyView = v.findViewById(R.id.emptyView);
		infoView = v.findViewById(R.id.infoView);
		// showLoading, hideLoading and changeDataSet use these views, so they must not run before
		// this method.
		progressView = v.findViewById(R.id.progressScrollView);
	}

	private void hideKeyBoard() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Stored for hideLoading, which loads its fade animations from it.
		context = getActivity().getApplicationContext();

		// Looked up in the activity's view hierarchy rather than this fragment's own inflated
		// layout.
		queryEditText = (EditText) getActivity().findViewById(R.id.queryEditText);

		listAdapter = new FavoritePlayMatesListAdapter(getActivity(), players);
		// If the adapter starts in identities mode, the list shows at once and the info view is
		// hidden.
		if (listAdapter.identitiesMode) {
			infoView.setVisibility(View.GONE);
			getListView().setVisibility(View.VISIBLE);
		}
		setListAdapter(listAdapter);

		setInputText();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		onPlayerItemClick(position);
	}

	/**
	 * The item is an Identity when the adapter is in identities mode and a GolferSearch for search
	 * results; any other type fails the cast below.
	 */
	private void onPlayerItemClick(int position) {

		int id;
		String name;
		Object playerItem = listAdapter.getItem(position);

		if (playerItem instanceof Identity) {
			Identity identity = (Identity) playerItem;
			id = identity.getIdGolfer();
			name = identity.getGolferName();
		} else {
			GolferSearch golferSearch = (GolferSearch) playerItem;
			id = golferSearch.getGolferId();
			name = golferSearch.getGolferName();
		}

		Intent returnIntent = new Intent();
		Bundle extras = new Bundle();
		extras.putSerializable(GOLFER_ID_KEY, id);
		extras.putSerializable(GOLFER_NAME_KEY, name);
		returnIntent.putExtras(extras);
		// RESULT_OK plus finish hands the selection back to the activity that started this screen
		// for a result.
		getActivity().setResult(Activity.RESULT_OK, returnIntent);
		getActivity().finish();

	}

	public void showLoading() {

		emptyView.setVisibility(View.GONE);
		getListView().setVisibility(View.GONE);
		progressView.setVisibility(View.VISIBLE);
	}

	/**
	 * Fades the progress view out and the list in, then settles visibility: with zero players the
	 * list is hidden and emptyView shown instead.
	 */
	public void hideLoading() {
		Animation fadeout = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
		progressView.startAnimation(fadeout);
		Animation fadein = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
		getListView().startAnimation(fadein);

		progressView.setVisibility(View.GONE);
		if (players.size() > 0) {
			getListView().setVisibility(View.VISIBLE);
		} else {
			getListView().setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A null result means the background call threw, so foundPlayers stayed null; players is then
	 * emptied and a toast shown. hideLoading, called next, hides the list again when nothing was
	 * found.
	 */
	public void changeDataSet(List<GolferSearch> result) {

		getListView().setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);

		players.clear();
		if (result != null) {
			players.addAll(result);
		} else {
			Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
		}
		listAdapter.notifyDataSetChanged();
	}

	private void setInputText() {
		queryEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Every editor action hides the keyboard; returning true consumes it, so the field
				// does not handle it further.
				hideKeyBoard();
				// search only on the soft keyboard's "done" action
				if (event == null && actionId == EditorInfo.IME_ACTION_DONE) {
					searchPlayer();
				}
				return true;
			}
		});
	}

	/**
	 * The query is trimmed first, so "  " becomes empty and only switches the adapter back to
	 * identities mode without a search.
	 */
	public void searchPlayer() {

		String queryText = queryEditText.getText().toString().trim();

		if (!TextUtils.isEmpty(queryText)) {

			infoView.setVisibility(View.GONE);
			listAdapter.identitiesMode = false;
			listAdapter.notifyDataSetChanged();

			startTaskIfNotRunnig(queryText, true);
		} else {
			listAdapter.identitiesMode = true;
			listAdapter.notifyDataSetChanged();
		}

	}

	// region: Async Task
	// -----------------------------------------------------------------------------------------------------------------------
	public void startTaskIfNotRunnig(String query, boolean showLoadingState) {

		// Only one search runs at a time; a cancelled AsyncTask skips onPostExecute, so stale
		// results never overwrite newer ones.
		if (searchTask != null)
			cancelTask();

		wasLastLoadingStateShown = showLoadingState;
		searchTask = new SearchTask();
		searchTask.execute(query);
		lastQuery = query.trim();

	}

	private void cancelTask() {

		if (searchTask != null) {
			searchTask.cancel(true);
			searchTask = null;
			Log.d("AsyncTaskFragment", "AsyncTask byl zrusen");

			wasLastLoadingStateShown = false;
		}
	}

	private void setListFooter() {
	}

	/**
	 * Reports failure by returning the caught exception as its result instead of throwing.
	 */
	class SearchTask extends AsyncTask<String, Void, Exception> {

		List<GolferSearch> foundPlayers;

		@Override
		protected void onPreExecute() {
			showLoading();
		}

		@Override
		protected Exception doInBackground(String... params) {
			try {
				TeeTimeRestClientProxy wsProxy = new TeeTimeRestClientProxy();
				// Runs off the main thread; the network call must not be made from onPreExecute or
				// onPostExecute.
				foundPlayers = wsProxy.getGolfers(params[0]);
				return null;
			} catch (Exception e) {
				e.printStackTrace();
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception ex) {
			// Runs on the UI thread after doInBackground, passing foundPlayers even when it is
			// null.
			changeDataSet(foundPlayers);
			hideLoading();
			wasLastLoadingStateShown = false;

			if (ex != null && foundPlayers != null) {
				AlertDialog.Builder popBox = new AlertDialog.Builder(getActivity());
				popBox.setMessage(getActivity().getString(R.string.synchronization_failed));
				popBox.setPositiveButton(android.R.string.ok, null);
				popBox.show();
			}

		}

	}
	// region: End of Async Task
	// //-----------------------------------------------------------------------------------------------------------------------

}
