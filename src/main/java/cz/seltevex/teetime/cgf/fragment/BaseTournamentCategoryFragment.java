/*
 * Loads one tournament's categories and the subclass's data for a selected category, then shows it
 * as a list with a category spinner. TournamentDataTask first fills the per-tournament
 * TournamentCategoryCache for this fragment's categoryType, picks a default category id when none
 * is given, and then calls downloadDataFromWS. onPostExecute stores the data, builds the spinner
 * once and picks either an attachment adapter or the subclass's data adapter. Spinner choices and
 * swipe-to-refresh start the task again. tournament must be set from the arguments or the activity
 * intent before onActivityCreated fetches the cache.
 */
package cz.seltevex.teetime.cgf.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.WebViewActivity;
import cz.seltevex.teetime.cgf.adapter.AttachmentListAdapter;
import cz.seltevex.teetime.cgf.model.tournament.Attachment;
import cz.seltevex.teetime.cgf.model.tournament.AttachmentBaseModel;
import cz.seltevex.teetime.cgf.model.tournament.BaseCategory;
import cz.seltevex.teetime.cgf.model.tournament.Category;
import cz.seltevex.teetime.cgf.model.tournament.CategoryType;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.model.tournament.TournamentCategoryCache;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import cz.seltevex.teetime.cgf.ws.WebServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseTournamentCategoryFragment<T> extends ListFragment {

    public static final String TOURNAMENT_EXTRA = "tournamentExtra";
    public static final String TAG = "BsCategoryFragment";
    protected Tournament tournament;
    protected List<T> data;
    protected CategoryType categoryType;
    protected BaseAdapter dataListAdapter;
    protected AttachmentListAdapter attachmentListAdapter;
    /**
     * For teamMatch categories, true loads the team-by-match category list and false loads the
     * team-match list.
     */
    protected boolean isFromMatch = false;
    /**
     * When true, the data is shown even if the category list for this type is empty.
     */
    protected boolean isSignedPlayersFragment = false;
    /**
     * Set in onPostExecute and read in onViewCreated, so a recreated view gets the attachment
     * click handler again.
     */
    protected boolean attachmentsActive = false;
    /**
     * Guards onPostExecute so it only touches views between onCreateView and onDestroyView.
     */
    private Boolean isViewCreated = false;
    private SwipeRefreshLayout refreshLayout;
    private Spinner categorySpinner;
    private ProgressBar loadingProgressBar;
    private LinearLayout emptyViewLinearLayout;
    private TextView emptyTittleTextView;
    private View listContainer;
    /**
     * Kept across view recreation, so text set by setEmptyViewBlock is not replaced by
     * getTextEmptyView.
     */
    private String emptyViewText;
    private BaseCategory selectedCategory;
    private ArrayAdapter<BaseCategory> categoryAdapter;
    /**
     * Built once by initCategorySpinnerData and reused afterwards, including after the view is
     * recreated.
     */
    private List<BaseCategory> categories;
    private List<Attachment> attachments;
    private TournamentDataTask tournamentDataTask;
    private TournamentCategoryCache categoriesCache;
    /**
     * Setting the spinner adapter triggers an initial onItemSelected; this flag lets that first
     * call be skipped so the category already loaded is not fetched twice.
     */
    private boolean isFirstCategorySpinnerSelection = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // Arguments are tried first; onActivityCreated falls back to the activity intent when
            // this leaves tournament null.
            tournament = (Tournament) getArguments().getSerializable(TOURNAMENT_EXTRA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.tournament_detail_list, container, false);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        categorySpinner = (Spinner) view.findViewById(R.id.categorySpinner);
        loadingProgressBar = (ProgressBar) view.findViewById(R.id.loadingSpinner);
        emptyViewLinearLayout = (LinearLayout) view.findViewById(R.id.emptyView);
        emptyTittleTextView = (TextView) view.findViewById(R.id.emptyTitleTextView);
        // Only the first creation asks the subclass for the text; a retained instance keeps the
        // earlier text.
        if(emptyViewText == null) {
            emptyViewText = getTextEmptyView();
        }
        emptyTittleTextView.setText(emptyViewText);
        listContainer = view.findViewById(R.id.listContainer);
        isViewCreated = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(attachmentsActive) {
            getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The row position indexes the adapter's data list directly, so rows and
                    // attachments must line up one to one.
                    Attachment at = attachmentListAdapter.data.get(i);
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("TITLE_TAG_STRING", at.getName());
                    intent.putExtra("URL_TAG", at.getUrl());
                    startActivity(intent);
                }
            });
        }
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The swipe indicator is cleared at once, because the task's onPreExecute shows
                // the progress bar instead.
                refreshLayout.setRefreshing(false);
                // refreshData reuses selectedCategory, so a refresh reloads the category currently
                // chosen.
                refreshData();
            }
        });
    }

    public BaseCategory getSelectedCategory() {
        return selectedCategory;
    }

    protected void setEmptyViewBlock() {
        emptyViewText = getString(R.string.data_are_blocked);
        // Called from the download's background thread, so the view is set on the main thread.
        emptyTittleTextView.post(() -> emptyTittleTextView.setText(emptyViewText));
    }

    /**
     * Called after a non-empty load has set the adapter; by default it does nothing.
     */
    protected void setActualRadioButton() {
        //HOOK
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (tournament == null) {
            tournament = (Tournament) getActivity().getIntent().getSerializableExtra(TOURNAMENT_EXTRA);
        }
        // The cache is looked up by tournament id, so tournament must be non-null by this point.
        categoriesCache = TournamentCategoryCache.getInstance(tournament.getId());
        // A running task is only logged and left to finish; its onPostExecute draws the result.
        if (tournamentDataTask != null && tournamentDataTask.getStatus() == AsyncTask.Status.RUNNING) {
            Log.d(TAG, "is running");
        }
        // data is null before the first load and also after a failed load, because onPostExecute
        // stores the result as is; both cases download again.
        if (data == null) {
            refreshData();
        } else {
            if (data.size() == 0) {
                showEmptyView(false);
            } else {
                hideLoadingView();
            }
            // Reset before the spinner's adapter is set again, so its automatic first selection
            // does not start a download.
            isFirstCategorySpinnerSelection = true;
            initCategorySpinnerData(categoriesCache.getCategoryCache(categoryType));
        }
    }

    protected void refreshData() {
        tournamentDataTask = new TournamentDataTask();
        // A null category id makes the task choose a default category itself.
        tournamentDataTask.execute(tournament.getId(), selectedCategory != null ? selectedCategory.getId() : null);
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (tournamentDataTask != null) {
            tournamentDataTask.cancel(true);
            tournamentDataTask = null;
        }
        super.onDestroy();
    }

    protected AttachmentListAdapter getAttachmentAdapter() {
        return new AttachmentListAdapter(getActivity());
    }

    /**
     * category must be non-null; its id is passed as the second task parameter.
     */
    protected void executeDownloadDataTask(BaseCategory category) {
        tournamentDataTask = new TournamentDataTask();
        tournamentDataTask.execute(tournament.getId(), category.getId());
    }

    protected void showLoadingView() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        getListView().setVisibility(View.GONE);
        emptyViewLinearLayout.setVisibility(View.GONE);
    }

    protected void hideLoadingView() {
        refreshLayout.setRefreshing(false);
        loadingProgressBar.setVisibility(View.GONE);
        getListView().setVisibility(View.VISIBLE);
        emptyViewLinearLayout.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
    }

    protected void showEmptyView(boolean noConnection) {
        loadingProgressBar.setVisibility(View.GONE);
        getListView().setVisibility(View.GONE);
        emptyViewLinearLayout.setVisibility(View.VISIBLE);
        // With noConnection true the whole listContainer is hidden as well; with false it stays
        // visible around the empty view.
        listContainer.setVisibility(noConnection ? View.GONE : View.VISIBLE);
    }

    /**
     * Items are ordered as the begin defaults, then the tournament categories, then the end
     * defaults. For example, begin [A], tournament [X, Y] and end [] give [A, X, Y], so position 0
     * selects A.
     */
    protected void initCategorySpinnerData(final List<BaseCategory> tournamentCategories) {
        if (categories == null) {
            categories = new ArrayList<BaseCategory>();
            categories.addAll(getDefaultCategoriesBegin());
            if (tournamentCategories != null) {
                categories.addAll(tournamentCategories);
            }
            categories.addAll(getDefaultCategoriesEnd());
        }
        categoryAdapter = new ArrayAdapter<BaseCategory>(getActivity(), R.layout.simple_spinner_item, categories);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // When the tournament has no categories, even the first selection starts a
                // download.
                if (!isFirstCategorySpinnerSelection || tournamentCategories.size() == 0) {
                    selectedCategory = categories.get(position);
                    executeDownloadDataTask(selectedCategory);
                }
                isFirstCategorySpinnerSelection = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        categoryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(categoryAdapter);
        categorySpinner.setEnabled(true);
    }

    protected abstract List<T> downloadDataFromWS(Integer tournmanetId, Integer categoryId, TeeTimeRestClientProxy ws)
            throws WebServiceException;

    protected abstract BaseAdapter getDataListAdapter();

    protected abstract String getTextEmptyView();


    /**
     * An IOException gives null; the task treats null as failure and returns without caching. The
     * three methods below follow the same pattern with different endpoints.
     */
    protected List<BaseCategory> downloadCategoryFromWS(Integer tournmanetId, TeeTimeRestClientProxy ws) {
        try {
            return ws.getTournamentCategories(tournmanetId);
        } catch (IOException e) {
            Log.e("TournamentListTask", "Problem with getting tournament categories!");
            e.printStackTrace();
            return null;
        }
    }

    protected List<BaseCategory> downloadCategoriesTeamFromWS(Integer tournmanetId, TeeTimeRestClientProxy ws) {
        try {
            return ws.getTournamentTeamMatchCategories(tournmanetId);
        } catch (IOException e) {
            Log.e("TournamentListTask", "Problem with getting tournament categories!");
            e.printStackTrace();
            return null;
        }
    }

    protected List<BaseCategory> downloadCategoriesTeamCatFromWS(Integer tournmanetId, TeeTimeRestClientProxy ws) {
        try {
            return ws.getTournamentTeamCategories(tournmanetId);
        } catch (IOException e) {
            Log.e("TournamentListTask", "Problem with getting tournament categories!");
            e.printStackTrace();
            return null;
        }
    }

    protected List<BaseCategory> downloadCategoriesTeamMatchFromWS(Integer tournmanetId, TeeTimeRestClientProxy ws) {
        try {
            return ws.getTournamentTeamByMatchCategories(tournmanetId);
        } catch (IOException e) {
            Log.e("TournamentListTask", "Problem with getting tournament categories!");
            e.printStackTrace();
            return null;
        }
    }

    public abstract List<Category> getDefaultCategoriesBegin();

    public abstract List<Category> getDefaultCategoriesEnd();

    /**
     * Parameters are ids[0], the tournament id, and ids[1], the category id, which may be null.
     */
    class TournamentDataTask extends AsyncTask<Integer, Void, List<T>> {
        @Override
        protected void onPreExecute() {
            showLoadingView();
        }

        @Override
        protected List<T> doInBackground(Integer... ids) {
            Integer tournamentId = ids[0];
            Integer categoryId = ids[1];
            TeeTimeRestClientProxy ws = new TeeTimeRestClientProxy();
            // Categories are downloaded only when the cache for this type is empty. For
            // teamAndBasic, the basic list is stored under teamAndBasic and the team list under
            // team. If basic is already cached, that cached list is used for categories.
            if (categoriesCache.getCategoryCache(categoryType) == null) {
                List<BaseCategory> categories = null;
                if (categoryType == CategoryType.teamMatch) {
                    if (isFromMatch) {
                        categories = downloadCategoriesTeamMatchFromWS(tournamentId, ws);
                    } else {
                        categories = downloadCategoriesTeamFromWS(tournamentId, ws);
                    }
                } else if (categoryType == CategoryType.teamAndBasic) {
                    if (categoriesCache.getCategoryCache(CategoryType.basic) == null) {
                        categories = downloadCategoryFromWS(tournamentId, ws);
                    } else {
                        categories = categoriesCache.getCategoryCache(CategoryType.basic);
                    }
                    if (categoriesCache.getCategoryCache(CategoryType.team) == null) {
                        categoriesCache.setCategoryCache(downloadCategoriesTeamCatFromWS(tournamentId, ws), CategoryType.team);
                    }
                } else {
                    categories = downloadCategoryFromWS(tournamentId, ws);
                }
                // A failed category download is not cached, so the next run asks the web service
                // again.
                if (categories == null) {
                    return null;
                }
                // The downloaded list is cached under this fragment's categoryType, which makes
                // the size check below non-null.
                categoriesCache.setCategoryCache(categories, categoryType);
            }
            // Example: with no category chosen, empty begin defaults and a cached list [X with id
            // 5, Y], categoryId becomes 5. A first begin default would win over X. With an empty
            // cache, categoryId stays null.
            if (categoryId == null && categoriesCache.getCategoryCache(categoryType).size() > 0) {
                List<Category> defaultCategories = getDefaultCategoriesBegin();
                BaseCategory cat = defaultCategories.size() > 0 ? defaultCategories.get(0) : categoriesCache.getCategoryCache(categoryType).get(0);
                categoryId = cat.getId();
            }

            // The list's adapter reads data, so the new list is handed over on the main thread.
            List<T> loaded = data;
            try {
                // If a non-blocked WebServiceException is thrown, nothing is loaded. A blocked
                // response keeps the previous data and only swaps the empty-view text.
                loaded = downloadDataFromWS(tournamentId, categoryId, ws);
            } catch (WebServiceException ex) {
                if (ex.isBlocked()) {
                    setEmptyViewBlock();
                } else {
                    loaded = null;
                }
            }
            return loaded;
        }

        @Override
        protected void onPostExecute(List<T> result) {
            // data is replaced even by null, which makes the next onActivityCreated reload.
            data = result;
            if (getListAdapter() instanceof BaseAdapter) {
                ((BaseAdapter) getListAdapter()).notifyDataSetChanged();
            }
            if (isViewCreated) {
                // Missing categories, or an empty list outside the signed-players case, show the
                // empty view with the list container hidden.
                if (categoriesCache == null || categoriesCache.getCategoryCache(categoryType) == null || (categoriesCache.getCategoryCache(categoryType).size() <= 0 && !isSignedPlayersFragment)) {
                    //no categories to show
                    showEmptyView(true);
                } else {
                    hideLoadingView();
                    // The spinner is built only while categories is still null, so later loads
                    // keep the existing spinner and selection.
                    if (categories == null) {
                        initCategorySpinnerData(categoriesCache.getCategoryCache(categoryType));
                    }
                    if (result != null && result.size() > 0) {
                        // Only the first item decides: if it carries a non-empty attachment list,
                        // those attachments are shown in place of the data.
                        if (result.get(0) instanceof AttachmentBaseModel && ((AttachmentBaseModel) result.get(0)).getAttachments() != null && ((AttachmentBaseModel) result.get(0)).getAttachments().size() > 0) {
                            attachmentListAdapter = getAttachmentAdapter();
                            attachmentListAdapter.setData(((AttachmentBaseModel) result.get(0)).getAttachments());
                            attachmentsActive = true;
                            setListAdapter(attachmentListAdapter);
                        } else {
                            dataListAdapter = getDataListAdapter();
                            setListAdapter(dataListAdapter);
                            attachmentsActive = false;
                            // Rows go to onListItemClick again, as before any attachment list.
                            getListView().setOnItemClickListener((parent, row, position, id) -> onListItemClick(getListView(), row, position, id));
                        }
                        // Same handler as in onViewCreated, set here because the adapter changes
                        // after the view already exists.
                        if (attachmentsActive) {
                            getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Attachment at = attachmentListAdapter.data.get(i);
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("TITLE_TAG_STRING", at.getName());
                                    intent.putExtra("URL_TAG", at.getUrl());
                                    startActivity(intent);
                                }
                            });

                        }
                        setActualRadioButton();
                    } else {
                        showEmptyView(false);
                    }
                }
            }
        }
    }
}
