/*
 * Exposes the six views of main_view_internal and a bindable GalleryInternalViewModel, with static
 * factories that inflate that layout or attach to a view inflated from it. The concrete subclass
 * stores the model through setViewModel, and getViewModel returns it. MainViewInternalBindingImpl
 * uses that model's showCheck value to show or hide done. Every inflate and bind overload ends in
 * a ViewDataBinding helper with R.layout.main_view_internal.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.oldfilter.retroeffect.vintagecamera.R;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.GalleryInternalViewModel;

public abstract class MainViewInternalBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor in the parameter order shown and not
   * reassigned.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ImageView camera;

  /**
   * done is an ImageView here, unlike the text view of the same id in instagram_view; its
   * visibility follows the view model.
   */
  @NonNull
  public final ImageView done;

  @NonNull
  public final RecyclerView galleries;

  @NonNull
  public final TextView title;

  /**
   * Holds the last model passed to setViewModel and is null until then; changes are reported under
   * BR.viewModel.
   */
  @Bindable
  protected GalleryInternalViewModel mViewModel;

  protected MainViewInternalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView arrowBack, ImageView camera, ImageView done,
      RecyclerView galleries, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.arrowBack = arrowBack;
    this.camera = camera;
    this.done = done;
    this.galleries = galleries;
    this.title = title;
  }

  /**
   * Abstract so the subclass can mark dirty bits and request a rebind along with storing the
   * model.
   */
  public abstract void setViewModel(@Nullable GalleryInternalViewModel viewModel);

  @Nullable
  public GalleryInternalViewModel getViewModel() {
    // Returns whatever setViewModel last stored, including null.
    return mViewModel;
  }

  @NonNull
  public static MainViewInternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainViewInternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainViewInternalBinding>inflateInternal(inflater, R.layout.main_view_internal, root, attachToRoot, component);
  }

  @NonNull
  public static MainViewInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainViewInternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root view.
    return ViewDataBinding.<MainViewInternalBinding>inflateInternal(inflater, R.layout.main_view_internal, null, false, component);
  }

  public static MainViewInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainViewInternalBinding bind(@NonNull View view, @Nullable Object component) {
    // Treats the given view as the root; the cast expects a view that came from
    // main_view_internal.
    return (MainViewInternalBinding)bind(component, view, R.layout.main_view_internal);
  }
}
