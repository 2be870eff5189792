/*
 * Exposes five views of the main_view layout, three images, a RecyclerView and a title text view,
 * as typed fields, with static factories that inflate that layout or attach to a view inflated
 * from it. Every inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.main_view, and the object returned is a concrete subclass that passes the five views to
 * this constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.oldfilter.retroeffect.vintagecamera.R;

public abstract class MainViewBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and not reassigned afterwards.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView camera;

  /**
   * RecyclerView with id galleries; this binding sets no adapter or layout manager, so callers
   * supply both.
   */
  @NonNull
  public final RecyclerView galleries;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView title;

  protected MainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView camera, RecyclerView galleries, ImageView menu, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.camera = camera;
    this.galleries = galleries;
    this.menu = menu;
    this.title = title;
  }

  @NonNull
  public static MainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainViewBinding>inflateInternal(inflater, R.layout.main_view, root, attachToRoot, component);
  }

  @NonNull
  public static MainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<MainViewBinding>inflateInternal(inflater, R.layout.main_view, null, false, component);
  }

  public static MainViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Treats the given view as the root; the cast expects a view that came from main_view.
    return (MainViewBinding)bind(component, view, R.layout.main_view);
  }
}
