/*
 * Typed access to the video_view layout's title, close icon and VideoView player. There is no
 * model variable. The inflate and bind overloads reach ViewDataBinding, which builds the concrete
 * subclass and passes it the found views.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import photoeditor.oldfilter.retroeffect.vintagecamera.R;

public abstract class VideoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final VideoView player;

  @NonNull
  public final TextView title;

  /**
   * Views are stored in parameter order. _localFieldCount tells ViewDataBinding how many
   * observable fields to watch.
   */
  protected VideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, VideoView player, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.player = player;
    this.title = title;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default DataBindingComponent. attachToRoot true adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.video_view. Root gives layout params even without attaching.
    return ViewDataBinding.<VideoViewBinding>inflateInternal(inflater, R.layout.video_view, root, attachToRoot, component);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root detached and without parent layout params.
    return ViewDataBinding.<VideoViewBinding>inflateInternal(inflater, R.layout.video_view, null, false, component);
  }

  public static VideoViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated video_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind returns the video_view binding for this view.
    return (VideoViewBinding)bind(component, view, R.layout.video_view);
  }
}
