/*
 * Holds typed references to the views of the main_view_second layout, plus a bindable
 * MainViewSecondModel slot. The inflate overloads create the layout, and the bind overloads wrap a
 * view that is already inflated. Both routes go through ViewDataBinding, which builds the concrete
 * subclass and hands the located views to the protected constructor. Callers then read the public
 * view fields and pass a model to setViewModel, whose behaviour the concrete subclass supplies.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.oldfilter.retroeffect.vintagecamera.R;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewSecondModel;

public abstract class MainViewSecondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ConstraintLayout copyContainer;

  @NonNull
  public final ImageView decline;

  @NonNull
  public final ConstraintLayout declineContainer;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ConstraintLayout deleteContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final RecyclerView galleries;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView paste;

  @NonNull
  public final ConstraintLayout pasteContainer;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ConstraintLayout saveContainer;

  @NonNull
  public final TextView textCopy;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MainViewSecondModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch. Each view arrives
   * already found, in the order of the parameter list, and is assigned to its field as given.
   */
  protected MainViewSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, ImageView check, ImageView copy, ConstraintLayout copyContainer,
      ImageView decline, ConstraintLayout declineContainer, ImageView delete,
      ConstraintLayout deleteContainer, View divider, ImageView edit,
      ConstraintLayout editContainer, RecyclerView galleries, ImageView menu, ImageView paste,
      ConstraintLayout pasteContainer, ImageView save, ConstraintLayout saveContainer,
      TextView textCopy, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.check = check;
    this.copy = copy;
    this.copyContainer = copyContainer;
    this.decline = decline;
    this.declineContainer = declineContainer;
    this.delete = delete;
    this.deleteContainer = deleteContainer;
    this.divider = divider;
    this.edit = edit;
    this.editContainer = editContainer;
    this.galleries = galleries;
    this.menu = menu;
    this.paste = paste;
    this.pasteContainer = pasteContainer;
    this.save = save;
    this.saveContainer = saveContainer;
    this.textCopy = textCopy;
    this.toolbar = toolbar;
  }

  /**
   * Only the concrete subclass implements this. The annotation allows null, which clears the model
   * for the layout.
   */
  public abstract void setViewModel(@Nullable MainViewSecondModel viewModel);

  @Nullable
  public MainViewSecondModel getViewModel() {
    // Null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static MainViewSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default DataBindingComponent so callers need not supply one. As with
    // LayoutInflater, attachToRoot true adds the new root view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainViewSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_view_second and returns its binding. Root can still
    // supply layout params when attachToRoot is false.
    return ViewDataBinding.<MainViewSecondBinding>inflateInternal(inflater, R.layout.main_view_second, root, attachToRoot, component);
  }

  @NonNull
  public static MainViewSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainViewSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<MainViewSecondBinding>inflateInternal(inflater, R.layout.main_view_second, null, false, component);
  }

  public static MainViewSecondBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of an inflated main_view_second
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainViewSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning this layout's binding for R.layout.main_view_second. A
    // view from another layout would not give this type.
    return (MainViewSecondBinding)bind(component, view, R.layout.main_view_second);
  }
}
