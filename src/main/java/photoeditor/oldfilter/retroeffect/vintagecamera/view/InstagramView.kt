/*
 * Bottom sheet bound to instagram_view with two buttons. Close dismisses it and reports nothing.
 * Done hands the sheet to the hosting activity and leaves it open, so dismissing after the unlock
 * is up to the activity.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.InstagramViewBinding

/**
 * Asks the user to open Instagram to unlock the locked filters.
 */
class InstagramView : BottomSheetDialogFragment() {
    lateinit var viewBinding: InstagramViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.instagram_view, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.close.setOnClickListener { dismiss() }
        // As in ChooseDate, the hosting activity must implement OnInstagramCallback.
        viewBinding.done.setOnClickListener {
            (activity as OnInstagramCallback).onInstagramSuccess(this)
        }
    }

    /**
     * Styles the sheet's window with BottomSheetDialogTheme instead of the default bottom sheet
     * theme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object {
        /**
         * Takes no arguments, and the sheet reads no Bundle.
         */
        fun newInstance() = InstagramView()
    }

    /**
     * Receives the sheet itself so the implementer can dismiss it.
     */
    interface OnInstagramCallback {
        fun onInstagramSuccess(dialog: InstagramView)
    }
}
