/*
 * Lets the user choose tournament filter criteria (state, region, course and a date range) and
 * writes them into the shared TournamentFilter when the filter button is pressed. initFilter reads
 * the saved values, fills the state spinner from the database and selects the saved state. Any
 * state selection fires the state listener, which rebuilds the region list and the course list;
 * the region listener then reloads courses for the chosen region. Courses are held in
 * courseSpinnerData and picked through ReservationCoursesDialog, which reports back via
 * changeCourse. The chosen course and both dates are kept in view tags, which
 * saveFilterStateAndFinish reads back.
 */
package cz.seltevex.teetime.cgf.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.asynch.InitCoursesSimpleForStateTask;
import cz.seltevex.teetime.cgf.database.CourseSimpleDataSource;
import cz.seltevex.teetime.cgf.database.RegionDataSource;
import cz.seltevex.teetime.cgf.datasource.CourseDataSource;
import cz.seltevex.teetime.cgf.datasource.StateDataSource;
import cz.seltevex.teetime.cgf.model.Course;
import cz.seltevex.teetime.cgf.model.CourseSimple;
import cz.seltevex.teetime.cgf.model.Region;
import cz.seltevex.teetime.cgf.model.State;
import cz.seltevex.teetime.cgf.model.tournament.TournamentFilter;
import cz.seltevex.teetime.cgf.util.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TournamentFilterActivity extends AppCompatActivity implements ReservationCoursesDialog.ChangeCoursesListener {

    /**
     * Region id that marks the favourite-courses entry; when the selected region has this id, the
     * course button is disabled.
     */
    public static final Integer favoriteCoursesId = -2;

    private static final String DATE_FORMAT = "d. M. yyyy";

    public static final String STATE_ID_KEY = "state_id_key";

    private static final String TAG = "cz.seltevex.teetimebase.activity.TournamentFilterActivity";

    public static final int FILTER_REQUEST = 0;

    /**
     * Tells validate which date the user just picked, so that date wins and the other one is
     * pulled to it.
     */
    private enum DateType {
        DATEFROM, DATETO
    }

    private TournamentFilter tournamentFilter;

    private Spinner stateSpinner;
    private ArrayAdapter<State> stateAdapter;
    private List<State> stateSpinnerData = new ArrayList<>();

    private Spinner regionSpinner;
    private ArrayAdapter<Region> regionAdapter;
    private List<Region> regionSpinnerData = new ArrayList<>();

    private TextView courseButton;
    private List<CourseSimple> courseSpinnerData = new ArrayList<>();

    private CheckBox openRegistrationCheckBox;

    private TextView dateFromButton;
    private TextView dateToButton;

    /**
     * The -1 default means no state is chosen yet; initFilter then overwrites it with the saved
     * state id.
     */
    private Integer stateId = -1;
    private Integer regionId;

    private Integer courseId = -1;
    /**
     * Id given to the synthetic "all courses" entry, and saved as the course id when no course
     * object is in the button's tag.
     */
    private Integer allCoursesId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tournament_filter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initFilter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_filtr, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_clear) {
            // The course id is stored as -1 before the shared instance is reset; initFilter then
            // fetches the instance again and rebuilds every spinner and date from it.
            tournamentFilter.setCourseId(getApplicationContext(), -1);

            tournamentFilter.resetInstance();
            initFilter();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initFilter() {
        tournamentFilter = TournamentFilter.getInstance();
        stateId = tournamentFilter.getStateId(getApplicationContext());
        initSpinners();

        // A saved id of -1 leaves the spinner on its first state; otherwise the matching position
        // is selected, and getStatePosition falls back to 0 when the id is not in the list.
        if (tournamentFilter.getStateId(getApplicationContext()) != -1) {
            stateSpinner.setSelection(getStatePosition(tournamentFilter.getStateId(getApplicationContext())));
        }

        initDateFromTo();
    }

    private void initSpinners() {

        // This must run before the adapter is built, because initSpinnersData assigns a new list
        // to stateSpinnerData and the adapter wraps whatever list that field holds at construction
        // time.
        initSpinnersData();

        stateSpinner = findViewById(R.id.stateSpinner);
        stateAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, stateSpinnerData);
        stateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(stateAdapter);

        courseButton = findViewById(R.id.courseButton);
        courseButton.setText(getString(R.string.all_courses));

        regionSpinner = findViewById(R.id.regionSpinner);
        // The region adapter wraps regionSpinnerData, so setRegionSpinner refills that same list
        // in place (clear and addAll) instead of assigning a new one.
        regionAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, regionSpinnerData);
        regionAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        regionSpinner.setAdapter(regionAdapter);
        setOnItemSelected();
    }

    private void initDateFromTo() {

        dateFromButton = findViewById(R.id.dateFromButton);
        dateToButton = findViewById(R.id.dateToButton);

        // Each date button keeps its Date in its tag; the text is only for display, while
        // setDateDialog, validate and saving all read the tag.
        dateToButton.setText(DateHelper.dateFormat(tournamentFilter.getDateTo(), DATE_FORMAT));
        dateToButton.setTag(tournamentFilter.getDateTo());
        dateFromButton.setText(DateHelper.dateFormat(tournamentFilter.getDateFrom(), DATE_FORMAT));
        dateFromButton.setTag(tournamentFilter.getDateFrom());
    }

    public void dateFromClick(View view) {
        setDateDialog(dateFromButton, DateType.DATEFROM);
    }

    public void dateToClick(View view) {
        setDateDialog(dateToButton, DateType.DATETO);
    }

    private void setDateDialog(final TextView dateButton, final DateType dateType) {

        // The dialog opens on the date currently stored in the tag, so the tag must already hold a
        // Date before the first click.
        Date dateState = (Date) dateButton.getTag();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateState);

        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based, the same as the picker's monthOfYear, so the
                // value is passed through unchanged; the hours, minutes and seconds are set to
                // zero.
                calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);

                dateButton.setText(DateHelper.dateFormat(calendar.getTime(), DATE_FORMAT));

                dateButton.setTag(calendar.getTime());

                validate(dateType);
            }
        }, mYear, mMonth, mDay);

        datePickerDialog.show();
    }

    /**
     * Keeps from no later than to. For example, with to on 5. 5. and from then picked as 10. 5.,
     * to is moved to 10. 5.; if to is instead picked earlier than from, from is moved down to
     * match it.
     */
    private void validate(DateType actualType) {
        Date dateFromTag = (Date) dateFromButton.getTag();
        Date dateToTag = (Date) dateToButton.getTag();

        if (dateFromTag.getTime() > dateToTag.getTime()) {
            switch (actualType) {
                case DATEFROM:
                    dateToButton.setText(DateHelper.dateFormat(dateFromTag, DATE_FORMAT));
                    dateToButton.setTag(dateFromTag);
                    break;
                case DATETO:
                    dateFromButton.setText(DateHelper.dateFormat(dateToTag, DATE_FORMAT));
                    dateFromButton.setTag(dateToTag);
                    break;
            }
        }
    }

    private void initSpinnersData() {
        StateDataSource stateDataSource = new StateDataSource(getApplicationContext());
        stateDataSource.open();
        stateSpinnerData = stateDataSource.getAllStates();
        Collections.sort(stateSpinnerData);
        stateDataSource.close();
    }

    private void setOnItemSelected() {
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the id from the backing list by position, then rebuilds the regions and
                // loads all courses of that state.
                stateId = stateSpinnerData.get(position).getId();
                initRegionAndCourses(stateId);
                Log.i(TAG, "stateSpinner onItemSelected called");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any region change resets the course to "all". A null tag saves the all-courses
                // id on finish.
                courseButton.setText(getString(R.string.all_courses));
                courseButton.setTag(null);
                regionAdapter.notifyDataSetChanged();

                // Position 0 is always the "all regions" entry (id 0) that setRegionSpinner
                // inserts first, so it loads the whole state's course list asynchronously.
                regionId = regionSpinnerData.get(position).getId();
                if (position != 0) {
                    // Courses from CourseDataSource are tried first; CourseSimpleDataSource is
                    // queried only when that returns an empty list.
                    List<CourseSimple> coursesSimpleFromGuideData = tryToGetCoursesSimpleFromGuideData(regionId);

                    if (coursesSimpleFromGuideData.size() == 0)
                        coursesSimpleFromGuideData = getCousesSimple(regionId);

                    setCourseSpinner(coursesSimpleFromGuideData);
                } else {
                    setCourseData(stateId);
                }

                if (regionId.intValue() == favoriteCoursesId.intValue()) {
                    courseButton.setEnabled(false);
                } else {
                    courseButton.setEnabled(true);
                }

                Log.i(TAG, "regionSpinner onItemSelected called");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void initRegionAndCourses(Integer stateId) {
        setRegionSpinner(stateId);
        setCourseData(stateId);
    }

    /**
     * The course button stays disabled until setCourseSpinner runs. That only happens if the task
     * ends without an exception while region position 0 is still selected, so a region picked
     * during loading keeps its own list.
     */
    private void setCourseData(Integer stateId) {
        courseButton.setEnabled(false);
        courseSpinnerData.clear();

        tryToGetCoursesSimpleFromGuideData(0);

        InitCoursesSimpleForStateTask task = new InitCoursesSimpleForStateTask(this) {

            @Override
            protected void onPostExecute(Exception exception) {
                super.onPostExecute(exception);

                if (exception == null && regionSpinner.getSelectedItemPosition() == 0) {
                    List<CourseSimple> coursesSimpleFromDB = getCousesSimple(0);
                    setCourseSpinner(coursesSimpleFromDB);
                }
            }
        };

        // stateId is the task's only input; the course lists are then read from the local data
        // sources.
        task.execute(stateId);
    }

    /**
     * Region id 0 means the whole state and uses the stateId field, not a parameter, so stateId
     * must already hold the current state.
     */
    private List<CourseSimple> getCousesSimple(Integer regionId) {
        CourseSimpleDataSource courseSimpleDataSource = new CourseSimpleDataSource(getApplicationContext());
        courseSimpleDataSource.open();

        List<CourseSimple> list;

        if (regionId != 0)
            list = courseSimpleDataSource.getCoursesByRegionID(regionId);
        else
            list = courseSimpleDataSource.getCoursesByStateID(stateId);

        courseSimpleDataSource.close();
        return list;
    }

    private void setCourseSpinner(List<CourseSimple> list) {
        courseButton.setEnabled(true);
        courseSpinnerData.clear();

        // A synthetic "all courses" entry with id allCoursesId is added before sorting, so its
        // place in the list is decided by the sort.
        CourseSimple allCourses = new CourseSimple();
        allCourses.setName(getString(R.string.all_courses));
        allCourses.setNameForSearch(getString(R.string.all_courses));
        allCourses.setId(allCoursesId);
        courseSpinnerData.add(allCourses);
        courseSpinnerData.addAll(list);
        Collections.sort(courseSpinnerData);

        int filterCourse = tournamentFilter.getCourseId(getApplicationContext());

        // Only the loaded courses are searched, not the synthetic entry; if the saved course id is
        // among them, it becomes the current choice and its object goes into the button's tag.
        for (CourseSimple courses : list) {
            if (courses.getId() == filterCourse) {
                courseButton.setText(courses.getName());
                changeCourse(courses);
                return;
            }
        }
        courseButton.setText(getString(R.string.all_courses));
    }

    @Override
    public void changeCourse(CourseSimple object) {
        courseId = object.getId();
        if (courseId != null) {
            courseButton.setText(object.getName());
            courseButton.setTag(object);
        } else {
            courseButton.setText(getString(R.string.all_courses));
        }
    }

    /**
     * Region id 0 asks for every course of the current state. Each Course is added as it is, since
     * Course is assignable to CourseSimple.
     */
    private List<CourseSimple> tryToGetCoursesSimpleFromGuideData(Integer regionId) {
        CourseDataSource courseDataSource = new CourseDataSource(getApplicationContext());
        courseDataSource.open();

        List<Course> list;

        if (regionId == 0)
            list = courseDataSource.getCoursesByStateId(stateId, null, true);
        else
            list = courseDataSource.getCoursesByRegionId(regionId, null, true);

        courseDataSource.close();

        List<CourseSimple> courseSimpleList = new ArrayList<>();

        for (Course c : list) {
            courseSimpleList.add(c);
        }

        return courseSimpleList;
    }

    private void setRegionSpinner(Integer stateId) {

        RegionDataSource regionDataSource = new RegionDataSource(getApplicationContext());
        regionDataSource.open();

        List<Region> regionList = regionDataSource.getRegionsByStateId(stateId);
        regionDataSource.close();

        // Sorting happens before the "all regions" entry is inserted, so that entry always stays
        // at position 0.
        Collections.sort(regionList);
        regionList.add(0, getAllRegion());

        regionSpinnerData.clear();
        regionSpinnerData.addAll(regionList);
        regionAdapter.notifyDataSetChanged();
        // Position 0 is selected first; if the filter holds a saved region (anything but -1), its
        // position replaces it, or stays 0 when that region is not in this state's list.
        regionSpinner.setSelection(0);

        if (tournamentFilter.getRegionId(getApplicationContext()) != -1) {
            regionSpinner.setSelection(getRegionPosition(tournamentFilter.getRegionId(getApplicationContext())));
            regionId = tournamentFilter.getRegionId(getApplicationContext());
        }
    }

    private Region getAllRegion() {
        Region region = new Region();
        region.setName(getString(R.string.spinner_region));
        // Id 0 is the value that the region listener, getCousesSimple and
        // tryToGetCoursesSimpleFromGuideData read as "the whole state".
        region.setId(0);
        return region;
    }

    private Region getFavoritesCourses() {
        Region region = new Region();
        region.setId(favoriteCoursesId);
        region.setName(getString(R.string.favorite_courses));
        return region;
    }

    public void showCourseDialog(View view) {
        // The dialog receives the live courseSpinnerData list and the current courseId, and this
        // activity as the listener that changeCourse is called on.
        ReservationCoursesDialog dialog = new ReservationCoursesDialog(courseSpinnerData, courseId, this);
        dialog.show(getSupportFragmentManager(), "showCourses");
        dialog.onAttach(this);
    }

    private Integer getStatePosition(Integer id) {

        // Compares int values because the ids are Integer objects, and == on them would compare
        // references.
        for (int i = 0; i < stateSpinnerData.size(); i++) {
            if (stateSpinnerData.get(i).getId().intValue() == id.intValue())
                return i;
        }
        return 0;
    }

    private Integer getRegionPosition(Integer id) {

        for (int i = 0; i < regionSpinnerData.size(); i++) {
            if (regionSpinnerData.get(i).getId().intValue() == id.intValue())
                return i;
        }
        return 0;
    }

    /**
     * State and region are saved only when something is selected. Course is saved from the
     * course object in the tag, or as all courses when there is none; dates are always saved.
     */
    private void saveFilterStateAndFinish() {
        if (stateSpinner != null && stateSpinner.getSelectedItem() != null)
            tournamentFilter.setStateId(getApplicationContext(), ((State) stateSpinner.getSelectedItem()).getId());

        if (regionSpinner != null && regionSpinner.getSelectedItem() != null)
            tournamentFilter.setRegionId(getApplicationContext(), ((Region) regionSpinner.getSelectedItem()).getId());

        if (courseButton != null)
            tournamentFilter.setCourseId(getApplicationContext(), courseButton.getTag() != null ? ((CourseSimple) courseButton.getTag()).getId() : allCoursesId);

        tournamentFilter.setDateFrom((Date) dateFromButton.getTag());
        tournamentFilter.setDateTo((Date) dateToButton.getTag());

        // Only this path sets RESULT_OK; leaving by the home button or back finishes the activity
        // without saving the filter.
        setResult(RESULT_OK);
        finish();
    }

    public void filterButtonClick(View view) {
        saveFilterStateAndFinish();
    }

}
