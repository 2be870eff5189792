/*
 * Declares the view fields of the over_light_item layout and the static entry points that inflate
 * it or bind to it. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads in ViewDataBinding.bind, both with R.layout.over_light_item; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The fields are set once, in the
 * constructor, from views that a concrete subclass has resolved.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import photoeditor.oldfilter.retroeffect.vintagecamera.R;
import photoeditor.oldfilter.retroeffect.vintagecamera.widget.RoundRectCornerImageView;

/**
 * Abstract so that the instance returned for the layout is a subclass such as
 * OverLightItemBindingImpl, which resolves the views and passes them in.
 */
public abstract class OverLightItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final RoundRectCornerImageView filterImage;
    @NonNull
    public final ImageView rotation;
    @NonNull
    public final TextView title;
    @NonNull
    public final View viewBg;


    /**
     * _localFieldCount is the number of observed fields the subclass tracks;
     * OverLightItemBindingImpl passes 0.
     */
    protected OverLightItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, CardView card, RoundRectCornerImageView filterImage,
        ImageView rotation, TextView title, View viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.filterImage = filterImage;
        this.rotation = rotation;
        this.title = title;
        this.viewBg = viewBg;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static OverLightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OverLightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OverLightItemBinding>inflateInternal(inflater, R.layout.over_light_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to its
     * hierarchy itself.
     */
    @NonNull
    public static OverLightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OverLightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OverLightItemBinding>inflateInternal(inflater, R.layout.over_light_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from over_light_item instead of inflating a new one.
     */
    public static OverLightItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OverLightItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (OverLightItemBinding)bind(component, view, R.layout.over_light_item);
    }
}
