/*
 * Base for a news-article row: holds final references to six views of the rv_news_article_row
 * layout and the bindable NewsArticle model, while a subclass supplies setModel and the view
 * updates. The static inflate and bind methods create or attach an instance for that layout; the
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which call into ViewDataBinding.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.news.NewsArticle;

public abstract class RvNewsArticleRowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout firstLine;

  @NonNull
  public final TextView perexTextView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView titleTextView;

  /**
   * Read by getModel and written by the subclass's setModel, which also schedules the rebind.
   */
  @Bindable
  protected NewsArticle mModel;

  /**
   * The subclass passes the views already cast from its bindings array; the local field count
   * tells ViewDataBinding how many observable fields to track.
   */
  protected RvNewsArticleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RelativeLayout1, TextView dateTextView, LinearLayout firstLine,
      TextView perexTextView, ImageView profileImage, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayout1 = RelativeLayout1;
    this.dateTextView = dateTextView;
    this.firstLine = firstLine;
    this.perexTextView = perexTextView;
    this.profileImage = profileImage;
    this.titleTextView = titleTextView;
  }

  public abstract void setModel(@Nullable NewsArticle model);

  @Nullable
  public NewsArticle getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated row is
   * also added to root.
   */
  @NonNull
  public static RvNewsArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Obsolete; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RvNewsArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvNewsArticleRowBinding>inflateInternal(inflater, R.layout.rv_news_article_row, root, attachToRoot, component);
  }

  @NonNull
  public static RvNewsArticleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Obsolete; use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RvNewsArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvNewsArticleRowBinding>inflateInternal(inflater, R.layout.rv_news_article_row, null, false, component);
  }

  @NonNull
  public static RvNewsArticleRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Obsolete; use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static RvNewsArticleRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from rv_news_article_row.
    return (RvNewsArticleRowBinding)bind(component, view, R.layout.rv_news_article_row);
  }
}
