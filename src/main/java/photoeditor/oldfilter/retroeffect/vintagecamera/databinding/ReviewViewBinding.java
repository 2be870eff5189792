/*
 * Exposes the six views of the review_view layout (description, notNow, review, reviewCard, star
 * and title) as public final fields; the layout has no variables. The static inflate and bind
 * methods pass R.layout.review_view to ViewDataBinding, which returns the concrete binding whose
 * constructor fills these fields.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import photoeditor.oldfilter.retroeffect.vintagecamera.R;

public abstract class ReviewViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final Button review;

  @NonNull
  public final CardView reviewCard;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is 0 for this layout because ReviewViewBindingImpl observes nothing.
   */
  protected ReviewViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView notNow, Button review, CardView reviewCard, ImageView star,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.notNow = notNow;
    this.review = review;
    this.reviewCard = reviewCard;
    this.star = star;
    this.title = title;
  }

  @NonNull
  public static ReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root and attachToRoot mean the same as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewViewBinding>inflateInternal(inflater, R.layout.review_view, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds getRoot() to the hierarchy.
    return ViewDataBinding.<ReviewViewBinding>inflateInternal(inflater, R.layout.review_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from review_view instead of inflating a new one.
   */
  public static ReviewViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on review_view resolving to a ReviewViewBinding subclass.
    return (ReviewViewBinding)bind(component, view, R.layout.review_view);
  }
}
