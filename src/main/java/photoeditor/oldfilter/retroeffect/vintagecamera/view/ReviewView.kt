/*
 * Shows a dialog asking the user to rate the app: the card and the not-now button slide in from
 * the bottom while the star, title and description fade in. Tapping review reports to the target
 * fragment through OnReviewCallback, then opens the app's store page; not now only dismisses.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.ReviewViewBinding

class ReviewView : BaseDialogFragment() {
    private lateinit var alhaAnimation: AlphaAnimation

    override fun onSaveInstanceState(outState: Bundle) {
        // Deliberately does not call super, so no state is saved
    }

    /**
     * The review button never dismisses the dialog itself, so an implementation that wants it
     * closed must call dismiss on the passed dialog, as SaveView does.
     */
    interface OnReviewCallback {
        fun onReview(dialog: ReviewView)
    }

    lateinit var viewBinding: ReviewViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.review_view, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showAnimation()

        viewBinding.reviewCard.animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        viewBinding.notNow.animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)

        viewBinding.review.setOnClickListener {
            (targetFragment as OnReviewCallback).onReview(this)
            handleStore()
        }

        viewBinding.notNow.setOnClickListener { dismiss() }
    }

    private fun handleStore() {
        // Throws if the fragment is no longer attached to a context.
        val appPackageName = context?.packageName ?: throw NullPointerException()
        try {
            // Tries the store app's market scheme first; if no activity handles it, the catch
            // falls back to the web store page for the same package id.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }


    private fun showAnimation() {
        // One animation instance is shared by all three views, so they fade in together over the
        // same 500 ms.
        alhaAnimation = AlphaAnimation(0.0f, 1.0f)
        alhaAnimation.duration = 500

        viewBinding.star.animation = alhaAnimation
        viewBinding.title.animation = alhaAnimation
        viewBinding.description.animation = alhaAnimation
    }

    companion object {
        const val TAG = "ReviewView"
        fun newInstance(): ReviewView {
            return ReviewView()
        }
    }
}
