/*
 * Binds a MainViewSecondModel to a screen layout: it finds the layout's views once, keeps a bit
 * mask of which inputs changed, and in executeBindings reads only the LiveData values those bits
 * cover, then sets view visibility, the count text and the decline click listener from them. Input
 * bits 0x1 to 0x80 stand for the eight observed LiveData slots (isAdd, checkEnabled, showCopy,
 * showEdit, showSave, showDelete, showPaste, countSelected), 0x100 for a new view model and 0x200
 * for a full invalidation. LiveData changes arrive through onFieldChange and view model swaps
 * through setViewModel; both set bits and ask for a rebind. The mask is only read or written
 * inside synchronized(this), and executeBindings takes and clears it in one step before doing any
 * work.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.oldfilter.retroeffect.vintagecamera.BR;
import photoeditor.oldfilter.retroeffect.vintagecamera.R;

/**
 * Also serves as the listener target of the click callback built in the constructor, which calls
 * back into _internalCallbackOnClick with source id 1.
 */
public class MainViewSecondBindingImpl extends MainViewSecondBinding implements photoeditor.oldfilter.retroeffect.vintagecamera.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 22 of the bindings array; slots 0 to 12 are the views found by
     * binding tags, whose tags the constructor clears after lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.menu, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.galleries, 16);
        sViewsWithIds.put(R.id.edit, 17);
        sViewsWithIds.put(R.id.copy, 18);
        sViewsWithIds.put(R.id.text_copy, 19);
        sViewsWithIds.put(R.id.paste, 20);
        sViewsWithIds.put(R.id.save, 21);
        sViewsWithIds.put(R.id.delete, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the selected count as text, set from countSelected's value via toString in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Hidden when isAdd is true and shown otherwise, the same as mboundView7.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Built once in the constructor and attached to decline only on a full invalidation (bit
     * 0x200); its clicks clear the view model's selection.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Pending-change mask; it starts with every bit set, but the constructor's invalidateAll call
     * replaces it with 0x200 before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainViewSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot index used is 22, so mapBindings needs an array of 23 slots to hold
        // slots 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MainViewSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData slots, ids 0 to 7, which must agree with the
        // cases in onFieldChange and the ids passed to updateLiveDataRegistration. The views after
        // it are cast from their slots in the order the base constructor expects.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        // Each view found through a binding tag has its tag cleared here; together these calls
        // cover every slot from 0 to 12.
        this.add.setTag(null);
        this.check.setTag(null);
        this.copyContainer.setTag(null);
        this.decline.setTag(null);
        this.declineContainer.setTag(null);
        this.deleteContainer.setTag(null);
        this.editContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.pasteContainer.setTag(null);
        this.saveContainer.setTag(null);
        // Tags the root view with this binding so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new photoeditor.oldfilter.retroeffect.vintagecamera.generated.callback.OnClickListener(this, 1);
        // Comes last so every view field and mCallback1 are already assigned when the first rebind
        // is requested.
        invalidateAll();
    }

    /**
     * Sets only bit 0x200, which every guard in executeBindings includes, so the next pass
     * re-reads all eight LiveData values and re-attaches the click listener. It replaces any
     * pending bits rather than adding to them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending, that is, between a change or invalidation and the next
     * executeBindings pass that clears the mask.
     */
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
        // Only the view model's id is taken; any other id is refused and false is returned.
        boolean variableSet = true;
        // variable id of viewModel
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a caller passes an object of another type
            // under the view model id.
            setViewModel((photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewSecondModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is in every guard of executeBindings, so a new view model, null included, makes
     * all eight LiveData objects be fetched from it again and their observations moved to them.
     * With null, every value unboxes to false or 0, so isAdd acts as false and the count as 0.
     */
    @Override
    public void setViewModel(@Nullable photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewSecondModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Lets anything observing this binding's viewModel property hear of the swap before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change in observed slot localFieldId to the handler that marks that slot's bit. The
     * slot numbers are the ones given to updateLiveDataRegistration in executeBindings, so the two
     * must stay in step; an unknown slot marks nothing and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAdd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCheckEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowCopy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowDelete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowPaste((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCountSelected((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when fieldId is BR._all, the id reported for a LiveData change; any other
     * id leaves the mask alone and returns false. The handlers below follow the same pattern with
     * bits 0x2, 0x4 and so on up to 0x80.
     */
    private boolean onChangeViewModelIsAdd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAdd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-runs only the count and decline-visibility work; the count text and the check
     * icon need 0x380, so they stay as they were.
     */
    private boolean onChangeViewModelCheckEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCopy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCopy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDelete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPaste(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPaste, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the count text, the check icon and, through the count > 0 test, the decline
     * container.
     */
    private boolean onChangeViewModelCountSelected(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, so changes that arrive during the pass set fresh
     * bits for the next one. Each guard below is an input bit ORed with 0x300, the new-view-model
     * and full-invalidation bits; for example 0x301 = 0x200 | 0x100 | 0x1 covers isAdd.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for every computed value; a value left at its default is never applied, because
        // each apply step at the end uses the same guard as the block that computes it.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAddGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowCopyGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowEditGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowSaveGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowDeleteGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasteGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountSelectedGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckEnabledValue = false;
        boolean viewModelCountSelectedGetValueInt0 = false;
        boolean viewModelCountSelectedGetValueIntGreater0 = false;
        int viewModelIsAddViewVISIBLEViewGONE = 0;
        int viewModelIsAddViewGONEViewVISIBLE = 0;
        int viewModelShowCopyViewVISIBLEViewGONE = 0;
        int viewModelShowEditViewVISIBLEViewGONE = 0;
        int viewModelShowSaveViewVISIBLEViewGONE = 0;
        int viewModelShowDeleteViewVISIBLEViewGONE = 0;
        int viewModelShowPasteViewVISIBLEViewGONE = 0;
        int viewModelCountSelectedGetValueInt0ViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCheckEnabledValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCountSelectedToString = null;
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewSecondModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAdd = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowCopy = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowEdit = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowSave = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowDelete = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPaste = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountSelected = null;
        java.lang.Boolean viewModelIsAddGetValue = null;
        java.lang.Boolean viewModelShowCopyGetValue = null;
        java.lang.Boolean viewModelShowEditGetValue = null;
        java.lang.Boolean viewModelShowSaveGetValue = null;
        java.lang.Boolean viewModelShowDeleteGetValue = null;
        java.lang.Boolean viewModelShowPasteGetValue = null;
        java.lang.Integer viewModelCountSelectedGetValue = null;
        java.lang.Boolean viewModelCheckEnabledGetValue = null;

        // 0x3ff covers all ten input bits, 0x1 through 0x200, so this outer block is skipped only
        // when nothing is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAdd
                    viewModelIsAdd = viewModel.isAdd();
                }
                // Called even when the LiveData is null, so slot 0 stops observing the previous
                // object when the view model or its LiveData is gone.
                updateLiveDataRegistration(0, viewModelIsAdd);


                if (viewModelIsAdd != null) {
                    // read viewModel.isAdd.getValue()
                    viewModelIsAddGetValue = viewModelIsAdd.getValue();
                }
                // safeUnbox turns null into false, so a missing view model, a null LiveData or an
                // unset value all act as isAdd false: add is hidden and mboundView6 and
                // mboundView7 are shown.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsAddGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAddGetValue);

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsAddGetValue) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }

                // read viewModel.isAdd.getValue() ? View.VISIBLE : View.GONE
                viewModelIsAddViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsAddGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isAdd.getValue() ? View.GONE : View.VISIBLE
                viewModelIsAddViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsAddGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Covers showCopy plus the two reset bits, and copyContainer follows the result;
            // showEdit (0x308), showSave (0x310), showDelete (0x320) and showPaste (0x340) repeat
            // the same steps for their containers.
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showCopy
                    viewModelShowCopy = viewModel.getShowCopy();
                }
                updateLiveDataRegistration(2, viewModelShowCopy);


                if (viewModelShowCopy != null) {
                    // read viewModel.showCopy.getValue()
                    viewModelShowCopyGetValue = viewModelShowCopy.getValue();
                }
                // A null showCopy value unboxes to false, so copyContainer stays GONE until the
                // value is true.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowCopyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCopyGetValue);

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowCopyGetValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }

                // read viewModel.showCopy.getValue() ? View.VISIBLE : View.GONE
                viewModelShowCopyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowCopyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showEdit
                    viewModelShowEdit = viewModel.getShowEdit();
                }
                updateLiveDataRegistration(3, viewModelShowEdit);


                if (viewModelShowEdit != null) {
                    // read viewModel.showEdit.getValue()
                    viewModelShowEditGetValue = viewModelShowEdit.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEditGetValue);

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowEditGetValue) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }

                // read viewModel.showEdit.getValue() ? View.VISIBLE : View.GONE
                viewModelShowEditViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowEditGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showSave
                    viewModelShowSave = viewModel.getShowSave();
                }
                updateLiveDataRegistration(4, viewModelShowSave);


                if (viewModelShowSave != null) {
                    // read viewModel.showSave.getValue()
                    viewModelShowSaveGetValue = viewModelShowSave.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowSaveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSaveGetValue);

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowSaveGetValue) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }

                // read viewModel.showSave.getValue() ? View.VISIBLE : View.GONE
                viewModelShowSaveViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowSaveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDelete
                    viewModelShowDelete = viewModel.getShowDelete();
                }
                updateLiveDataRegistration(5, viewModelShowDelete);


                if (viewModelShowDelete != null) {
                    // read viewModel.showDelete.getValue()
                    viewModelShowDeleteGetValue = viewModelShowDelete.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowDeleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDeleteGetValue);

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowDeleteGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read viewModel.showDelete.getValue() ? View.VISIBLE : View.GONE
                viewModelShowDeleteViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowDeleteGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showPaste
                    viewModelShowPaste = viewModel.getShowPaste();
                }
                updateLiveDataRegistration(6, viewModelShowPaste);


                if (viewModelShowPaste != null) {
                    // read viewModel.showPaste.getValue()
                    viewModelShowPasteGetValue = viewModelShowPaste.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPasteGetValue);

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasteGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // read viewModel.showPaste.getValue() ? View.VISIBLE : View.GONE
                viewModelShowPasteViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasteGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Adds checkEnabled's bit 0x2 to countSelected's 0x80 because the decline visibility
            // depends on both; countSelected is re-read and re-registered even when only
            // checkEnabled changed.
            if ((dirtyFlags & 0x382L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.countSelected
                        viewModelCountSelected = viewModel.getCountSelected();
                    }
                updateLiveDataRegistration(7, viewModelCountSelected);


                    if (viewModelCountSelected != null) {
                        // read viewModel.countSelected.getValue()
                        viewModelCountSelectedGetValue = viewModelCountSelected.getValue();
                    }
                // The text and the zero test are needed only when countSelected or a reset bit is
                // pending (0x380), so a change to checkEnabled alone skips them.
                if((dirtyFlags & 0x380L) != 0) {
                    if (viewModelCountSelectedGetValue != null) {
                        // read viewModel.countSelected.getValue().toString()
                        viewModelCountSelectedToString = viewModelCountSelectedGetValue.toString();
                    }
                }
                // A null count unboxes to 0, which shows the check icon, sets the text to null and
                // hides the decline container.
                androidxDatabindingViewDataBindingSafeUnboxViewModelCountSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountSelectedGetValue);

                // For example a count of 3 makes the zero test false, so check is GONE and the
                // text becomes "3"; a count of 0 makes check VISIBLE.
                if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.countSelected.getValue() == 0
                    viewModelCountSelectedGetValueInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelCountSelectedGetValue) == (0);
                    if(viewModelCountSelectedGetValueInt0) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }

                    // read (viewModel.countSelected.getValue() == 0) ? View.VISIBLE : View.GONE
                    viewModelCountSelectedGetValueInt0ViewVISIBLEViewGONE = ((viewModelCountSelectedGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // read viewModel.countSelected.getValue() > 0
                viewModelCountSelectedGetValueIntGreater0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelCountSelectedGetValue) > (0);


                // Setting 0x200000 in the local mask is what lets the checkEnabled block after
                // this one run; a count of 0 or less, or null, sets 0x100000 instead, and
                // checkEnabled is then neither read nor registered in this pass.
                if ((dirtyFlags & 0x382L) != 0) {
                    if(viewModelCountSelectedGetValueIntGreater0) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }
        // checkEnabled is only read when countSelected > 0
        if ((dirtyFlags & 0x200000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkEnabled
                    viewModelCheckEnabled = viewModel.getCheckEnabled();
                }
            // Slot 1 is registered only on this path, so a pass with a zero count leaves slot 1's
            // registration as it was.
            updateLiveDataRegistration(1, viewModelCheckEnabled);


                if (viewModelCheckEnabled != null) {
                    // read viewModel.checkEnabled.getValue()
                    viewModelCheckEnabledGetValue = viewModelCheckEnabled.getValue();
                }
        }

        // Combines both inputs: count 3 with checkEnabled true gives true and declineContainer
        // VISIBLE; count 0 replaces the checkEnabled value with false, and a null checkEnabled
        // value also unboxes to false, so the container is GONE in both cases.
        if ((dirtyFlags & 0x382L) != 0) {

                // read (viewModel.countSelected.getValue() > 0) ? viewModel.checkEnabled.getValue() : false
                androidxDatabindingViewDataBindingSafeUnboxViewModelCheckEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelCountSelectedGetValueIntGreater0) ? (viewModelCheckEnabledGetValue) : (false)));
            if((dirtyFlags & 0x382L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckEnabledValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            androidxDatabindingViewDataBindingSafeUnboxViewModelCheckEnabledValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckEnabledValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // From here on each guard repeats its compute guard, so a view is touched only when the
        // values it shows were recomputed in this pass.
        if ((dirtyFlags & 0x301L) != 0) {

            // isAdd true shows add and hides mboundView6 and mboundView7; isAdd false does the
            // reverse.
            this.add.setVisibility(viewModelIsAddViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelIsAddViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelIsAddViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.check.setVisibility(viewModelCountSelectedGetValueInt0ViewVISIBLEViewGONE);
            // A null count gives a null string here, so the text is set to null rather than to
            // "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCountSelectedToString);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.copyContainer.setVisibility(viewModelShowCopyViewVISIBLEViewGONE);
        }
        // mCallback1 is never replaced, so attaching it on each full invalidation is enough to
        // keep decline wired.
        if ((dirtyFlags & 0x200L) != 0) {

            this.decline.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x382L) != 0) {

            this.declineContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckEnabledValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.deleteContainer.setVisibility(viewModelShowDeleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.editContainer.setVisibility(viewModelShowEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.pasteContainer.setVisibility(viewModelShowPasteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.saveContainer.setVisibility(viewModelShowSaveViewVISIBLEViewGONE);
        }
    }
    /**
     * sourceId is not checked because mCallback1, built with id 1, is the only callback that calls
     * back here. A click while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewSecondModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.clearSelection();
        }
    }
}
