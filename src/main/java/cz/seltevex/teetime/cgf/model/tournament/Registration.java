/*
 * Holds one golfer's entry in a tournament registration list, with the orderings used to sort such
 * lists. Setting the name also stores a search form of it, which both name ordering and compareTo
 * read. CompareBy offers three descending comparators, over search name, numeric handicap and
 * registration time, plus helpers that reverse one comparator or chain several in priority order.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import cz.seltevex.teetime.cgf.util.StringHelper;

import java.util.Comparator;
import java.util.Date;

public class Registration implements Comparable<Registration> {

    String golferName;
    String golferNameForSearch;
    Integer golferId;
    String memberNumber;
    String clubName;
    String hcp;
    Double hcpNum;
    Date registrationTime;
    /**
     * Stored for callers; neither compareTo nor the comparators here read it.
     */
    CompareBy compareBy;

    public String getGolferName() {
        return golferName;
    }

    public void setGolferName(String golferName) {
        // The search key is derived only here, so a registration whose name was never set has a
        // null key and fails in NAME ordering and compareTo.
        this.golferNameForSearch = StringHelper.prepareForSearch(golferName);
        this.golferName = golferName;
    }

    public CompareBy getCompareBy() {
        return compareBy;
    }

    public void setCompareBy(CompareBy compareBy) {
        this.compareBy = compareBy;
    }

    public Date getRegistrationTime() {
        return registrationTime;
    }

    public void setRegistrationTime(Date registrationTime) {
        this.registrationTime = registrationTime;
    }

    public String getGolferNameForSearch() {
        return golferNameForSearch;
    }

    public Integer getGolferId() {
        return golferId;
    }

    public void setGolferId(Integer golferId) {
        this.golferId = golferId;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getHcp() {
        return hcp;
    }

    public void setHcp(String hcp) {
        this.hcp = hcp;
    }

    public Double getHcpNum() {
        return hcpNum;
    }

    public void setHcpNum(Double hcpNum) {
        this.hcpNum = hcpNum;
    }



    public static enum CompareBy implements Comparator<Registration> {
        NAME {
            @Override
            public int compare(Registration o1, Registration o2) {
                // Arguments are swapped, so names sort descending: a key starting with b comes
                // before one starting with a.
                return o2.getGolferNameForSearch().compareTo(o1.getGolferNameForSearch());
            }
        },
        HCP {
            @Override
            public int compare(Registration o1, Registration o2) {
                // Higher handicaps come first; hcpNum must be non-null on both sides.
                return o2.getHcpNum().compareTo(o1.getHcpNum());
            }
        },
        REG_TIME {
            @Override
            public int compare(Registration o1, Registration o2) {
                // The latest registration comes first; both times must be set.
                return o2.getRegistrationTime().compareTo(o1.getRegistrationTime());
            }
        };

        public static Comparator<Registration> reverse(final Comparator<Registration> other) {
            return new Comparator<Registration>() {
                @Override
                public int compare(Registration o1, Registration o2) {
                    // Negates the wrapped result, turning these descending orders into ascending
                    // ones.
                    return -1 * other.compare(o1, o2);
                }
            };
        }

        public static Comparator<Registration> getComparator(final CompareBy... multipleOptions) {
            return new Comparator<Registration>() {
                @Override
                public int compare(Registration o1, Registration o2) {
                    // Options are tried in the given order and the first non-zero result decides,
                    // so (HCP, NAME) breaks equal handicaps by name; with no options every pair
                    // compares equal.
                    for (CompareBy option : multipleOptions) {
                        int result = option.compare(o1, o2);
                        if (result != 0) {
                            return result;
                        }
                    }
                    return 0;
                }
            };
        }
    }

    @Override
    public int compareTo(Registration reg) {
        // Natural order is ascending by search name, the opposite of CompareBy.NAME.
        return golferNameForSearch.compareTo(reg.getGolferNameForSearch());
    }
}
