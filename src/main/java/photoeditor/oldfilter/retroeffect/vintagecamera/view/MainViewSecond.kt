/*
 * A fragment that shows the user's images in a three-column grid, backed by a view model scoped to
 * this fragment. onAttach injects dependencies and gets the view model, onCreateView inflates the
 * binding and creates the subscription holders, and onViewCreated wires everything through
 * onSetup. There, the arguments feed the view model, adapter callbacks forward gestures to it, and
 * the view model's callback properties drive dialogs, selection and navigation. A response body
 * passed to onResult is unzipped under the external files directory. Subscriptions collected in
 * disposables live from onCreateView until onDestroyView.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.plusAssign

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import javax.inject.Inject

import okhttp3.ResponseBody

import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.MainViewSecondBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.toFlowable
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewSecondModelImpl

class MainViewSecond : Fragment() {
    /**
     * Stays null if context was null when onSetup ran, so every later use goes through a safe
     * call.
     */
    private var galleryAdapter: InternalAdapter? = null
    /**
     * Holds only the most recently built dialog, which is the one a false progress value
     * dismisses.
     */
    private var mProgressDialog: ProgressDialog? = null
    lateinit var viewModel: MainViewSecondModelImpl
    lateinit var viewBinding: MainViewSecondBinding
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var picasso: Picasso

    /**
     * Holds at most one pending tutorial delay, because each set call disposes the subscription it
     * replaces.
     */
    private lateinit var timer: SerialDisposable
    private lateinit var disposables: CompositeDisposable
    private lateinit var logger: AppEventsLogger
    private lateinit var controller: LayoutAnimationController

    /**
     * Injection runs before super.onAttach so that viewModelFactory is set when the provider uses
     * it. The view model belongs to the fragment, not its view, so its state outlives view
     * recreation.
     */
    override fun onAttach(activity: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
        viewModel =
            ViewModelProviders
                .of(this, viewModelFactory)
                .get(MainViewSecondModelImpl::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attaching to the parent because the fragment manager adds the returned
        // root itself.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.main_view_second,
            container, false)
        viewBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        viewBinding.lifecycleOwner = this

        disposables = CompositeDisposable()
        timer = SerialDisposable()
        // Adding timer to disposables lets onDestroyView cancel any pending tutorial timer along
        // with the other subscriptions.
        disposables += timer

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetup()
    }

    private fun handleNavbar() {
        // Does nothing when the fragment has no activity, since the transaction is then null.
        val view = InformationView.newInstance()
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.let {
            view.show(it, "InformationView")
        }
    }

    /**
     * Logs the same event name, with no parameters, to both analytics services.
     */
    private fun sendEvent(eventName: String) {
        logger.logEvent(eventName)
        firebaseAnalytics.logEvent(eventName, null)
    }

    private fun onSetup() {
        // The logger must exist before the first sendEvent call below.
        logger = AppEventsLogger.newLogger(context?.applicationContext)
        sendEvent("PageGallery")

        viewModel.getThemes()

        arguments?.let {
            if (it.getBoolean("KEY_LIST")) {
                // Fires saveSecondTutorial once, 2000 ms after setup, on the main thread.
                timer.set(
                    Observable.interval(2000, TimeUnit.MILLISECONDS)
                        .take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.saveSecondTutorial()
                        }
                )
            }
        }

        // This is null when there are no arguments, and 0 when the bundle lacks the key.
        val position = arguments?.getInt("KEY_POSITION")
        viewModel.lastPosition.value = position

        arguments?.let {
            val parcelable: ArrayList<ImageEx>? = it.getParcelableArrayList(KEY_LIST_GROUP)
            parcelable?.let {
                // If listGroup holds null, nothing is added, but getAllImages still runs.
                viewModel.listGroup.value?.addAll(parcelable)
                viewModel.getAllImages(true)
            }
        }

        arguments?.let {
            val parcelable: ArrayList<ImageEx>? = it.getParcelableArrayList(KEY_LIST_GROUP_BACK)
            parcelable?.let {
                viewModel.listGroup.value?.addAll(parcelable)
                viewModel.getAllImages(false)
            }
        }

        arguments?.let {
            val item = it.getParcelable<ImageEx>(KEY_IMAGE_NAME)
            item?.let {
                // Replaces any KEY_LIST timer set above, so when both arguments are present only
                // saveFirstTutorial fires.
                timer.set(
                    Observable.interval(2000, TimeUnit.MILLISECONDS)
                        .take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.saveFirstTutorial()
                        }
                )
                // Needs the fragment to be attached, since context!! throws otherwise.
                viewModel.updateImage(it, context!!, false)
            }
        }

        viewBinding.galleries.layoutManager = GridLayoutManager(context, 3)
        galleryAdapter = context?.let {
            InternalAdapter(it, picasso)
        }

        viewBinding.galleries.addItemDecoration(
            SpacesItemDecoration(
                resources.getDimension(R.dimen.block_item_space).toInt()
            )
        )
        viewBinding.galleries.adapter = galleryAdapter
        // Most callbacks only forward to the view model. onProgress writes to the progress field
        // that the subscription at the end of onSetup watches.
        galleryAdapter?.onTap = object : InternalAdapter.MainViewSecondAdapterCallback {
            override fun onItemClickSelect(
                imageEx: ImageEx,
                images: MutableList<ImageEx>,
                position: Int
            ) {
                viewModel.onItemClickSelect(imageEx, images, position)
            }

            // The tapped position is stored in the view model and the adapter, so both agree on
            // the previous position.
            override fun onItemClick(redactor: ImageEx, position: Int) {
                viewModel.onItemClick(redactor, position)
                viewModel.savePreviousPosition(position)
                galleryAdapter?.updatePrevPosition(position)
            }

            override fun updateItem(imageEx: ImageEx, position: Int) {
                return viewModel.updateItem(imageEx, position)
            }

            override fun updateList(image: MutableList<ImageEx>, lastPosition: Int) {
                return viewModel.updateList(image, lastPosition)
            }

            override fun updateMoved(imageEx: ImageEx, position: Int) {
                viewModel.updateMoved(imageEx, position)
            }

            override fun onProgress(isShow: Boolean) {
                viewModel.progress.set(isShow)
            }
        }

        setAnimation()

        // Passes up and down as one flag set and start and end as the other. The adapter and
        // context must be non-null here.
        val callback = DragManageAdapter(
            galleryAdapter!!,
            context!!,
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.START or ItemTouchHelper.END
        )

        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(viewBinding.galleries)

        viewBinding.menu.setOnClickListener {
            handleNavbar()
        }

        // A response delivered by the view model is unpacked with writeResponseBodyToDisk.
        viewModel.onResult = {
            writeResponseBodyToDisk(it)
        }

        // previousPostion must be non-null whenever data arrives, or the !! throws.
        viewModel.onData = {
            galleryAdapter?.replaceRange(it, viewModel.previousPostion.value!!)
        }
        // A view made anew for the same screen (back from the editor) shows the images held.
        if (viewModel.list.value!!.isNotEmpty()) viewModel.onData?.invoke(viewModel.list.value!!)

        // A non-empty list is sent newest first as a copy: for example [A, B, C] becomes [C, B,
        // A]. An empty list is passed as is.
        viewBinding.add.setOnClickListener {
            val bundle = Bundle()
            if (viewModel.list.value!!.isNotEmpty()) {
                bundle.putParcelableArrayList(
                    KEY_LIST_GALLERY, java.util.ArrayList<ImageEx>(viewModel.list.value!!.reversed())
                )
            } else {
                val arrayList = viewModel.list.value!! as ArrayList<ImageEx>
                bundle.putParcelableArrayList(KEY_LIST_GALLERY, arrayList)
            }
            bundle.putParcelableArrayList(
                KEY_LIST_GROUP, viewModel.listGroup.value!! as ArrayList<ImageEx>
            )
            findNavController()
                .navigate(R.id.mainToGalleryInternalView, bundle)
        }

        viewBinding.check.setOnClickListener {
            viewModel.check(viewBinding.check.isSelected)
        }

        viewBinding.editContainer.setOnClickListener {
            // Requires the view model's current image to be set.
            handleRedactor(viewModel.imageEx.value!!)
        }

        viewBinding.copyContainer.setOnClickListener {
            viewModel.copy()
            Toast.makeText(context, "Style copied", Toast.LENGTH_SHORT).show()
        }

        viewBinding.pasteContainer.setOnClickListener {
            viewModel.paste(context!!)
        }

        viewBinding.deleteContainer.setOnClickListener {
            viewModel.delete()
        }

        viewBinding.saveContainer.setOnClickListener {
            viewModel.save(context!!)
        }

        // Only exactly one saved item opens SaveView with its uri. Zero or two or more items show
        // the plain "Files Saved" dialog.
        viewModel.onSaved = {
            if (it.size != 1) {
                saveDialog()
            } else {
                handleSave(it[0].uri!!)
            }
        }

        viewModel.onShow = {
            handleVideoTutorial(it)
        }

        // The checkbox state and the adapter's multi-select mode are switched together from one
        // value.
        viewModel.onCheck = {
            viewBinding.check.isSelected = it
            galleryAdapter?.enableMultiSelect(it)
        }

        viewModel.onDelete = {
            galleryAdapter?.deleteAllSelection()
        }

        viewModel.onClear = {
            galleryAdapter?.clearSelection()
        }

        // Collected into disposables, so onDestroyView cancels it.
        val disposable = viewModel
            .progress
            .toFlowable()
            .subscribe {
                // Every true value builds a new dialog; false dismisses the most recent one.
                if (it) {
                    showLoading()
                } else {
                    mProgressDialog?.dismiss()
                }
            }
        disposables += disposable
    }

    /**
     * The open transition is set on the same transaction that shows SaveView.
     */
    private fun handleSave(uri: Uri) {
        val view = SaveView.newInstance(uri, false)
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.let {
            it.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            view.show(it, "SaveView")
        }
    }

    private fun handleVideoTutorial(isShow: Boolean) {
        val view = VideoView.newInstance(isShow)
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.let {
            view.show(it, "VideoView")
        }
    }

    // Unpacks the zip archive in the body into the app's external files directory.
    private fun writeResponseBodyToDisk(body: ResponseBody): Boolean {
        // If there is no context, path is null and base becomes a File named "null".
        val path = context?.getExternalFilesDir(null)
        val base = File(path.toString())
        // An 8192-byte buffer is reused for every entry.
        val buffer = 1024 * 8
        val data = ByteArray(buffer)

        ZipInputStream(body.byteStream()).use { zis ->
            var ze: ZipEntry?
            while (zis.nextEntry.also { ze = it } != null) {
                val target = resolveEntry(base, ze?.name)
                // Entries whose path resolves outside base are skipped without writing anything.
                if (target == null) {
                    zis.closeEntry()
                    continue
                }
                // Directory entries are only created, and only when nothing exists at that path.
                if (ze?.isDirectory!!) {
                    val dir = target
                    if (!dir.exists()) {
                        if (!dir.isDirectory) {
                            dir.mkdirs()
                        }
                    }
                } else {
                    // Each file entry is copied in chunks of the 8192-byte buffer. Its folder is
                    // made first, as an archive may list no entry for it.
                    target.parentFile?.mkdirs()
                    // Copies until read returns -1, then closes the entry before the output stream
                    // is closed.
                    FileOutputStream(target)
                        .use {
                            var count = zis.read(data)
                            while (count != -1) {
                                it.write(data, 0, count)
                                count = zis.read(data)
                            }
                            zis.closeEntry()
                        }
                }
            }
        }
        // Returns true on every path that completes, since the function has no other return.
        return true
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first. With base
     * /x/files, the name "a/b.png" gives /x/files/a/b.png and is kept, while "../y" gives /x/y and
     * yields null. Appending the separator keeps /x/files2 from passing as a prefix match.
     */
    private fun resolveEntry(base: File, name: String?): File? {
        val target = File(base, name)
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        return if (targetPath == basePath || targetPath.startsWith(basePath + File.separator)) {
            target
        } else {
            null
        }
    }

    private fun showLoading() {
        // Each call builds a new dialog. Because it is non-cancelable, only a false progress value
        // closes it.
        mProgressDialog = ProgressDialog(context)
        mProgressDialog?.setMessage("Saving Files")
        mProgressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    /**
     * Spaces grid items evenly. With space 16, each side gets 8. The item at adapter position 0
     * gets top 0, and every other item gets 8 on all four sides.
     */
    class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val marginInDp = space / 2
            if (parent.getChildAdapterPosition(view) == 0) {
                // The index-set form calls Rect.set with left, top, right and bottom in that
                // order.
                outRect[marginInDp, 0, marginInDp] = marginInDp
            } else {
                outRect[marginInDp, marginInDp, marginInDp] = marginInDp
            }
        }
    }

    private fun saveDialog() {
        // Requires an attached context.
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage("Files Saved")
        builder.setNegativeButton("OK") { dialog, _ ->
            dialog.cancel()
        }

        builder.show()
    }

    /**
     * The animation runs on the grid's next layout pass.
     */
    private fun setAnimation() {
        controller = AnimationUtils.loadLayoutAnimation(
            viewBinding.galleries.context,
            R.anim.rawlayout_animation_from_bottom
        )
        viewBinding.galleries.layoutAnimation = controller
        viewBinding.galleries.scheduleLayoutAnimation()
    }

    /**
     * Hides items and clears every selection flag before leaving for the editor.
     */
    private fun handleRedactor(imageEx: ImageEx) {
        viewModel.allItemsHide()
        viewModel
            .list
            .value
            ?.forEach {
                it.isSelected = false
            }

        sendEvent("GallPhoto_Tap")
        val bundle = Bundle()
        bundle.putParcelable(KEY_IMAGE_NAME, imageEx)
        // Requires lastPosition to be non-null. It is set from the arguments in onSetup.
        bundle.putInt("KEY_POSITION", viewModel.lastPosition.value!!)
        bundle.putParcelableArrayList(
            KEY_LIST_GROUP, viewModel.listGroup.value!! as ArrayList<ImageEx>
        )
        val controller = findNavController()
        // Navigates only while this screen is the current destination, so a tap arriving after
        // navigation has already happened does nothing.
        controller.currentDestination?.let {
            if (it.id == R.id.mainViewSecond) {
                controller.navigate(R.id.mainToRedactor, bundle)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the progress subscription and any pending tutorial timer; onCreateView makes
        // new ones for the next view.
        disposables.dispose()
    }

    companion object {
        /**
         * These keys name the bundle entries read in onSetup and written before navigation.
         */
        const val KEY_LIST_GALLERY = "KEY_LIST_GALLERY"
        const val KEY_IMAGE_NAME = "KEY_IMAGE_NAME"
        const val KEY_LIST_GROUP_BACK = "KEY_LIST_GROUP_BACK"
        const val KEY_LIST_GROUP = "KEY_LIST_GROUP"
        const val TAG = "MainViewSecond"

        /**
         * Creates the fragment with no arguments, so the argument-driven steps in onSetup do
         * nothing for it.
         */
        fun newInstance(): MainViewSecond {
            return MainViewSecond()
        }
    }
}
