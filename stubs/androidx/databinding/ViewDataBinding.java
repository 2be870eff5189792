// Stand-in for the data-binding runtime's ViewDataBinding (not served): the base of the generated
// bindings. It finds the bound views, runs executeBindings when bindings are pending and again when
// an observed LiveData changes.
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    // Each root with the binding made for it.
    private static final Map<View, ViewDataBinding> BOUND_ROOTS = new WeakHashMap<>();

    private final View root;
    // Per local field id: the LiveData observed and the observer that reports its changes.
    private final LiveData<?>[] liveDataFields;
    private final Observer<Object>[] liveDataObservers;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPosted;
    private boolean executing;
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            executePendingBindings();
        }
    };

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        liveDataFields = new LiveData<?>[localFieldCount];
        liveDataObservers = new Observer[localFieldCount];
    }

    // Marks the holders of layouts included by another; no layout here includes one.
    protected static class IncludedLayouts {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    // LiveData fields are observed only while a lifecycle owner is set, and follow its lifecycle.
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        for (int i = 0; i < liveDataFields.length; i++) {
            if (liveDataFields[i] != null && liveDataObservers[i] != null) {
                liveDataFields[i].removeObserver(liveDataObservers[i]);
            }
        }
        this.lifecycleOwner = lifecycleOwner;
        for (int i = 0; i < liveDataFields.length; i++) {
            observe(i);
        }
    }

    // Runs the bindings now if any are pending.
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    // Runs the pending bindings on the main thread once the root is attached (a detached root
    // keeps posted work until it is).
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        root.post(rebind);
    }

    protected void setRootTag(View view) {
        synchronized (BOUND_ROOTS) {
            BOUND_ROOTS.put(view, this);
        }
    }

    // Observes liveData as the field localFieldId in place of what was observed there before.
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveData<?> old = liveDataFields[localFieldId];
        if (old == liveData) {
            return false;
        }
        if (old != null) {
            old.removeObserver(liveDataObservers[localFieldId]);
        }
        liveDataFields[localFieldId] = liveData;
        observe(localFieldId);
        return true;
    }

    private void observe(final int localFieldId) {
        final LiveData<?> liveData = liveDataFields[localFieldId];
        if (liveData == null || lifecycleOwner == null) {
            return;
        }
        if (liveDataObservers[localFieldId] == null) {
            liveDataObservers[localFieldId] = new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    // A LiveData change is reported for every property (BR._all, 0).
                    if (onFieldChange(localFieldId, liveDataFields[localFieldId], 0)) {
                        requestRebind();
                    }
                }
            };
        }
        liveData.observe(lifecycleOwner, liveDataObservers[localFieldId]);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    // A root bound before gives back its binding; otherwise the mapper binds it by its layout tag.
    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        synchronized (BOUND_ROOTS) {
            ViewDataBinding bound = BOUND_ROOTS.get(root);
            if (bound != null) {
                return bound;
            }
        }
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, root, layoutId);
    }

    // Fills one slot per bound view: the root (tag "layout/<name>_0") at 0, a view tagged
    // "binding_N" at N, and a view whose id viewsWithIds lists at the index given there.
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && text.startsWith("layout")) {
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (text.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(text.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
