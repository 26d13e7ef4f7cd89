/*
 * Assigns each bindable property name a unique integer constant, with _all at 0 and the rest
 * numbered consecutively from 1 in alphabetical order.
 */
package cz.seltevex.teetime.cgf;

public class BR {
  public static final int _all = 0;
  public static final int checked = 1;
  public static final int club = 2;
  /**
   * The four golfer slots take 3 to 6, while the numbered isNEditable and resultN names take 9 to
   * 12 and 18 to 21.
   */
  public static final int golfer1 = 3;
  public static final int golfer2 = 4;
  public static final int golfer3 = 5;
  public static final int golfer4 = 6;
  public static final int hcp = 7;
  public static final int intl = 8;
  public static final int is1Editable = 9;
  public static final int is2Editable = 10;
  public static final int is3Editable = 11;
  public static final int is4Editable = 12;
  public static final int item = 13;
  public static final int memberNumber = 14;
  public static final int model = 15;
  public static final int name = 16;
  public static final int nettoMode = 17;
  public static final int result1 = 18;
  public static final int result2 = 19;
  public static final int result3 = 20;
  public static final int result4 = 21;
  public static final int secondLine = 22;
  public static final int startTimeFormatted = 23;
  public static final int text = 24;
  public static final int version = 25;
  public static final int viewModel = 26;
  /**
   * year, at 27, is the highest value.
   */
  public static final int year = 27;
}
