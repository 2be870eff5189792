/*
 * Exposes the close image view of the info_view layout as a typed field and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Every overload
 * ends in a ViewDataBinding helper called with R.layout.info_view, and the object returned is a
 * concrete subclass that fills the field.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import photoeditor.oldfilter.retroeffect.vintagecamera.R;

public abstract class InfoViewBinding extends ViewDataBinding {
  /**
   * Image view with id close, set once in the constructor and not reassigned.
   */
  @NonNull
  public final ImageView close;

  protected InfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoViewBinding>inflateInternal(inflater, R.layout.info_view, root, attachToRoot, component);
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<InfoViewBinding>inflateInternal(inflater, R.layout.info_view, null, false, component);
  }

  public static InfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Treats the given view as the root; the cast expects that view to come from info_view.
    return (InfoViewBinding)bind(component, view, R.layout.info_view);
  }
}
