/*
 * Lists a tournament's attachments and opens a tapped one in the in-app web view activity. The
 * tournament is taken from the fragment arguments when they exist, otherwise from the activity
 * intent. The download fetches attachments by that tournament's id, and setListData then puts the
 * base class's adapter onto the list.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.WebViewActivity;
import cz.seltevex.teetime.cgf.adapter.AttachmentListAdapter;
import cz.seltevex.teetime.cgf.fragment.BaseDataAdapter;
import cz.seltevex.teetime.cgf.fragment.BaseLoadingListFragment;
import cz.seltevex.teetime.cgf.model.tournament.Attachment;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxyAsynch;

import java.util.List;

public class TournamentAttachmentsFragment extends BaseLoadingListFragment<Attachment> {

	private Tournament tournament;
	private ListView attachmentListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this instance and its fields when the activity is recreated, so the tournament is
		// not read again.
		setRetainInstance(true);
		if (getArguments() != null) {
			tournament = (Tournament) getArguments().getSerializable("tournamentExtra");
		} else {
			tournament = (Tournament) getActivity().getIntent().getSerializableExtra("tournamentExtra");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Casts the inherited listView and makes this fragment its click listener.
		attachmentListView = (ListView) listView;
		attachmentListView.setOnItemClickListener(this);
	}

	@Override
	protected void setListData() {
		super.setListData();
		attachmentListView.setAdapter(dataListAdapter);
	}

	@Override
	protected String getTextEmptyView() {
		// Returns no text here; the empty-state message is set in showEmptyView instead.
		return null;
	}

	@Override
	protected void showEmptyView() {
		super.showEmptyView();
		// Set after super, so this text replaces whatever the base class put in the empty view.
		emptyTextView.setText(R.string.no_attachements);
	}

	@Override
	protected BaseDataAdapter<Attachment> getDataListAdapter() {
		return new AttachmentListAdapter(getActivity());
	}

	@Override
	protected List<Attachment> downloadDataFromWS(TeeTimeRestClientProxy syncService) throws Exception {
		// Uses a new TeeTimeRestClientProxyAsynch rather than the syncService passed in.
		return new TeeTimeRestClientProxyAsynch().getTournamentAttachments(tournament.getId());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String urlString = listData.get(position).getUrl();
		try {
			Intent intent = new Intent(getContext(), WebViewActivity.class);
			// Passes the tapped attachment's name as the title and its URL to WebViewActivity.
			intent.putExtra("TITLE_TAG_STRING", listData.get(position).getName());
			intent.putExtra("URL_TAG", urlString);
			startActivity(intent);
		} catch (Exception ex) {
		}
	}
}
