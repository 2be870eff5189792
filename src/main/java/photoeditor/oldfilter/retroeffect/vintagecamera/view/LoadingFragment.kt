/*
 * Shows the loading layout as a modal dialog that the user cannot dismiss, on a transparent
 * window, so only the layout itself is visible.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.LoadingFragmentBinding

class LoadingFragment : DialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var binding = DataBindingUtil.inflate<LoadingFragmentBinding>(inflater, R.layout.loading_fragment, container, false)
        // Back presses and outside touches are ignored, so the caller must dismiss the dialog
        // itself.
        isCancelable = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Done here because the dialog's window exists by this point. It replaces the default
        // dialog background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun newInstance(): LoadingFragment {
            return LoadingFragment()
        }
    }
}
