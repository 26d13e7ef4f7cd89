/*
 * Shows the tournaments that belong to a match as one list with no visible section headers. The
 * parent tournament is read from the hosting activity's intent before the base loading fragment
 * starts its work. downloadDataFromWS fetches the match tournaments by the parent's id through the
 * REST proxy and sorts them by date. setListData puts the base class's dataListAdapter, a
 * ContentListAdapter, onto the sticky-headers list. Tapping a row opens the tournament detail
 * screen, but only while a network connection is available.
 */
package cz.seltevex.teetime.cgf.fragment.match;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.TournamentDetailActivity;
import cz.seltevex.teetime.cgf.fragment.BaseDataAdapter;
import cz.seltevex.teetime.cgf.fragment.BaseLoadingListFragment;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.util.Network;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MatchTournamentsFragment extends BaseLoadingListFragment<Tournament> {

	/**
	 * Parent tournament whose id selects the match tournaments; it stays null until
	 * onActivityCreated reads the "tournamentExtra" intent extra.
	 */
	private Tournament tournament;

	/**
	 * The same view as the inherited listView, cast once in onCreateView so the sticky-header
	 * methods can be called on it.
	 */
	private StickyListHeadersListView stickyList;

	class ViewHolder {
		TextView nameTextView;
		TextView secondLineTextView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The extra is read only when no tournament is held yet, so an existing value is kept. It is
		// read before super, which may already start the download that uses it.
		if (tournament == null) {
			tournament = (Tournament) getActivity().getIntent().getSerializableExtra("tournamentExtra");
		}
		super.onActivityCreated(savedInstanceState);

		// Gives the list an adapter right away; setListData later replaces it with the base
		// class's dataListAdapter.
		ContentListAdapter mAdapter = new ContentListAdapter();
		stickyList.setAdapter(mAdapter);
		// Headers are not pinned at the top while scrolling, and the offset for a pinned header is
		// zero.
		stickyList.setAreHeadersSticky(false);
		stickyList.setStickyHeaderTopOffset(0);

		// The download calls downloadDataFromWS, which needs tournament, so the extra must already
		// be read at this point.
		executeDownloadDataTask();

		new Thread(new Runnable() {

			@Override
			public void run() {
			}
		}).start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);

		// Fills the view fields inherited from the base class from fragment_list, and sets the
		// empty-state text from getTextEmptyView.
		loadingProgressBar = (ProgressBar) view.findViewById(R.id.loadingSpinner);
		emptyTextView = (TextView) view.findViewById(android.R.id.empty);
		noConnectionView = view.findViewById(R.id.noConnectionView);
		tryConnectAgainButton = (Button) view.findViewById(R.id.tryAgainButton);
		emptyTextView.setText(getTextEmptyView());

		// The view with id android.R.id.list in fragment_list must be a StickyListHeadersListView,
		// or the cast below throws ClassCastException.
		listView = view.findViewById(android.R.id.list);
		stickyList = (StickyListHeadersListView) listView;

		// This fragment is the click listener, so taps arrive in onItemClick.
		stickyList.setOnItemClickListener(this);

		return view;
	}

	@Override
	protected void setListData() {
		super.setListData();
		// The cast holds because getDataListAdapter in this class returns a ContentListAdapter.
		stickyList.setAdapter((ContentListAdapter) dataListAdapter);
	}

	@Override
	protected List<Tournament> downloadDataFromWS(TeeTimeRestClientProxy syncService) throws Exception {
		// If the service returns null, that null is passed on unchanged and no sort is done.
		List<Tournament> matchTournaments = syncService.getMatchTournaments(tournament.getId());

		if (matchTournaments != null) {
			// Sorts in place by getDateTime, earliest first, so a tournament dated the 1st comes
			// before one dated the 3rd.
			Collections.sort(matchTournaments, new Comparator<Tournament>() {
				@Override
				public int compare(Tournament lhs, Tournament rhs) {
					return lhs.getDateTime().compareTo(rhs.getDateTime());
				}
			});
		}
		return matchTournaments;
	}

	@Override
	protected String getTextEmptyView() {
		return getString(R.string.matches_empty_view);
	}

	@Override
	protected BaseDataAdapter<Tournament> getDataListAdapter() {
		return new ContentListAdapter();
	}

	class ContentListAdapter extends BaseDataAdapter<Tournament> implements StickyListHeadersAdapter {

		/**
		 * Weekday abbreviation, then day and month without leading zeros, each followed by ". ",
		 * then a four-digit year.
		 */
		private static final String NORMAL_DATE_FORMAT = "EE, d. M. yyyy";
		private LayoutInflater inflater;
		private SimpleDateFormat dateFormat;

		public ContentListAdapter() {
			inflater = LayoutInflater.from(MatchTournamentsFragment.this.getActivity().getApplicationContext());
			// The device's default locale decides the weekday names.
			dateFormat = new SimpleDateFormat(NORMAL_DATE_FORMAT, Locale.getDefault());
		}

		@Override
		public int getCount() {
			// A null data list counts as zero rows, so the list shows no rows instead of throwing.
			return data == null ? 0 : data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as its id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Tournament tournament = data.get(position);

			ViewHolder holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.tournament_row, parent, false);

			holder.nameTextView = (TextView) convertView.findViewById(R.id.tournamentNameTextView);
			holder.secondLineTextView = (TextView) convertView.findViewById(R.id.courseNameTextView);

			// INVISIBLE hides the lock icon but keeps its space, so the text keeps the same layout
			// as in rows where the lock is shown.
			convertView.findViewById(R.id.lockImageView).setVisibility(View.INVISIBLE);
			// Second line reads "course name, formatted date".
			holder.secondLineTextView.setText(String.format("%s, %s", tournament.getCourseName(), dateFormat.format(tournament.getDateTime())));

			convertView.setTag(holder);

			holder.nameTextView.setText(tournament.getName());

			return convertView;
		}

		@Override
		public View getHeaderView(int position, View convertView, ViewGroup parent) {
			// Hidden empty header, every item shares the same header id
			View hiddenHeader = new View(getActivity());
			// GONE gives the header no size, so no gap appears above the rows.
			hiddenHeader.setVisibility(View.GONE);
			return hiddenHeader;
		}

		@Override
		public long getHeaderId(int position) {
			return -1;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no network, an OK-only dialog says a connection is needed, and the detail screen is
		// not opened.
		if (!Network.isNetworkAvailable(getContext())) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setMessage(getString(R.string.internet_connection_needed));
			builder.setPositiveButton(android.R.string.ok, null);
			builder.show();
			return;
		}

		Intent intent = new Intent(getActivity(), TournamentDetailActivity.class);
		// Passes the tapped Tournament from the inherited listData under the same
		// "tournamentExtra" key this fragment reads.
		intent.putExtra("tournamentExtra", listData.get(position));

		startActivity(intent);

	}
}
