/*
 * Declares the onSelected callback for fragments shown as view pager pages.
 */
package cz.seltevex.teetime.cgf.fragment;

public interface ViewPagerChildFragment {

	void onSelected();
}
