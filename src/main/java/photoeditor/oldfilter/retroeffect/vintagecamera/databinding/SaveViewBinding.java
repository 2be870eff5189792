/*
 * Typed access to the save_view layout's toolbar, close and home buttons, header image and share
 * card. It has no model variable, so callers only read the view fields. The inflate and bind
 * overloads all lead to ViewDataBinding, which builds the concrete subclass and hands it the
 * located views.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import photoeditor.oldfilter.retroeffect.vintagecamera.R;

public abstract class SaveViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView share;

  @NonNull
  public final CardView shareCard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views come in parameter order and are stored as given. _localFieldCount is the number of
   * observable fields for ViewDataBinding to track.
   */
  protected SaveViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView headerImage, ImageView home, ImageView share, CardView shareCard,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.headerImage = headerImage;
    this.home = home;
    this.share = share;
    this.shareCard = shareCard;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SaveViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default DataBindingComponent. With attachToRoot true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaveViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.save_view through ViewDataBinding. Root only lends layout params when
    // attachToRoot is false.
    return ViewDataBinding.<SaveViewBinding>inflateInternal(inflater, R.layout.save_view, root, attachToRoot, component);
  }

  @NonNull
  public static SaveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaveViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view is not attached and gets no parent layout params.
    return ViewDataBinding.<SaveViewBinding>inflateInternal(inflater, R.layout.save_view, null, false, component);
  }

  public static SaveViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated save_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaveViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if bind finds the save_view binding for this view.
    return (SaveViewBinding)bind(component, view, R.layout.save_view);
  }
}
