/*
 * Plays a tutorial video inside a dialog fragment that the user can close only through its close
 * button. newInstance stores a boolean under KEY_SHOW in the arguments. onViewCreated reads that
 * flag, picks one of two raw videos (the second also sets the title) and starts it through start,
 * which builds an android.resource URI from the resource id. A completion listener restarts the
 * player so the video loops, and onPause/onResume pause and resume it.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.os.Bundle
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.VideoViewBinding

class VideoView : BaseDialogFragment() {
    companion object {
        const val TAG = "VideoView"
        const val KEY_SHOW = "KEY_SHOW"
        /**
         * The flag goes into the arguments bundle rather than a field, so it is still there when
         * the framework recreates the fragment and onViewCreated reads it again.
         */
        fun newInstance(isShow: Boolean): VideoView {
            val view = VideoView()
            val bundle = Bundle()
            bundle.putBoolean(KEY_SHOW, isShow)
            view.arguments = bundle
            return view
        }
    }

    /**
     * Set in onCreateView; touching it before then, such as from a lifecycle call that runs before
     * the view exists, throws.
     */
    lateinit var viewBinding: VideoViewBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.video_view, container, false)
        // With cancelable false, back presses and outside touches don't close the dialog, so
        // dismiss in the close listener is how it goes away.
        setCancelable(false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments nothing plays and the title keeps its layout text; with arguments but
        // no KEY_SHOW, getBoolean returns false and the second tutorial plays.
        arguments?.apply {
            val show = getBoolean(KEY_SHOW)
            Log.d("VideoView", show.toString())
            if (show) {
                start(R.raw.first_tutorial)
            } else {
                viewBinding.title.setText(getString(R.string.feed))
                start(R.raw.second_tutorial)
            }
        }

        viewBinding.close.setOnClickListener { dismiss() }

        // Loop the tutorial video
        viewBinding.player.setOnCompletionListener {
            viewBinding.player.start()
        }
    }

    private fun start(video: Int) {
        viewBinding.player.setVideoURI(
            Uri.parse(
                "android.resource://" + context?.packageName + "/" + video
            )
        )
        viewBinding.player.start()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops while the dialog is off screen and continues in onResume, where start
        // plays on (or, if the player was released meanwhile, plays once the video is open again).
        viewBinding.player.pause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.player.start()
    }
}
