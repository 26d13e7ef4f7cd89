package cz.seltevex.teetime.cgf.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.scorecard.ResultType;
import cz.seltevex.teetime.cgf.model.tournament.HoleResult;
import cz.seltevex.teetime.cgf.model.tournament.RoundResults;

/**
 * One scorecard of a golfer's round: a table with a column per hole of the card (groupOfHoles
 * holes, so card 0 holds holes 1-9 and card 1 holes 10-18 with the default 9) and rows for the
 * hole number, par, the hcp strokes the golfer gets on the hole, the strokes played (coloured by
 * the result type, as on the live scorecard) and the stableford points. The last column sums the
 * card; the last card of a round with several cards adds a column with the round totals.
 */
public class ScoreTableViewGolferResult extends LinearLayout {

    private static final int TEXT_SIZE_SP = 12;
    private static final float LABEL_WEIGHT = 2.5f;
    private static final float HOLE_WEIGHT = 1f;
    private static final float SUM_WEIGHT = 1.6f;

    public ScoreTableViewGolferResult(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
        int line = px(1);
        setPadding(line, line, line, line);
    }

    public void setResults(RoundResults results, int scorecardIndex, boolean isLast) {
        removeAllViews();
        int group = results.getGroupOfHoles();
        int first = group * scorecardIndex;
        boolean withTotal = isLast && results.numberOfScorecards() > 1;
        int lastHole = results.numberOfScorecards() * group;

        LinearLayout row = addRow(R.string.turnament_result_table_hole, true);
        for (int i = 0; i < group; i++) {
            addCell(row, String.valueOf(first + i + 1), HOLE_WEIGHT, true);
        }
        addCell(row, (first + 1) + "-" + (first + group), SUM_WEIGHT, true);
        if (withTotal) {
            addCell(row, "1-" + lastHole, SUM_WEIGHT, true);
        }

        addScoreRow(results, R.string.turnament_result_table_par, RoundResults.ScoreType.PAR, scorecardIndex, withTotal);
        addScoreRow(results, R.string.turnament_result_table_hcp_stikes, RoundResults.ScoreType.PLAYINGHCP, scorecardIndex, withTotal);
        addScoreRow(results, R.string.turnament_result_table_strikes, RoundResults.ScoreType.BTTO, scorecardIndex, withTotal);
        addScoreRow(results, R.string.turnament_result_table_stableford, RoundResults.ScoreType.STABLEFORD, scorecardIndex, withTotal);
    }

    private void addScoreRow(RoundResults results, int labelRes, RoundResults.ScoreType type, int scorecardIndex, boolean withTotal) {
        int group = results.getGroupOfHoles();
        int first = group * scorecardIndex;
        LinearLayout row = addRow(labelRes, false);
        for (int i = 0; i < group; i++) {
            HoleResult hole = results.getHole(first + i);
            TextView cell = addCell(row, hole == null ? "" : holeValue(hole, type), HOLE_WEIGHT, false);
            if (type == RoundResults.ScoreType.BTTO && hole != null && hole.getBtto() != null) {
                colorByResult(cell, hole.getResType());
            }
        }
        addCell(row, sumValue(results.getSum(type, scorecardIndex)), SUM_WEIGHT, true);
        if (withTotal) {
            addCell(row, sumValue(results.getSum(type, -1)), SUM_WEIGHT, true);
        }
    }

    /**
     * Strokes of 0 mean the hole has no score yet and show blank; -1 (strokes or points) shows
     * as "-".
     */
    private String holeValue(HoleResult hole, RoundResults.ScoreType type) {
        Integer value;
        switch (type) {
            case PAR:
                value = hole.getPar();
                break;
            case PLAYINGHCP:
                value = hole.getPlayingHcp();
                break;
            case BTTO:
                value = hole.getBtto();
                if (value != null && value == 0) {
                    return "";
                }
                break;
            case STABLEFORD:
                value = hole.getStableFord();
                break;
            default:
                value = null;
        }
        if (value == null) {
            return "";
        }
        return value == -1 ? "-" : String.valueOf(value);
    }

    private String sumValue(int sum) {
        return sum == -1 ? "-" : String.valueOf(sum);
    }

    private void colorByResult(TextView cell, String resType) {
        for (ResultType resultType : ResultType.values()) {
            if (resultType.getValue().equals(resType) && resultType != ResultType.none) {
                cell.setBackgroundColor(ContextCompat.getColor(getContext(), resultType.getBackgroundColor()));
                cell.setTextColor(ContextCompat.getColor(getContext(), resultType.getForegroundColor()));
                return;
            }
        }
    }

    private LinearLayout addRow(int labelRes, boolean bold) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView label = addCell(row, getContext().getString(labelRes), LABEL_WEIGHT, bold);
        label.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        return row;
    }

    private TextView addCell(LinearLayout row, String text, float weight, boolean bold) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine(true);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        cell.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        if (bold) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
        }
        cell.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        int padding = px(4);
        cell.setPadding(padding / 2, padding, padding / 2, padding);
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, weight);
        int line = px(1);
        params.setMargins(line, line, line, line);
        row.addView(cell, params);
        return cell;
    }

    private int px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
