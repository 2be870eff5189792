/*
 * Typed binding for the filter_item layout, exposing four final view fields: favorit as an
 * ImageView, filterImage as the app's RoundRectCornerImageView, title as a TextView, and viewBg as
 * a plain View. The inflate overloads create the view tree with its binding, and the bind
 * overloads wrap an already-inflated filter_item view. Overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and forward to the overload that accepts one, so
 * every route ends at R.layout.filter_item.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import photoeditor.oldfilter.retroeffect.vintagecamera.R;
import photoeditor.oldfilter.retroeffect.vintagecamera.widget.RoundRectCornerImageView;

public abstract class FilterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView favorit;

  @NonNull
  public final RoundRectCornerImageView filterImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBg;

  /**
   * Parameters come in the order favorit, filterImage, title, viewBg, which is unrelated to the
   * slot numbers FilterItemBindingImpl reads them from.
   */
  protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favorit, RoundRectCornerImageView filterImage, TextView title, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorit = favorit;
    this.filterImage = filterImage;
    this.title = title;
    this.viewBg = viewBg;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root whose layout params are not
    // derived from any parent.
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.filter_item, null, false, component);
  }

  public static FilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterItemBinding)bind(component, view, R.layout.filter_item);
  }
}
