/*
 * Lists either golfer search results or the user's own golfer identities in three-line rows with a
 * value column. The identitiesMode flag picks the source for getCount, getItem and getView alike.
 * The identities list comes from the UserManager singleton when the adapter is created, while the
 * golfer list is passed in. The constructor sets the flag to true, so golfer rows appear only
 * after a caller sets the public field to false. Both cell builders inflate the same layout and
 * differ in which fields they fill and whether the third line is visible.
 */
package cz.seltevex.teetime.cgf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.GolferSearch;
import cz.seltevex.teetime.cgf.model.Identity;
import cz.seltevex.teetime.cgf.model.UserManager;

import java.util.List;

/**
 * Favorite golfers listing adapter used for displaying a list of favorite golfers
 * and all golfer accounts.
 */
public class FavoritePlayMatesListAdapter extends BaseAdapter {

    /**
     * Golfer rows shown when identitiesMode is false; the caller's list reference is stored
     * directly.
     */
    private List<GolferSearch> playMates;
    public boolean identitiesMode = false;
    /**
     * Captured once by the field initializer, before the constructor body runs.
     */
    private List<Identity> identities = UserManager.getInstance().getAllIdentities();

    private LayoutInflater inflater;

    public FavoritePlayMatesListAdapter(Context context, List<GolferSearch> playMates) {
        this.playMates = playMates;
        inflater = LayoutInflater.from(context);
        identitiesMode = true;
    }

    @Override
    public Object getItem(int position) {
        // A null active list yields a null item, while an out-of-range position still throws from
        // List.get.
        return identitiesMode ? (identities != null ? identities.get(position) : null)
                : (playMates != null ? playMates.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // The count must come from the same list that getView reads, or the list view would ask
        // for positions that do not exist.
        if (identitiesMode) {
            return identities.size();
        } else {
            return playMates.size();
        }
    }

    /**
     * Shared by both modes because both inflate three_line_with_value_row_item; the four fields
     * hold that layout's name, club, third-line and handicap views.
     */
    protected class PlayMateViewHolder {
        public TextView firstLineTextView;
        public TextView secondLineTextView;
        public TextView thirdLineTextView;
        public TextView valueTextView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (identitiesMode) {
            return getIdentityCell(position, convertView);
        } else {
            return getPlayerCell(position, convertView);
        }
    }

    /**
     * Returns cell view for golfer.
     */
    private View getPlayerCell(int position, View convertView) {
        GolferSearch golferSearch = playMates.get(position);

        PlayMateViewHolder holder;
        if (convertView != null && convertView.getTag() == null) {
            holder = (PlayMateViewHolder) convertView.getTag();
        } else {
            // Inflated without a parent, so the row gets default layout params.
            convertView = inflater.inflate(R.layout.three_line_with_value_row_item, null);

            holder = new PlayMateViewHolder();

            holder.firstLineTextView = (TextView) convertView.findViewById(R.id.nameTextView);
            holder.secondLineTextView = (TextView) convertView.findViewById(R.id.clubTextView);
            holder.thirdLineTextView = (TextView) convertView.findViewById(R.id.thirdLineTextView);
            holder.valueTextView = (TextView) convertView.findViewById(R.id.hcpTextView);

            // Set visible here because identity cells hide this view; any row inflated in this
            // branch shows its third line.
            holder.thirdLineTextView.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        }

        holder.firstLineTextView.setText(golferSearch.getGolferName());
        // The member number goes into the view with id clubTextView, the club name moves to the
        // third line, and the handicap fills the value column.
        holder.secondLineTextView.setText(golferSearch.getMemberNumber());
        holder.thirdLineTextView.setText(golferSearch.getClubName());
        holder.valueTextView.setText(golferSearch.getHcp());
        return convertView;
    }

    /**
     * Returns cell view for identity.
     */
    private View getIdentityCell(int position, View convertView) {
        Identity identity = identities.get(position);
        PlayMateViewHolder holder;
        if (convertView != null && convertView.getTag() == null) {
            holder = (PlayMateViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.three_line_with_value_row_item, null);

            holder = new PlayMateViewHolder();

            holder.firstLineTextView = (TextView) convertView.findViewById(R.id.nameTextView);
            holder.secondLineTextView = (TextView) convertView.findViewById(R.id.clubTextView);
            holder.thirdLineTextView = (TextView) convertView.findViewById(R.id.thirdLineTextView);
            holder.valueTextView = (TextView) convertView.findViewById(R.id.hcpTextView);

            convertView.setTag(holder);
        }

        holder.firstLineTextView.setText(identity.getGolferName());
        holder.secondLineTextView.setText(identity.getMemberNumber());
        // Blanked and hidden so that no golfer text shows through and the row collapses to two
        // visible lines.
        holder.thirdLineTextView.setText("");
        holder.valueTextView.setText("");
        holder.thirdLineTextView.setVisibility(View.GONE);

        return convertView;
    }
}
