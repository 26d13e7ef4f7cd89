/*
 * Inflates or binds the content_detail_web_fragment layout, exposing its RelativeLayout root, a
 * ProgressBar called loadingSpinner and a WebView. bind resolves the progress bar first and the
 * WebView second. Callers therefore receive both views or get a NullPointerException naming the
 * first one that is absent.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class ContentDetailWebFragmentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Required in the same way as webView: a layout without it fails in bind even if the WebView is
   * present.
   */
  public final ProgressBar loadingSpinner;

  public final WebView webView;

  private ContentDetailWebFragmentBinding(RelativeLayout rootView, ProgressBar loadingSpinner,
      WebView webView) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ContentDetailWebFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentDetailWebFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_detail_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentDetailWebFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, on failure, the resource name resolved after
      // the block matches the view that was just found missing.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout.
      return new ContentDetailWebFragmentBinding((RelativeLayout) rootView, loadingSpinner, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
