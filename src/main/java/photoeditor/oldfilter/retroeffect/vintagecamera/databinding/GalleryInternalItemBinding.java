/*
 * Typed binding for the gallery_internal_item layout, holding two ImageViews named musicImage and
 * selected as final fields. The inflate overloads create the view tree and binding together, and
 * the bind overloads attach a binding to a view already inflated from gallery_internal_item.
 * Overloads that take no component fetch DataBindingUtil.getDefaultComponent() and delegate to the
 * overload that does. GalleryInternalItemBindingImpl supplies both views from the slots it maps.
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

public abstract class GalleryInternalItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView musicImage;

  @NonNull
  public final ImageView selected;

  /**
   * Both parameters share the type ImageView, so swapping the arguments would compile but would
   * bind the wrong views.
   */
  protected GalleryInternalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView musicImage, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicImage = musicImage;
    this.selected = selected;
  }

  @NonNull
  public static GalleryInternalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryInternalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryInternalItemBinding>inflateInternal(inflater, R.layout.gallery_internal_item, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryInternalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryInternalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give back a root that is attached to nothing.
    return ViewDataBinding.<GalleryInternalItemBinding>inflateInternal(inflater, R.layout.gallery_internal_item, null, false, component);
  }

  public static GalleryInternalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryInternalItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GalleryInternalItemBinding)bind(component, view, R.layout.gallery_internal_item);
  }
}
