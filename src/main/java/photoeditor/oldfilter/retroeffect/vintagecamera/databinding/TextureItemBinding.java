/*
 * Typed access to the texture_item layout: a rounded image, a rotation icon, a title and a
 * background view. There is no model variable. The inflate and bind overloads go through
 * ViewDataBinding, which builds the concrete subclass and passes the found views to the
 * constructor.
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

public abstract class TextureItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectCornerImageView filterImage;

  @NonNull
  public final ImageView rotation;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBg;

  /**
   * Views are assigned in parameter order. _localFieldCount tells ViewDataBinding how many
   * observable fields to watch.
   */
  protected TextureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectCornerImageView filterImage, ImageView rotation, TextView title, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImage = filterImage;
    this.rotation = rotation;
    this.title = title;
    this.viewBg = viewBg;
  }

  @NonNull
  public static TextureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. As with LayoutInflater, attachToRoot true adds the
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.texture_item. Root gives layout params even when the view is not attached.
    return ViewDataBinding.<TextureItemBinding>inflateInternal(inflater, R.layout.texture_item, root, attachToRoot, component);
  }

  @NonNull
  public static TextureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent layout params and no attachment.
    return ViewDataBinding.<TextureItemBinding>inflateInternal(inflater, R.layout.texture_item, null, false, component);
  }

  public static TextureItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated texture_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextureItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind returns the texture_item binding for this view.
    return (TextureItemBinding)bind(component, view, R.layout.texture_item);
  }
}
