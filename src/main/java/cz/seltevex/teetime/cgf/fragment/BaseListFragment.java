/*
 * Base for fragments that show a loaded list in android.R.id.list through a BaseDataAdapter, with
 * a progress bar, an empty text, a no-connection view and a retry button from a shared layout.
 * listData holds the items. setListData builds an adapter with getDataListAdapter and gives it
 * listData. reloadListData builds the adapter on its first call and afterwards only notifies the
 * existing one. The four view methods make the list, progress bar, empty text or no-connection
 * view the visible one.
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

public abstract class BaseListFragment<T> extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * True only between onViewCreated and onDestroyView; async callbacks check it before using the
     * cached views.
     */
    protected boolean hasView = false;

    protected List<T> listData;
    /**
     * Null until setListData or setAdapter runs; reloadListData uses this to choose between
     * creating and notifying.
     */
    protected BaseDataAdapter<T> dataListAdapter;

    protected View listView;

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
        listView = view.findViewById(android.R.id.list);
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

    /**
     * Builds a fresh adapter each call, hands it the current listData and switches to the list
     * view.
     */
    protected void setListData() {
        hideLoadingView();
        dataListAdapter = getDataListAdapter();
        dataListAdapter.setData(listData);
    }

    protected void setAdapter(BaseDataAdapter<T> adapter) {
        // Stores the adapter without giving it listData, so a later reloadListData only notifies
        // it.
        dataListAdapter = adapter;
    }


    public void reloadListData() {
        // Only the first call passes listData to an adapter; later calls just notify the one
        // already held, so a new list stored by setData reaches it only through setListData.
        if (dataListAdapter == null) {
            setListData();
        } else {
            // pouze invaliduji data v adapteru
            dataListAdapter.notifyDataSetInvalidated();
            // a oznamuji zmenu dat
            dataListAdapter.notifyDataSetChanged();
        }
    }



    protected abstract BaseDataAdapter<T> getDataListAdapter();

    protected abstract String getTextEmptyView();

    /**
     * The list view is hidden during loading and shown again by hideLoadingView.
     */
    protected void showLoadingView() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.GONE);
    }

    protected void hideLoadingView() {
        loadingProgressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        emptyTextView.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.GONE);
    }

    protected void showEmptyView() {
        loadingProgressBar.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.VISIBLE);
        noConnectionView.setVisibility(View.GONE);
    }

    /**
     * Shown instead of the list, so the retry button in noConnectionView is the only thing the
     * user can reach.
     */
    protected void showNoConnectionView() {
        loadingProgressBar.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.VISIBLE);
    }


    public List<T> getData() {
        return listData;
    }

    public void setData(List<T> listData) {
        this.listData = listData;
    }
}
