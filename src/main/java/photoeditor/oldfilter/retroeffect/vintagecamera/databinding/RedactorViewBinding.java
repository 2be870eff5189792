/*
 * Exposes the fourteen views of the redactor_view layout as public final fields and holds the
 * RedactorViewModel that drives them. A concrete subclass supplies the views through the protected
 * constructor and implements setViewModel. Callers get an instance from the static inflate and
 * bind methods, which all pass R.layout.redactor_view to ViewDataBinding so it can build or look
 * up the binding for that layout.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import photoeditor.oldfilter.retroeffect.vintagecamera.R;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModel;
import photoeditor.oldfilter.retroeffect.vintagecamera.widget.StartPointSeekBar;

public abstract class RedactorViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backaward;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout checkContainer;

  @NonNull
  public final ImageView closeTool;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final GPUImageView headerImage;

  @NonNull
  public final RecyclerView redactors;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ConstraintLayout saveContainer;

  @NonNull
  public final StartPointSeekBar seekBar;

  @NonNull
  public final TextView titleTool;

  @Bindable
  protected RedactorViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass watches. RedactorViewBindingImpl
   * passes 8, one for each LiveData it reads from the view model.
   */
  protected RedactorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionContainer, ImageView back, ImageView backaward,
      ConstraintLayout bottomContainer, ConstraintLayout checkContainer, ImageView closeTool,
      ImageView done, ImageView forward, GPUImageView headerImage, RecyclerView redactors,
      ImageView save, ConstraintLayout saveContainer, StartPointSeekBar seekBar, TextView titleTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.back = back;
    this.backaward = backaward;
    this.bottomContainer = bottomContainer;
    this.checkContainer = checkContainer;
    this.closeTool = closeTool;
    this.done = done;
    this.forward = forward;
    this.headerImage = headerImage;
    this.redactors = redactors;
    this.save = save;
    this.saveContainer = saveContainer;
    this.seekBar = seekBar;
    this.titleTool = titleTool;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. Null is accepted;
   * the bound views then take their null-value state on the next pass.
   */
  public abstract void setViewModel(@Nullable RedactorViewModel viewModel);

  @Nullable
  public RedactorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RedactorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. root and attachToRoot mean the same as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedactorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is handed to ViewDataBinding along with the fixed layout id.
    return ViewDataBinding.<RedactorViewBinding>inflateInternal(inflater, R.layout.redactor_view, root, attachToRoot, component);
  }

  @NonNull
  public static RedactorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedactorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RedactorViewBinding>inflateInternal(inflater, R.layout.redactor_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from redactor_view instead of inflating a new one, using the
   * default component.
   */
  public static RedactorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedactorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on redactor_view resolving to a RedactorViewBinding subclass.
    return (RedactorViewBinding)bind(component, view, R.layout.redactor_view);
  }
}
