/*
 * Base for fragments that show a loaded list of items in a layout with a progress bar, an empty
 * text, a no-connection view and a retry button. onCreateView inflates the shared layout, caches
 * those views and sets the empty text from the subclass. The show and hide methods switch among
 * loading, empty and no-connection states, and hasView tells async code whether the views exist.
 * listData is held only through getData and setData; subclasses supply the adapter, the empty text
 * and the item click handling.
 */
package cz.seltevex.teetime.cgf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cz.seltevex.teetime.cgf.R;

import java.util.List;

public abstract class BaseDataFragment<T> extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * True only between onViewCreated and onDestroyView; the show and hide methods need the cached
     * views, so callers check this first.
     */
    protected boolean hasView = false;

    protected List<T> listData;

    protected ProgressBar loadingProgressBar;
    protected View noConnectionView;

    protected TextView emptyTextView;
    protected Button tryConnectAgainButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_base, container, false);

        loadingProgressBar = (ProgressBar) view.findViewById(R.id.loadingSpinner);
        emptyTextView = (TextView) view.findViewById(android.R.id.empty);

        noConnectionView = view.findViewById(R.id.noConnectionView);
        tryConnectAgainButton = (Button) view.findViewById(R.id.tryAgainButton);
        // The empty text is fixed here, once per inflated view.
        emptyTextView.setText(getTextEmptyView());

        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hasView = true;
    }

    @Override
    public void onDestroyView() {
        hasView = false;
        super.onDestroyView();
    }


    protected abstract BaseDataAdapter<T> getDataListAdapter();

    protected abstract String getTextEmptyView();

    /**
     * Each state method shows at most one of the three views; hideLoadingView hides all of them
     * and leaves the screen to the subclass content.
     */
    protected void showLoadingView() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        emptyTextView.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.GONE);
    }

    protected void hideLoadingView() {
        loadingProgressBar.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.GONE);
    }

    protected void showEmptyView() {
        loadingProgressBar.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.VISIBLE);
        noConnectionView.setVisibility(View.GONE);
    }

    protected void showNoConnectionView() {
        loadingProgressBar.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.VISIBLE);
    }


    public List<T> getData() {
        return listData;
    }

    public void setData(List<T> listData) {
        // Only stores the reference; no view or adapter is updated.
        this.listData = listData;
    }


}
