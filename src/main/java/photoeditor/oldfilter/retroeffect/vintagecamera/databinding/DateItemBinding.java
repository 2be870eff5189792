/*
 * Typed binding for the date_item layout with two final view fields, an ImageView named
 * redactorImage and a TextView named title. The inflate overloads create both the views and this
 * binding, and the bind overloads attach a binding to a view already inflated from date_item. Any
 * overload that lacks a component argument fetches DataBindingUtil.getDefaultComponent() and hands
 * off to the overload that takes one.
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

public abstract class DateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView redactorImage;

  @NonNull
  public final TextView title;

  /**
   * The argument order (redactorImage, then title) equals the slot order 1, 2 that
   * DateItemBindingImpl uses.
   */
  protected DateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView redactorImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redactorImage = redactorImage;
    this.title = title;
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateItemBinding>inflateInternal(inflater, R.layout.date_item, root, attachToRoot, component);
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the root is not attached to any parent.
    return ViewDataBinding.<DateItemBinding>inflateInternal(inflater, R.layout.date_item, null, false, component);
  }

  public static DateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DateItemBinding)bind(component, view, R.layout.date_item);
  }
}
