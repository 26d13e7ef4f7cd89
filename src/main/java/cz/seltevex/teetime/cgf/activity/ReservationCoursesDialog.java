/*
 * Dialog that lists courses with a text filter, reports the tapped course to a listener and then
 * closes. The constructor copies the given list twice: courseSpinnerDataBase stays the full set,
 * while courseSpinnerData is the filtered list the adapter shows and is refilled in place on each
 * keystroke. After each refill the course matching courseId, if present, is scrolled to and
 * checked. onCreateDialog builds the list before the text field because the text watcher uses the
 * adapter that initList creates.
 */
package cz.seltevex.teetime.cgf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.CourseSimple;
import cz.seltevex.teetime.cgf.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class ReservationCoursesDialog extends DialogFragment {

	/**
	 * Filtered list shown by the adapter, which holds this same list object, so it must be cleared
	 * and refilled rather than reassigned.
	 */
	private List<CourseSimple> courseSpinnerData;

	private List<CourseSimple> courseSpinnerDataBase;

	/**
	 * Id of the course to highlight, or null when none is to be highlighted.
	 */
	private Integer courseId = null;
	private ChangeCoursesListener listener;
	
	ListView listView;
	CousesArrayAdapter spinnerAdapter;

	public ReservationCoursesDialog(List<CourseSimple> data, Integer courseId,
			ChangeCoursesListener listener) {
		courseSpinnerData = new ArrayList<CourseSimple>(data);
		courseSpinnerDataBase = new ArrayList<CourseSimple>(data);
		this.courseId = courseId;
		this.listener = listener;
	}

	/**
	 * Android recreates the dialog with this constructor, after a rotation or a restored process.
	 * The courses and the listener are gone then, so onCreate closes the dialog.
	 */
	public ReservationCoursesDialog() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (listener == null) {
			dismiss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated with a null parent because the AlertDialog supplies the container through
		// setView.
		View view = inflater.inflate(R.layout.dialog_reservation_courses, null);
		Dialog d = new AlertDialog.Builder(getActivity()).setView(view).create();

		initList(view);
		initEditText(view);

		return d;
	}

	/**
	 * Returns the position of courseId in the filtered list, or null when courseId is null or that
	 * course is filtered out. Ids are compared by int value because == on Integer objects would
	 * compare identity. Example: ids [4, 9, 12] with courseId 9 gives 1.
	 */
	private Integer getCoursePosition() {
		if (courseId == null) {
			return null;
		} else {
			int index = 0;
			for (CourseSimple course : courseSpinnerData) {
				if (course.getId().intValue() == courseId.intValue()) {
					return index;
				} else {
					index++;
				}
			}
			return null;
		}
	}

	public class CousesArrayAdapter extends BaseAdapter {

		Context context;
		List<CourseSimple> courses;
		LayoutInflater inflater;

		public CousesArrayAdapter(Context context, List<CourseSimple> list) {
			super();

			this.context = context;
			this.courses = list;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return courses.size();
		}

		@Override
		public Object getItem(int position) {
			return courses.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The course id, widened to long, serves as the item id.
			return courses.get(position).getId().intValue();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			CourseSimple course = courses.get(position);

			CourseHolder holder = null;
			if (convertView != null && convertView.getTag() == null) {
				holder = (CourseHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(
						R.layout.simple_spinner_dropdown_item, null);
				holder = new CourseHolder();
				// android.R.id.text1 is the text view id the item layout must contain.
				holder.nameTextView = (TextView) convertView
						.findViewById(android.R.id.text1);
				convertView.setTag(holder);
			}

			holder.nameTextView.setText(course.getName());

			return convertView;
		}

		protected class CourseHolder {
			public TextView nameTextView;
		}
	}

	private void initEditText(View view) {
		EditText queryEditText = (EditText) view
				.findViewById(R.id.queryEditText);

		queryEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// The query goes through StringHelper.prepareForSearch and is matched as a
				// substring of each course's getNameForSearch value; a course whose search name is
				// null never matches.
				String q = StringHelper.prepareForSearch(s.toString());

				courseSpinnerData.clear();

				for (CourseSimple b : courseSpinnerDataBase) {
					if (b.getNameForSearch() != null
							&& b.getNameForSearch().contains(q)) {
						courseSpinnerData.add(b);
					}
				}

				// The selection is recomputed because positions shift once the list is filtered.
				setSelected();

				spinnerAdapter.notifyDataSetChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void initList(View view) {
		listView = (ListView) view.findViewById(R.id.list);

		spinnerAdapter = new CousesArrayAdapter(getActivity()
				.getApplicationContext(), courseSpinnerData);

		listView.setAdapter(spinnerAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes the filtered list, the same list the adapter shows.
				listener.changeCourse(courseSpinnerData.get(position));
				dismiss();
			}
		});
		
		setSelected();
	}
	
	private void setSelected() {
		Integer index = getCoursePosition();
		if (index != null) {
			listView.setSelection(index);
			listView.setItemChecked(index, true);
		}
	}
	
	public Integer getCourseId() {
		return courseId;
	}
	
	public interface ChangeCoursesListener {

		public void changeCourse(CourseSimple course);
	}
}
