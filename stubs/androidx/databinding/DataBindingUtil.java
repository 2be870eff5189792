// Stand-in for the data-binding runtime's DataBindingUtil (not served): inflates a layout and gets
// its binding from the app's DataBinderMapperImpl and the mappers that one depends on.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    // The mapper the data-binding compiler writes for the app; named, not imported, so that the
    // stand-ins compile on their own.
    private static final String APP_MAPPER = "photoeditor.oldfilter.retroeffect.vintagecamera.DataBinderMapperImpl";
    private static List<DataBinderMapper> mappers;

    // The app sets no default component.
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Attached, inflate returns the parent; the layout's root is its last child.
        return bind(bindingComponent, attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> all = new ArrayList<>();
            try {
                collect(all, (DataBinderMapper) Class.forName(APP_MAPPER).newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binder mapper " + APP_MAPPER, e);
            }
            mappers = all;
        }
        return mappers;
    }

    private static void collect(List<DataBinderMapper> all, DataBinderMapper mapper) {
        all.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            collect(all, dependency);
        }
    }
}
