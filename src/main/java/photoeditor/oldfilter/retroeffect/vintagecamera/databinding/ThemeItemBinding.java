/*
 * Typed access to the theme_item layout: a rounded theme image, a title, a background view, two
 * icons and a progress bar. The inflate and bind overloads all reach ViewDataBinding, which builds
 * the concrete subclass with the located views. No model variable is declared, so callers work on
 * the view fields directly.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import photoeditor.oldfilter.retroeffect.vintagecamera.R;
import photoeditor.oldfilter.retroeffect.vintagecamera.widget.RoundRectCornerImageView;

public abstract class ThemeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changeTheme;

  @NonNull
  public final ImageView dowland;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RoundRectCornerImageView themeImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBg;

  /**
   * Each view is stored from its parameter as given. _localFieldCount is the number of observable
   * fields ViewDataBinding tracks.
   */
  protected ThemeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView changeTheme, ImageView dowland, ProgressBar progress,
      RoundRectCornerImageView themeImage, TextView title, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeTheme = changeTheme;
    this.dowland = dowland;
    this.progress = progress;
    this.themeImage = themeImage;
    this.title = title;
    this.viewBg = viewBg;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.theme_item. Root still gives layout params when attachToRoot is false.
    return ViewDataBinding.<ThemeItemBinding>inflateInternal(inflater, R.layout.theme_item, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view is detached and has no parent layout params.
    return ViewDataBinding.<ThemeItemBinding>inflateInternal(inflater, R.layout.theme_item, null, false, component);
  }

  public static ThemeItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated theme_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if bind yields the theme_item binding for this view.
    return (ThemeItemBinding)bind(component, view, R.layout.theme_item);
  }
}
