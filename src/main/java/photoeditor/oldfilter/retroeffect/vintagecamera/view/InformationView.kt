package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.InfoViewBinding

/**
 * Information sheet opened by the menu button of MainView and MainViewSecond; it opens at full
 * height (BaseDialogSheetFragement).
 */
class InformationView : BaseDialogSheetFragement() {
    lateinit var viewBinding: InfoViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.info_view, container, false)
        return viewBinding.root
    }

    companion object {
        fun newInstance() = InformationView()
    }
}
