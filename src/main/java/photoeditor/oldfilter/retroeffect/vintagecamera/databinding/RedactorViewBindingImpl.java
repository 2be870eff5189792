/*
 * Keeps the redactor_view layout in step with eight LiveData values of a RedactorViewModel: two
 * flags for the backaward and forward views, a tool title, visibility flags for three containers
 * and the seek bar, and a nested-scrolling switch for the list. setViewModel and each LiveData
 * change set bits in mDirtyFlags under the object lock and request a rebind. executeBindings then
 * takes and clears those bits, re-reads only the values whose mask is hit, re-registers their
 * LiveData in fixed slots 0 to 7 and writes the results into the views. For each value, the slot
 * index, the onFieldChange case and the flag bit must stay aligned.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import photoeditor.oldfilter.retroeffect.vintagecamera.BR;
import photoeditor.oldfilter.retroeffect.vintagecamera.R;

public class RedactorViewBindingImpl extends RedactorViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id only, placed in slots 9 to 14. Slots 1 to 8 are the eight views that
        // receive values; the constructor clears their tags.
        sViewsWithIds.put(R.id.headerImage, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.save, 11);
        sViewsWithIds.put(R.id.bottomContainer, 12);
        sViewsWithIds.put(R.id.close_tool, 13);
        sViewsWithIds.put(R.id.done, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RedactorViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0, the eight bound views at 1 to 8 and the six id-only views above
        // at 9 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RedactorViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData observer slots, indexed 0 to 7. The casts follow the
        // superclass parameter order, not slot order; for example back is the second argument but
        // comes from bindings[10].
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (photoeditor.oldfilter.retroeffect.vintagecamera.widget.StartPointSeekBar) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout-supplied tag on the root and on each of the eight views that receive
        // values. The id-only views are left as they are.
        this.actionContainer.setTag(null);
        this.backaward.setTag(null);
        this.checkContainer.setTag(null);
        this.forward.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.redactors.setTag(null);
        this.saveContainer.setTag(null);
        this.seekBar.setTag(null);
        this.titleTool.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass writes every bound view, even if no model
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the invalidate bit, and every refresh mask in executeBindings (0x301
                // through 0x380) includes it, so all eight values are re-read. Assigning rather
                // than OR-ing also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is recognised. Any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before taking the lock. 0x100 is part of every refresh mask, so replacing
     * the model makes the next pass re-read all eight LiveData and re-point every observer slot at
     * the new model's values.
     */
    public void setViewModel(@Nullable photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Raises the change for observers of this binding's viewModel property. requestRebind then
        // leaves the view updates to executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Each case's cast
        // must match the LiveData type registered in that slot, such as String for slot 2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBackword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsForward((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelToolTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSaveContainerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSeekBarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelActionContainerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCheckContainerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelRecyclerViewEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Slots outside 0 to 7 are not watched, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelIsBackword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBackword, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; returning true asks the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1. The flag bit is 1 shifted left by the slot index, so slot 1 sets
     * 0x2 and slot 7 sets 0x80.
     */
    private boolean onChangeViewModelIsForward(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsForward, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A title change sets 0x4, which only the 0x304 mask tests, so the next pass reads and writes
     * nothing but the title.
     */
    private boolean onChangeViewModelToolTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveContainerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSeekBarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionContainerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelActionContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckContainerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 carries a Boolean used for nested scrolling, not for visibility.
     */
    private boolean onChangeViewModelRecyclerViewEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRecyclerViewEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock. Changes that arrive while the views are being written set
        // fresh bits in mDirtyFlags and lead to a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These int defaults equal View.VISIBLE (0). A default is written only if its read block
        // ran, because the write below tests the same mask.
        int viewModelIsBackwordViewBackawardViewVISIBLEViewINVISIBLE = 0;
        photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBackword = null;
        java.lang.Boolean viewModelIsBackwordGetValue = null;
        int viewModelIsForwardViewForwardViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSaveContainerVisibility = null;
        java.lang.String viewModelToolTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSeekBarVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsForward = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelActionContainerVisibility = null;
        java.lang.Boolean viewModelSaveContainerVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckContainerVisibility = null;
        java.lang.Boolean viewModelSeekBarVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRecyclerViewEnabled = null;
        int viewModelSaveContainerVisibilityViewSaveContainerViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsForwardGetValue = null;
        java.lang.Boolean viewModelActionContainerVisibilityGetValue = null;
        int viewModelCheckContainerVisibilityViewCheckContainerViewVISIBLEViewGONE = 0;
        int viewModelSeekBarVisibilityViewSeekBarViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolTitle = null;
        int viewModelActionContainerVisibilityViewActionContainerViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean viewModelCheckContainerVisibilityGetValue = null;
        java.lang.Boolean viewModelRecyclerViewEnabledGetValue = null;

        // 0x3ff covers bits 0 to 9: the eight LiveData bits, the model bit and the invalidate bit.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 = invalidate (0x200) | model replaced (0x100) | slot 0 changed (0x1). For
            // example, when only isForward changes, dirtyFlags is 0x2 and this block is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBackword
                        viewModelIsBackword = viewModel.isBackword();
                    }
                    // Registration runs even when viewModel is null, so slot 0 follows whatever
                    // LiveData the current model returns. Later value changes come back through
                    // onFieldChange case 0 once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelIsBackword);


                    if (viewModelIsBackword != null) {
                        // read viewModel.isBackword.getValue()
                        viewModelIsBackwordGetValue = viewModelIsBackword.getValue();
                    }

                    // safeUnbox turns a null Boolean into false. A missing model, a null LiveData
                    // or an unset value therefore makes backaward INVISIBLE, and it keeps its
                    // layout space.
                    boolean viewModelIsBackwordViewBackawardViewVISIBLEViewINVISIBLEViewModelIsBackwordGetValue = ViewDataBinding.safeUnbox(viewModelIsBackwordGetValue);
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelIsBackwordViewBackawardViewVISIBLEViewINVISIBLEViewModelIsBackwordGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read ViewModel.isBackword.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsBackwordViewBackawardViewVISIBLEViewINVISIBLE = ((ViewDataBinding.safeUnbox(viewModelIsBackwordGetValue)) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Same steps as slot 0, applied to forward: mask 0x302, slot 1, and View.INVISIBLE
            // when the value is false or null.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isForward
                        viewModelIsForward = viewModel.isForward();
                    }
                    updateLiveDataRegistration(1, viewModelIsForward);


                    if (viewModelIsForward != null) {
                        // read viewModel.isForward.getValue()
                        viewModelIsForwardGetValue = viewModelIsForward.getValue();
                    }

                    boolean viewModelIsForwardViewForwardViewVISIBLEViewINVISIBLEViewModelIsForwardGetValue = ViewDataBinding.safeUnbox(viewModelIsForwardGetValue);
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelIsForwardViewForwardViewVISIBLEViewINVISIBLEViewModelIsForwardGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read ViewModel.isForward.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsForwardViewForwardViewVISIBLEViewINVISIBLE = ((ViewDataBinding.safeUnbox(viewModelIsForwardGetValue)) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Title path: there is no conversion, and the raw String, possibly null, is kept for
            // the text write.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToolTitle
                        viewModelToolTitle = viewModel.getToolTitle();
                    }
                    updateLiveDataRegistration(2, viewModelToolTitle);


                    if (viewModelToolTitle != null) {
                        // read viewModel.getToolTitle.getValue()
                        viewModelToolTitleGetValue = viewModelToolTitle.getValue();
                    }
            }
            // Unlike backaward and forward, the save container becomes View.GONE when the value is
            // false or null, so it gives up its layout space.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSaveContainerVisibility
                        viewModelSaveContainerVisibility = viewModel.getSaveContainerVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelSaveContainerVisibility);


                    if (viewModelSaveContainerVisibility != null) {
                        // read viewModel.getSaveContainerVisibility.getValue()
                        viewModelSaveContainerVisibilityGetValue = viewModelSaveContainerVisibility.getValue();
                    }

                    boolean viewModelSaveContainerVisibilityViewSaveContainerViewVISIBLEViewGONEViewModelSaveContainerVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelSaveContainerVisibilityGetValue);
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelSaveContainerVisibilityViewSaveContainerViewVISIBLEViewGONEViewModelSaveContainerVisibilityGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read ViewModel.getSaveContainerVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelSaveContainerVisibilityViewSaveContainerViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelSaveContainerVisibilityGetValue)) ? (View.VISIBLE) : (View.GONE));
            }
            // Seek bar: bit 0x10, slot 4, and GONE when the value is false or null.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSeekBarVisibility
                        viewModelSeekBarVisibility = viewModel.getSeekBarVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelSeekBarVisibility);


                    if (viewModelSeekBarVisibility != null) {
                        // read viewModel.getSeekBarVisibility.getValue()
                        viewModelSeekBarVisibilityGetValue = viewModelSeekBarVisibility.getValue();
                    }

                    boolean viewModelSeekBarVisibilityViewSeekBarViewVISIBLEViewGONEViewModelSeekBarVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelSeekBarVisibilityGetValue);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelSeekBarVisibilityViewSeekBarViewVISIBLEViewGONEViewModelSeekBarVisibilityGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read ViewModel.getSeekBarVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelSeekBarVisibilityViewSeekBarViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelSeekBarVisibilityGetValue)) ? (View.VISIBLE) : (View.GONE));
            }
            // Action container: bit 0x20, slot 5, and INVISIBLE when the value is false or null,
            // like backaward and forward.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getActionContainerVisibility
                        viewModelActionContainerVisibility = viewModel.getActionContainerVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelActionContainerVisibility);


                    if (viewModelActionContainerVisibility != null) {
                        // read viewModel.getActionContainerVisibility.getValue()
                        viewModelActionContainerVisibilityGetValue = viewModelActionContainerVisibility.getValue();
                    }

                    boolean viewModelActionContainerVisibilityViewActionContainerViewVISIBLEViewINVISIBLEViewModelActionContainerVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelActionContainerVisibilityGetValue);
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelActionContainerVisibilityViewActionContainerViewVISIBLEViewINVISIBLEViewModelActionContainerVisibilityGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ViewModel.getActionContainerVisibility.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelActionContainerVisibilityViewActionContainerViewVISIBLEViewINVISIBLE = ((ViewDataBinding.safeUnbox(viewModelActionContainerVisibilityGetValue)) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Check container: bit 0x40, slot 6, and GONE when the value is false or null.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCheckContainerVisibility
                        viewModelCheckContainerVisibility = viewModel.getCheckContainerVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelCheckContainerVisibility);


                    if (viewModelCheckContainerVisibility != null) {
                        // read viewModel.getCheckContainerVisibility.getValue()
                        viewModelCheckContainerVisibilityGetValue = viewModelCheckContainerVisibility.getValue();
                    }

                    boolean viewModelCheckContainerVisibilityViewCheckContainerViewVISIBLEViewGONEViewModelCheckContainerVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelCheckContainerVisibilityGetValue);
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelCheckContainerVisibilityViewCheckContainerViewVISIBLEViewGONEViewModelCheckContainerVisibilityGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read ViewModel.getCheckContainerVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelCheckContainerVisibilityViewCheckContainerViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelCheckContainerVisibilityGetValue)) ? (View.VISIBLE) : (View.GONE));
            }
            // The Boolean stays boxed here and is unboxed at the write, where null becomes false.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRecyclerViewEnabled
                        viewModelRecyclerViewEnabled = viewModel.getRecyclerViewEnabled();
                    }
                    updateLiveDataRegistration(7, viewModelRecyclerViewEnabled);


                    if (viewModelRecyclerViewEnabled != null) {
                        // read viewModel.getRecyclerViewEnabled.getValue()
                        viewModelRecyclerViewEnabledGetValue = viewModelRecyclerViewEnabled.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            this.actionContainer.setVisibility(viewModelActionContainerVisibilityViewActionContainerViewVISIBLEViewINVISIBLE);
        }
        // This write and the ones around it each test the same mask as their read block. A view is
        // touched only when its own value, the model or the whole binding was marked dirty.
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            this.backaward.setVisibility(viewModelIsBackwordViewBackawardViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            this.checkContainer.setVisibility(viewModelCheckContainerVisibilityViewCheckContainerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            this.forward.setVisibility(viewModelIsForwardViewForwardViewVISIBLEViewINVISIBLE);
        }
        // setNestedScrollingEnabled exists only from API 21. On older builds the value is read but
        // not applied.
        if ((dirtyFlags & 0x380L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {

                // A null or false value turns off nested scrolling for the redactors list.
                this.redactors.setNestedScrollingEnabled(ViewDataBinding.safeUnbox(viewModelRecyclerViewEnabledGetValue));
            }
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            this.saveContainer.setVisibility(viewModelSaveContainerVisibilityViewSaveContainerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            this.seekBar.setVisibility(viewModelSeekBarVisibilityViewSeekBarViewVISIBLEViewGONE);
        }
        // The adapter compares the new text with the current text before setting it, which avoids
        // needless resets of titleTool.
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTool, viewModelToolTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBackword
        flag 1 (0x2L): viewModel.isForward
        flag 2 (0x4L): viewModel.toolTitle
        flag 3 (0x8L): viewModel.saveContainerVisibility
        flag 4 (0x10L): viewModel.seekBarVisibility
        flag 5 (0x20L): viewModel.actionContainerVisibility
        flag 6 (0x40L): viewModel.checkContainerVisibility
        flag 7 (0x80L): viewModel.recyclerViewEnabled
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): ViewBackawardViewVISIBLEViewINVISIBLE
        flag 11 (0x800L): ViewBackawardViewVISIBLEViewINVISIBLE
        flag 12 (0x1000L): ViewActionContainerViewVISIBLEViewINVISIBLE
        flag 13 (0x2000L): ViewActionContainerViewVISIBLEViewINVISIBLE
        flag 14 (0x4000L): ViewForwardViewVISIBLEViewINVISIBLE
        flag 15 (0x8000L): ViewForwardViewVISIBLEViewINVISIBLE
        flag 16 (0x10000L): ViewSaveContainerViewVISIBLEViewGONE
        flag 17 (0x20000L): ViewSaveContainerViewVISIBLEViewGONE
        flag 18 (0x40000L): ViewCheckContainerViewVISIBLEViewGONE
        flag 19 (0x80000L): ViewCheckContainerViewVISIBLEViewGONE
        flag 20 (0x100000L): ViewSeekBarViewVISIBLEViewGONE
        flag 21 (0x200000L): ViewSeekBarViewVISIBLEViewGONE
    flag mapping end*/
}
