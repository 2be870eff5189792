/*
 * Exposes the close image and done text views of the instagram_view layout as typed fields, plus
 * static factories that inflate that layout or attach to a view inflated from it. Every overload
 * reaches a ViewDataBinding helper with R.layout.instagram_view, and the object returned is a
 * concrete subclass that fills both fields.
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

public abstract class InstagramViewBinding extends ViewDataBinding {
  /**
   * Image view with id close, set once in the constructor.
   */
  @NonNull
  public final ImageView close;

  /**
   * Text view with id done, set once in the constructor.
   */
  @NonNull
  public final TextView done;

  protected InstagramViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView done) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.done = done;
  }

  @NonNull
  public static InstagramViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstagramViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InstagramViewBinding>inflateInternal(inflater, R.layout.instagram_view, root, attachToRoot, component);
  }

  @NonNull
  public static InstagramViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstagramViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root view.
    return ViewDataBinding.<InstagramViewBinding>inflateInternal(inflater, R.layout.instagram_view, null, false, component);
  }

  public static InstagramViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstagramViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Treats the given view as the root; the cast expects a view that came from instagram_view.
    return (InstagramViewBinding)bind(component, view, R.layout.instagram_view);
  }
}
