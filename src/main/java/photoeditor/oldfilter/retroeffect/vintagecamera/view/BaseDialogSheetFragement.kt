/*
 * Base for bottom sheet dialogs that open fully expanded and as tall as the window. When the
 * dialog is shown, it finds the sheet's container view, sets its height to the display height, and
 * forces the expanded state. Subclasses supply only their content.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import photoeditor.oldfilter.retroeffect.vintagecamera.R

abstract class BaseDialogSheetFragement : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sizing waits for the show event, when the sheet's container exists inside the
        // dialog.
        dialog.setOnShowListener { setupFullHeight(it as BottomSheetDialog) }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // The !! throws if the dialog has no view with this id.
        var bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            // Without this height, the sheet would wrap its content instead of filling the window.
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        // Forcing the expanded state stops the sheet from opening at its shorter peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int { // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

}
