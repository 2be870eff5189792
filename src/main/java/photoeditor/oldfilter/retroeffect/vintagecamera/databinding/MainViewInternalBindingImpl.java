/*
 * Binds main_view_internal and keeps the done view's visibility in step with the view model's
 * showCheck LiveData. setViewModel and LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears those bits under the lock, reads showCheck
 * again from the current model, moves the observer in local slot 0 to it, and sets done to VISIBLE
 * or GONE. Three bits are in use: 0x1 for a showCheck change, 0x2 for a new model and 0x4 for a
 * full invalidate.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import photoeditor.oldfilter.retroeffect.vintagecamera.BR;
import photoeditor.oldfilter.retroeffect.vintagecamera.R;

public class MainViewInternalBindingImpl extends MainViewInternalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids cover slots 2 to 6; done in slot 1 has no entry, so mapBindings fills that slot
        // from done's binding tag rather than from an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrowBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.arrow, 4);
        sViewsWithIds.put(R.id.camera, 5);
        sViewsWithIds.put(R.id.galleries, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainViewInternalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 gives slot 0 to the root, slot 1 to done and slots 2 to 6 to the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainViewInternalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed-field slot, index 0, used for showCheck.
        // Arguments follow the parent's order, so bindings[4] becomes arrow, bindings[2]
        // arrowBack, bindings[5] camera, bindings[1] done, bindings[6] galleries and bindings[3]
        // title.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag by which done was found; this can only run after super has assigned the
        // done field.
        this.done.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone lies inside executeBindings' 0x7 mask, so the first pass runs and sets
                // done's visibility even before any model is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.GalleryInternalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.GalleryInternalViewModel ViewModel) {
        // Setting bit 0x2 makes the next pass read showCheck from this model; a null model also
        // counts and leads to done being hidden.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear the change first; requestRebind then schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings to the current model's
        // showCheck.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCheck((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Receives change reports for the showCheck LiveData in slot 0.
     */
    private boolean onChangeViewModelShowCheck(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCheck, int fieldId) {
        // Only a change reported as BR._all sets 0x1 and returns true, telling the caller a rebind
        // is needed; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes done's visibility from the current model whenever any of bits 0x1, 0x2 or 0x4 is
     * set.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.GalleryInternalViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowCheck = null;
        java.lang.Boolean viewModelShowCheckGetValue = null;
        // Starts at 0, which is View.VISIBLE; it is replaced inside the block below, and it is
        // applied only when that same mask matches.
        int viewModelShowCheckViewVISIBLEViewGONE = 0;

        // Bits 0x1, 0x2 and 0x4 all lead to the same work, because done's visibility depends on
        // both the model and its showCheck value.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves showCheck null, which clears slot 0 below and ends with done
                // hidden.
                if (viewModel != null) {
                    // read viewModel.showCheck
                    viewModelShowCheck = viewModel.getShowCheck();
                }
                // Points the slot 0 observer at the current LiveData and drops any observer on a
                // previous model's LiveData, so later changes arrive from the right source.
                updateLiveDataRegistration(0, viewModelShowCheck);


                // A null LiveData or a null value both leave a null Boolean, and safeUnbox turns
                // null into false; so true gives VISIBLE, while false or null gives GONE.
                if (viewModelShowCheck != null) {
                    // read viewModel.showCheck.getValue()
                    viewModelShowCheckGetValue = viewModelShowCheck.getValue();
                }

                // read viewModel.showCheck.getValue() ? View.VISIBLE : View.GONE
                viewModelShowCheckViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelShowCheckGetValue)) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.done.setVisibility(viewModelShowCheckViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCheck
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.showCheck.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.showCheck.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
