/*
 * Holds the two views of the redactor_item layout, an image and a title, and offers static ways to
 * inflate that layout or bind to it. The four-argument inflate and the two-argument bind do the
 * work through ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * R.layout.redactor_item; the shorter overloads only add DataBindingUtil.getDefaultComponent().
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

public abstract class RedactorItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView redactorImage;
    @NonNull
    public final TextView title;


    /**
     * Called by a concrete subclass once it has resolved the views; both fields are final and are
     * set only here.
     */
    protected RedactorItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, ImageView redactorImage, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.redactorImage = redactorImage;
        this.title = title;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static RedactorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RedactorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RedactorItemBinding>inflateInternal(inflater, R.layout.redactor_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller attaches the root view itself.
     */
    @NonNull
    public static RedactorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RedactorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RedactorItemBinding>inflateInternal(inflater, R.layout.redactor_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from redactor_item instead of inflating a new one.
     */
    public static RedactorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RedactorItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RedactorItemBinding)bind(component, view, R.layout.redactor_item);
    }
}
