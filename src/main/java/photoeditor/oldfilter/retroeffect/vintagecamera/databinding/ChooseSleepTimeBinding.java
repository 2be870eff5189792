/*
 * Typed binding for the choose_sleep_time layout, exposing a TextView named done and a DatePicker
 * held in the field timePicker. The inflate overloads create the view tree along with the binding,
 * and the bind overloads wrap a view that was already inflated from choose_sleep_time. Overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and forward to the
 * overload taking one. The fields are final and are set only by the constructor that
 * ChooseSleepTimeBindingImpl calls.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import photoeditor.oldfilter.retroeffect.vintagecamera.R;

public abstract class ChooseSleepTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView done;

  @NonNull
  public final DatePicker timePicker;

  /**
   * The done view comes first and timePicker second, matching how ChooseSleepTimeBindingImpl
   * passes slots 2 and 1.
   */
  protected ChooseSleepTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView done, DatePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.timePicker = timePicker;
  }

  @NonNull
  public static ChooseSleepTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseSleepTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseSleepTimeBinding>inflateInternal(inflater, R.layout.choose_sleep_time, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseSleepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseSleepTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root without a parent.
    return ViewDataBinding.<ChooseSleepTimeBinding>inflateInternal(inflater, R.layout.choose_sleep_time, null, false, component);
  }

  public static ChooseSleepTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseSleepTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChooseSleepTimeBinding)bind(component, view, R.layout.choose_sleep_time);
  }
}
