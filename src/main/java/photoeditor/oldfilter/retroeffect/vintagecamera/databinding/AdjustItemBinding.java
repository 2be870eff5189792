/*
 * Typed binding for the adjust_item layout that exposes three child views, progress, redactorImage
 * and title, as final fields set once in the constructor. The inflate overloads create the view
 * tree and the binding together, while the bind overloads wrap a view already inflated from
 * adjust_item. Overloads that lack a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overload that accepts one.
 * AdjustItemBindingImpl passes the views in the order this constructor lists them.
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

public abstract class AdjustItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView progress;

  @NonNull
  public final ImageView redactorImage;

  @NonNull
  public final TextView title;

  /**
   * The views are accepted as arguments rather than looked up here, so the subclass decides which
   * mapped slot feeds each field.
   */
  protected AdjustItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView progress, ImageView redactorImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.redactorImage = redactorImage;
    this.title = title;
  }

  @NonNull
  public static AdjustItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdjustItemBinding>inflateInternal(inflater, R.layout.adjust_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller
    // attaches it.
    return ViewDataBinding.<AdjustItemBinding>inflateInternal(inflater, R.layout.adjust_item, null, false, component);
  }

  public static AdjustItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdjustItemBinding)bind(component, view, R.layout.adjust_item);
  }
}
