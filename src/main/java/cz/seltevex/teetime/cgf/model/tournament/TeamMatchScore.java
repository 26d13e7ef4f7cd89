/*
 * Holds one round's score with a counted flag; instances order by round number and can be copied
 * for summing.
 */
package cz.seltevex.teetime.cgf.model.tournament;

public class TeamMatchScore implements Comparable<TeamMatchScore>{
    int score;
    boolean countered = false;
    Integer round;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isCounted() {
        return countered;
    }

    public void setCountered(boolean countered) {
        this.countered = countered;
    }

    public int getRound() {
        // Unboxes round, so it throws if round was never set.
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    @Override
    public int compareTo(TeamMatchScore o) {
        // Both rounds must be set, or the comparison throws.
        return round.compareTo(o.round);
    }

    public TeamMatchScore getCopy() {
        // Copies all three fields into a new instance, so summing into the copy leaves this one
        // untouched.
        TeamMatchScore score = new TeamMatchScore();
        score.setRound(this.round);
        score.setScore(this.score);
        score.setCountered(this.countered);
        return score;
    }

    @Override
    public String toString() {
        return String.valueOf(score);
    }
}
