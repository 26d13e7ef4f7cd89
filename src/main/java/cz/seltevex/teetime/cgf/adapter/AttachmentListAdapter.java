/*
 * Binds a list of Attachment objects to two-line list rows, with each attachment's name on the
 * first line and its type on the second. Rows come from the inherited data list: getCount reports
 * zero while that list is null, and getView reads the same list by position.
 */
package cz.seltevex.teetime.cgf.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.BaseDataAdapter;
import cz.seltevex.teetime.cgf.model.tournament.Attachment;

/**
 * Adapter for Attachment list.
 */
public class AttachmentListAdapter extends BaseDataAdapter<Attachment> {

    /**
     * Created once from the activity in the constructor and used for every row inflation.
     */
    private LayoutInflater inflater;

    public AttachmentListAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it changes when the data list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Attachment attachment = data.get(position);

        ViewHolder holder = new ViewHolder();
        // A recycled row is reused as it is, and only a missing row is inflated. With attachToRoot
        // false, the new row takes the parent's layout params but is not added to the parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.two_line_row_item, parent, false);
        }
        holder.nameTextView = (TextView) convertView.findViewById(R.id.text1);
        holder.secondLineTextView = (TextView) convertView.findViewById(R.id.text2);
        // A new holder is looked up and stored as the tag on every call, whether the row was
        // recycled or not.
        convertView.setTag(holder);

        holder.nameTextView.setText(attachment.getName());
        holder.secondLineTextView.setText(attachment.getAttachmentType());

        return convertView;
    }

    class ViewHolder {
        TextView nameTextView;
        TextView secondLineTextView;
    }
}
