/*
 * Retained list fragment that shows downloaded data for one item, filtered by a category chosen in
 * a spinner. onActivityCreated reads the item id from the activity intent. If no categories are
 * held yet, CategoriesTask downloads them and fills the spinner, and each spinner selection starts
 * a DataTask whose result goes into data and into the adapter from getDataListAdapter. Because the
 * instance is retained, categories and data survive view recreation, so a later onActivityCreated
 * only restores the spinner and visibility. isViewCreated guards task callbacks that finish after
 * the view is gone, and subclasses supply the downloads, the empty text and the adapter.
 */
package cz.seltevex.teetime.cgf.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.tournament.BaseCategory;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import cz.seltevex.teetime.cgf.ws.WebServiceException;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCategoryFragment<T> extends ListFragment {

    /**
     * Read as a long extra and narrowed to int in onActivityCreated.
     */
    public static final String ITEM_ID_EXTRA = "itemId";

    public static final String TAG = "BaseCategoryFragment";
    private TextView emptyTitleTextView;
    /**
     * category spinner
     */
    private Spinner categorySpinner;
    /**
     * category list
     **/
    private List<BaseCategory> categories;
    /**
     * currently selected category from spinner
     **/
    private BaseCategory selectedCategory;
    /**
     * spinner adapter with categories
     */
    private ArrayAdapter<BaseCategory> categoryAdapter;
    /**
     * progress bar of loading data view
     */
    private ProgressBar loadingProgressBar;
    /**
     * empty view of data list (shown, when no data can be loaded)
     */
    private LinearLayout emptyViewLinearLayout;
    /**
     * data download task
     */
    private DataTask dataTask;

    /**
     * container for list values
     */
    private View listContainer;
    /**
     * downloaded data list
     */
    protected List<T> data;
    /**
     * data list adapter
     */
    protected BaseAdapter dataListAdapter;

    /**
     * Item id passed to both downloads; 0 when the extra is absent.
     */
    protected int itemId;

    /**
     * Kept across view recreation, so a blocked message set by setEmptyViewBlock stays;
     * onCreateView only falls back to getTextEmptyView while this is null.
     */
    private String emptyViewText;


    /**
     * Cleared in onDestroyView, so both tasks' onPostExecute skip view updates once the views are
     * released.
     */
    private Boolean isViewCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps categories, data and running tasks alive when the activity is recreated.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tournament_detail_list, container,
                false);

        categorySpinner = (Spinner) view.findViewById(R.id.categorySpinner);
        loadingProgressBar = (ProgressBar) view.findViewById(R.id.loadingSpinner);
        emptyViewLinearLayout = (LinearLayout) view.findViewById(R.id.emptyView);
        emptyTitleTextView = (TextView) view.findViewById(R.id.emptyTitleTextView);
        if (emptyViewText == null) {
            emptyViewText = getTextEmptyView();
        }
        emptyTitleTextView.setText(emptyViewText);
        listContainer = view.findViewById(R.id.listContainer);
        isViewCreated = true;

        return view;
    }

    protected void setEmptyViewBlock() {
        emptyViewText = getString(R.string.data_are_blocked);
        emptyTitleTextView.setText(emptyViewText);
    }

    protected abstract List<BaseCategory> downloadCategoryFromWS(Integer tournamentId, TeeTimeRestClientProxy clientProxy);

    protected abstract List<T> downloadDataFromWS(Integer tournamentId, Integer category, TeeTimeRestClientProxy clientProxy) throws WebServiceException;

    protected abstract String getTextEmptyView();

    protected abstract BaseAdapter getDataListAdapter();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getActivity().getIntent();
        itemId = (int) intent.getLongExtra(ITEM_ID_EXTRA, 0L);
        if (categories == null) {
            executeDownloadCategoriesTask();
        } else {
            // Restored instance: a null or empty data list shows the empty view, otherwise the
            // list is shown directly.
            if (data == null || data.size() == 0) {
                showEmptyView(false);
            } else {
                hideLoadingView();
            }
            // The views are new, so the spinner is rebuilt from the cached categories.
            initCategorySpinnerData(categories);
        }
    }

    /**
     * Execute task downloading category list
     */
    protected void executeDownloadCategoriesTask() {
        // itemId is passed as the task's only parameter.
        new CategoriesTask().execute(itemId);
    }

    protected void refreshData() {
        dataTask = new DataTask();
        // With no category selected yet, null is passed on as the category.
        dataTask.execute(itemId, selectedCategory != null ? selectedCategory.getId() : null);
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Only the data task is referenced and cancelled; after cancel, AsyncTask skips
        // onPostExecute.
        if (dataTask != null) {
            dataTask.cancel(true);
            dataTask = null;
        }
        super.onDestroy();
    }

    /**
     * Execute task downloading data for category list
     */
    protected void executeDownloadDataTask(BaseCategory selectedCategory) {
        // The new task replaces the reference, so onDestroy cancels only the most recent one.
        dataTask = new DataTask();
        dataTask.execute(itemId, selectedCategory.getId());
    }

    protected void showLoadingView() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        getListView().setVisibility(View.GONE);
        emptyViewLinearLayout.setVisibility(View.GONE);
    }

    protected void hideLoadingView() {
        loadingProgressBar.setVisibility(View.GONE);
        getListView().setVisibility(View.VISIBLE);
        emptyViewLinearLayout.setVisibility(View.GONE);
        // The container is made visible again because showEmptyView(true) may have hidden it.
        listContainer.setVisibility(View.VISIBLE);
    }

    protected void showEmptyView(boolean isBlocked) {
        loadingProgressBar.setVisibility(View.GONE);
        getListView().setVisibility(View.GONE);
        emptyViewLinearLayout.setVisibility(View.VISIBLE);
        // Blocked hides the whole list container; otherwise the container stays visible and only
        // the empty layout shows in it.
        if (isBlocked) {
            listContainer.setVisibility(View.GONE);
        } else {
            listContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param categoryList -
     *                     Initialize category spinner values
     */
    protected void initCategorySpinnerData(List<BaseCategory> categoryList) {
        // Only the first call copies categoryList; later calls keep the cached list and ignore the
        // argument, which lets a restored instance reuse its downloaded categories.
        if (categories == null) {
            categories = new ArrayList<>();
            if (categoryList != null) {
                categories.addAll(categoryList);
            }
        }
        categoryAdapter = new ArrayAdapter<BaseCategory>(getActivity(),
                R.layout.simple_spinner_item, categories);

        categorySpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        // With no categories, a selection triggers no download.
                        if (categories == null || categories.size() == 0) {
                            return;
                        }
                        selectedCategory = categories.get(position);
                        BaseCategoryFragment.this.executeDownloadDataTask(selectedCategory);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        if (categories == null || categories.size() == 0) {
                            return;
                        }
                        // With nothing selected, it falls back to the first category.
                        selectedCategory = categories.get(0);
                        BaseCategoryFragment.this.executeDownloadDataTask(selectedCategory);
                    }
                });

        categoryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(categoryAdapter);
        categorySpinner.setEnabled(true);
    }


    /**
     * Task downloading category list from WS
     *
     */
    class CategoriesTask extends AsyncTask<Integer, Void, List<BaseCategory>> {

        @Override
        protected void onPreExecute() {
            showLoadingView();
        }

        @Override
        protected List<BaseCategory> doInBackground(Integer... params) {
            // This local shadows the field and holds the id given to execute.
            Integer itemId = params[0];
            TeeTimeRestClientProxy clientProxy = new TeeTimeRestClientProxy();
            return downloadCategoryFromWS(itemId, clientProxy);
        }

        @Override
        protected void onPostExecute(List<BaseCategory> resultCategoryList) {
            // If the view is gone, the result is discarded and categories stays null, so the next
            // onActivityCreated downloads again.
            if (isViewCreated) {
                // Initialize categories
                if ((resultCategoryList != null) && (resultCategoryList.size() > 0)) {
                    initCategorySpinnerData(resultCategoryList);
                } else {
                    showEmptyView(false);
                }
            }
        }
    }


    /**
     * Task applying data for category into list
     *
     */
    class DataTask extends AsyncTask<Integer, Void, List<T>> {

        /**
         * Set on the background thread and read in onPostExecute on the main thread; volatile
         * makes the write visible.
         */
        private volatile boolean blocked = false;

        @Override
        protected void onPreExecute() {
            showLoadingView();
        }

        @Override
        protected List<T> doInBackground(Integer... params) {
            Integer itemId = params[0];
            Integer category = params[1];
            TeeTimeRestClientProxy clientProxy = new TeeTimeRestClientProxy();
            // Starts as an empty list, so when WebServiceException is caught the empty list is
            // returned instead of null.
            List<T> listTournamentPosition = new ArrayList<T>();
            try {
                listTournamentPosition = downloadDataFromWS(itemId, category, clientProxy);
            } catch (WebServiceException wscException) {
                if (wscException.isBlocked()) {
                    blocked = true;
                }
            }
            return listTournamentPosition;
        }

        @Override
        protected void onPostExecute(List<T> resultTournamentPositionList) {
            if (isViewCreated) {
                if (blocked) {
                    // A blocked download returns an empty list, so the branch below then calls
                    // showEmptyView(false) with the blocked text already set.
                    setEmptyViewBlock();
                }
                if ((resultTournamentPositionList != null) && (resultTournamentPositionList.size() > 0)) {

                    // data is assigned before getDataListAdapter is called, so an adapter built
                    // from the field sees the new list.
                    data = resultTournamentPositionList;
                    dataListAdapter = getDataListAdapter();
                    setListAdapter(dataListAdapter);
                    hideLoadingView();
                } else {
                    showEmptyView(false);
                }
            }
        }
    }


}
