/*
 * Shows a tournament's start list one round at a time, with a radio group to pick the round. The
 * inherited `data` list holds one StartListData per round, and its position must match the radio
 * button's child index. Choosing a round, either by the user or through setActualRadioButton,
 * leads to showData. showData stores that round's flights in selectedRoundData, and
 * ResultListAdapter reads that field each time the list redraws. When the attachments view is
 * active, showData feeds the round's attachments to the inherited attachment adapter instead.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.BaseTournamentCategoryFragment;
import cz.seltevex.teetime.cgf.model.tournament.Category;
import cz.seltevex.teetime.cgf.model.tournament.StartListData;
import cz.seltevex.teetime.cgf.model.tournament.StartListFlight;
import cz.seltevex.teetime.cgf.util.DateHelper;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import cz.seltevex.teetime.cgf.ws.WebServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Zobrazuje startovni listinu turnaje
 */
public class TournamentStartListFragment extends BaseTournamentCategoryFragment<StartListData> {

    /** vyber kola */
    private RadioGroup roundRadioGroup;

    /** aktualne vybrane data */
    private List<StartListFlight> selectedRoundData;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before setActualRadioButton, which reads roundRadioGroup and would fail on a
        // null group.
        initRoundRadioGroup(view);
    }

    @Override
    public List<Category> getDefaultCategoriesBegin() {
        // Puts one category with id 0, labelled by the all_row string, at the front of the
        // category choices.
        List<Category> list = new ArrayList<Category>();

        Category category = new Category();
        category.setId(0);
        category.setName(getString(R.string.all_row));

        list.add(category);

        return list;
    }

    @Override
    public List<Category> getDefaultCategoriesEnd() {
        // Nothing is appended after the other categories; the method returns a new empty list each
        // time.
        return new ArrayList<Category>();
    }

    @Override
    protected BaseAdapter getDataListAdapter() {
        return new ResultListAdapter();
    }

    @Override
    protected List<StartListData> downloadDataFromWS(Integer selectedCategoryId, Integer selectedRound, TeeTimeRestClientProxy restProxy) throws WebServiceException {
        List<StartListData> startList = null;

        // An IOException is printed and swallowed, so the method then returns null; a
        // WebServiceException still propagates to the caller.
        try {
            startList = restProxy.getTournamentStartList(selectedCategoryId, selectedRound);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return startList;
    }

    @Override
    protected void setActualRadioButton() {
        // Chooses the first round whose getActualRound() is true, and otherwise the first button.
        // For example, flags [false, true, false] select child 1 and data.get(1). When no round is
        // flagged, radioButtonIndex stays 0 to match child 0. When data is empty, nothing is
        // selected or shown.
        boolean found = false;
        int radioButtonIndex = 0;
        RadioButton actualRadioButton = null;

        for (int i = 0; i < data.size(); i++) {
            StartListData startListData = data.get(i);
            if (startListData.getActualRound()) {
                found = true;
                radioButtonIndex = i;

                actualRadioButton = (RadioButton) roundRadioGroup.getChildAt(i);
                break;
            }
        }

        if (!found && data.size() != 0) {
            actualRadioButton = (RadioButton) roundRadioGroup.getChildAt(0);
        }

        if (actualRadioButton != null) {
            // A RadioButton that is already checked does not fire the group listener on
            // setChecked(true), so its data is shown directly here. Otherwise checking the button
            // triggers onCheckedChanged, which calls showData.
            if (actualRadioButton.isChecked()) {
                showData(data.get(radioButtonIndex));
            } else {
                actualRadioButton.setChecked(true);
            }
        }
    }

    private void initRoundRadioGroup(View view) {
        final int numRounds = tournament.getNumRounds();

        roundRadioGroup = (RadioGroup) view.findViewById(R.id.roundRadioGroup);
        roundRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedRadioButtonId) {
                // Turns the checked id into the child position and uses it as the round index.
                // When data is null or has fewer entries than that position, an empty
                // StartListData is shown instead.
                int index = radioGroup.indexOfChild(radioGroup.findViewById(checkedRadioButtonId));
                if (data != null && data.size() > index) {
                    StartListData startListData = data.get(index);
                    showData(startListData);
                } else {
                    StartListData emptyStartListData = new StartListData();
                    showData(emptyStartListData);
                }
            }
        });

        // The layout must hold at least four buttons. The first button keeps its layout
        // visibility, and buttons two to four appear only up to the round count. For example,
        // numRounds 3 shows the second and third buttons and hides the fourth. With one round or
        // fewer, the whole group is hidden.
        if (numRounds > 1) {
            roundRadioGroup.setVisibility(View.VISIBLE);

            View secondRadioButton = roundRadioGroup.getChildAt(1);
            View thirdRadioButton = roundRadioGroup.getChildAt(2);

            View fourthRadioButton = roundRadioGroup.getChildAt(3);
            fourthRadioButton.setVisibility(numRounds >= 4 ? View.VISIBLE : View.GONE);
            thirdRadioButton.setVisibility(numRounds >= 3 ? View.VISIBLE : View.GONE);
            secondRadioButton.setVisibility(numRounds >= 2 ? View.VISIBLE : View.GONE);
        } else {
            roundRadioGroup.setVisibility(View.GONE);
        }
    }

    /**
     * The list adapter is notified only when attachments are not active. The adapter that is not
     * shown is left stale until the next call.
     */
    private void showData(StartListData startListData) {
        selectedRoundData = startListData.getStartListFlights();
        if (attachmentsActive) {
            attachmentListAdapter.setData(startListData.getAttachments());
            attachmentListAdapter.notifyDataSetChanged();
        } else {
            dataListAdapter.notifyDataSetChanged();
        }

        // The empty view appears only for a round with no flights while the flight list is in use;
        // every other case just hides the loading view.
        if (selectedRoundData.size() == 0 && !attachmentsActive) {
            showEmptyView(false);
        } else {
            hideLoadingView();
        }
    }

    @Override
    protected String getTextEmptyView() {
        return getActivity().getString(R.string.tournament_start_list_empty_tab);
    }

    /**
     * Builds rows from the fragment's selectedRoundData at each call, so it shows whatever
     * showData stored last.
     */
    class ResultListAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public ResultListAdapter() {
            this.inflater = LayoutInflater.from(getActivity().getApplicationContext());
        }

        /**
         * Rows are display-only: no row can be selected or clicked.
         */
        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public int getCount() {
            // Gives 0 rows before any round has been shown, when the field is still null.
            return selectedRoundData == null ? 0 : selectedRoundData.size();
        }

        @Override
        public Object getItem(int position) {
            return selectedRoundData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View currentView, ViewGroup parent) {
            View view = currentView;
            ViewHolder holder;
            // Inflates a row only when no recycled view is offered, and keeps the looked-up
            // TextViews in the view's tag so later calls skip findViewById.
            if (currentView == null) {
                view = inflater.inflate(R.layout.tournament_startlist_row, parent, false);

                holder = new ViewHolder();

                holder.startTimeTextView = (TextView) view.findViewById(R.id.startTimeTextView);
                holder.startNumberTextView = (TextView) view.findViewById(R.id.startNumberTextView);

                holder.golfer1NameTextView = (TextView) view.findViewById(R.id.golfer1NameTextView);
                holder.golfer2NameTextView = (TextView) view.findViewById(R.id.golfer2NameTextView);
                holder.golfer3NameTextView = (TextView) view.findViewById(R.id.golfer3NameTextView);
                holder.golfer4NameTextView = (TextView) view.findViewById(R.id.golfer4NameTextView);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            StartListFlight startListFlight = selectedRoundData.get(position);

            String startTime = DateHelper.dateFormat(startListFlight.getStartTime(), "k:mm");
            holder.startTimeTextView.setText(startTime);
            // The start hole is formatted through the hole_number string resource.
            holder.startNumberTextView.setText(getString(R.string.hole_number, startListFlight.getStartHole()));

            // A flight has up to four golfer slots; empty or null names hide their TextView.
            setPlayerName(startListFlight.getGolfer1(), holder.golfer1NameTextView);
            setPlayerName(startListFlight.getGolfer2(), holder.golfer2NameTextView);
            setPlayerName(startListFlight.getGolfer3(), holder.golfer3NameTextView);
            setPlayerName(startListFlight.getGolfer4(), holder.golfer4NameTextView);

            return view;
        }

        /**
         * Sets VISIBLE explicitly because a recycled row may have had this TextView hidden for an
         * earlier flight.
         */
        private void setPlayerName(String playerName, TextView textView) {
            if (TextUtils.isEmpty(playerName)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(playerName);
            }
        }

    }

    /**
     * Per-row cache of the six TextViews, stored as the row view's tag.
     */
    class ViewHolder {
        public TextView startTimeTextView;
        public TextView startNumberTextView;

        public TextView golfer1NameTextView;
        public TextView golfer2NameTextView;
        public TextView golfer3NameTextView;
        public TextView golfer4NameTextView;
    }

}
