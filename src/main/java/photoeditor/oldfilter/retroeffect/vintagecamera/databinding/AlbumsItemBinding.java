/*
 * Typed binding for the albums_item layout, holding two TextViews, count and name, and an
 * ImageView, path, as final fields. The inflate overloads create the view hierarchy plus its
 * binding, and the bind overloads attach a binding to an already-inflated albums_item view. Every
 * overload missing a component argument obtains DataBindingUtil.getDefaultComponent() and forwards
 * to its counterpart, so all routes reach inflateInternal or ViewDataBinding.bind with
 * R.layout.albums_item.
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

public abstract class AlbumsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView path;

  /**
   * The field order here (count, name, path) differs from the slot order used by
   * AlbumsItemBindingImpl, so each argument must stay matched by type and meaning.
   */
  protected AlbumsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, TextView name, ImageView path) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.name = name;
    this.path = path;
  }

  @NonNull
  public static AlbumsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumsItemBinding>inflateInternal(inflater, R.layout.albums_item, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false yields a root that is not attached and gets no layout params
    // from a parent.
    return ViewDataBinding.<AlbumsItemBinding>inflateInternal(inflater, R.layout.albums_item, null, false, component);
  }

  public static AlbumsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlbumsItemBinding)bind(component, view, R.layout.albums_item);
  }
}
