/*
 * Lets the user pick images from device storage or take one with the camera, then returns them to
 * the main editing screen through navigation. Once storage permission is granted, onSetup merges
 * the images passed in as arguments into the view model's group, fills `list` from MediaStore and
 * shows it in a four-column grid. Tapping the title switches between all images and an album list,
 * and tapping an album reloads `list` with that album's images. The adapter callback keeps
 * `listSelected` current, and handleInternal pushes that selection into the view model before
 * navigating with the whole group. `list`, `albums` and `listSelected` are mutable state shared by
 * all of these paths.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.marchinram.rxgallery.RxGallery
import com.squareup.picasso.Picasso
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.io.File
import java.io.IOException
import java.util.Random

import javax.inject.Inject

import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.MainViewInternalBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.Bucket
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.getRealPathFromUri
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.GalleryInternalViewModelImpl

class GalleryInternalView : Fragment() {

    /**
     * Assigned in onAttach, so it exists before onCreateView binds it to the layout.
     */
    lateinit var viewModel: GalleryInternalViewModelImpl

    private var galleryAdapter: GalleryInternalAdapter? = null

    /**
     * Album buckets shown while the title is in album mode; openAlbums clears and rebuilds them.
     */
    private val albums = mutableListOf<Bucket>()
    /**
     * Images currently in the grid. getAllImage and getImagesByBucket only append to it, so the
     * reload paths clear it first.
     */
    private val list = mutableListOf<ImageEx>()

    private lateinit var controller: LayoutAnimationController
    /**
     * False while the grid shows images and true while it shows albums. Title taps flip it, and an
     * album tap resets it.
     */
    private var changePhoto: Boolean = false
    private lateinit var logger: AppEventsLogger
    /**
     * Gives each ImageEx its numeric id: nextInt(100_000) returns 0 to 99999, and the +1 shifts
     * that to 1 to 100000.
     */
    val random = Random()
    lateinit var rxPermissions: RxPermissions
    lateinit var viewBinding: MainViewInternalBinding

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var picasso: Picasso

    /**
     * The chosen images. The adapter callback replaces the whole list, a camera capture appends to
     * it, and handleInternal reads it.
     */
    internal var listSelected = mutableListOf<ImageEx>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created in onCreateView and disposed in onDestroy. It holds the permission and capture
     * subscriptions.
     */
    internal lateinit var disposables: CompositeDisposable

    override fun onAttach(context: Context) {
        // Injection has to come first because the view model lookup below needs viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[GalleryInternalViewModelImpl::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.main_view_internal, container, false)
        viewBinding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData-bound views, such as the one driven by
        // showCheck, update themselves.
        viewBinding.lifecycleOwner = this
        disposables = CompositeDisposable()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger = AppEventsLogger.newLogger(context?.applicationContext)
        sendEvent("PageGallery")

        // Nothing is loaded until both storage permissions are granted. If they are denied, the
        // grid stays empty and a toast is shown.
        rxPermissions = RxPermissions(activity!!)
        disposables += rxPermissions.request(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    onSetup()
                } else {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                }
            }
        // The back arrow skips adding the selection but still sends the current group back.
        viewBinding.arrowBack.setOnClickListener { handleInternal(true) }

        viewBinding.done.setOnClickListener { handleInternal() }

    }

    /**
     * Asks for camera and storage permissions, then captures a photo. A successful capture is
     * added to the selection and navigates at once, so any images already chosen go with it.
     */
    private fun openCamera() {
        disposables += rxPermissions.request(
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE, CAMERA
        ).subscribe { granted ->
            if (granted) {
                disposables += RxGallery.photoCapture(activity!!).subscribe({
                    val realPath = getRealPathFromUri(context!!, it)
                    val bitmap = try { getPhoto(realPath) } catch (e: IOException) { null }
                    // A capture that can't be read or decoded is dropped without navigating.
                    if (bitmap != null) {
                        listSelected.add(
                            ImageEx(
                                random.nextInt(100_000) + 1,
                                file = File(realPath),
                                path = realPath,
                                imageBitmap = bitmap
                            )
                        )
                        handleInternal()
                    }

                }, {
                    // A failed capture is dropped too.
                    it.printStackTrace()
                })
            } else {
                Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns a new bitmap rotated by degree, with filtering. For example, a 4000x3000 image
     * rotated by 90 becomes 3000x4000. The source is recycled, so callers must use only the
     * returned bitmap.
     */
    private fun rotateImage(img: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree)
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }

    // Decodes the image and rotates it upright according to its EXIF orientation.
    @Throws(IOException::class)
    internal fun getPhoto(path: String): Bitmap? {
        // If the EXIF data has no orientation tag, the value is ORIENTATION_UNDEFINED. That value,
        // like the mirrored orientations, falls through the when and leaves the decoded bitmap as
        // it is.
        val file = File(path)
        val ei = ExifInterface(file.path)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        var bitmap = BitmapFactory.decodeFile(file.path)
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                bitmap = rotateImage(bitmap, 90f)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                bitmap = rotateImage(bitmap, 180f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                bitmap = rotateImage(bitmap, 270f)
            }
        }
        return bitmap
    }

    /**
     * Unless going back, each selected image is added to the view model. KEY_LIST is true only
     * when more than one image was chosen. For example, with 3 selected, a filtered image at
     * positionEdit 2 moves to 5.
     */
    internal fun handleInternal(isBack: Boolean = false) {
        val bundle = Bundle()
        if (!isBack) {
            listSelected.forEach { item ->
                viewModel.addImage(item)
            }
            bundle.putBoolean("KEY_LIST", listSelected.size > 1)
            // Filtered images keep their edit position after the newly added ones
            viewModel.listGroup.value?.filter { it.hasfilter!! }?.forEach {
                it.positionEdit = it.positionEdit!! + listSelected.size
            }
        }

        // listGroup must hold a value that really is an ArrayList. A null value fails on the !!,
        // and any other list type fails on the cast.
        bundle.putParcelableArrayList("KEY_LIST_GROUP_BACK", viewModel.listGroup.value!! as ArrayList<ImageEx>)
        // The popUpTo is inclusive, so mainViewSecond and everything above it are removed from the
        // back stack before the main view opens.
        findNavController().navigate(
            R.id.galleryInternalToMainView,
            bundle,
            NavOptions.Builder().setPopUpTo(R.id.mainViewSecond, true).build()
        )
    }

    /**
     * Sends the same event name to both analytics loggers.
     */
    private fun sendEvent(name: String) {
        logger.logEvent(name)
        firebaseAnalytics.logEvent(name, null)
    }

    private fun onSetup() {
        // Images arriving under KEY_LIST_GROUP are appended to the view model's group. If
        // listGroup has no value yet, they are dropped.
        arguments?.let {
            val list = it.getParcelableArrayList<ImageEx>("KEY_LIST_GROUP")
            list?.let {
                viewModel.listGroup.value?.addAll(list)
            }
        }

        getAllImage()

        viewBinding.galleries.layoutManager = GridLayoutManager(context, 4)

        galleryAdapter = context?.let { GalleryInternalAdapter(context = it, picasso = picasso) }
        // The current selection is passed along so the adapter can show which items are already
        // chosen.
        galleryAdapter?.replaceRange(list, Constants.TYPE_ALL, listSelected)
        // The spacing decoration is added only here. The later layout-manager swaps reuse the same
        // RecyclerView, so the spacing does not stack.
        viewBinding.galleries.addItemDecoration(
            SpacesItemDecoration(
                resources.getDimension(R.dimen.block_item_space).toInt()
            )
        )
        viewBinding.galleries.adapter = galleryAdapter
        galleryAdapter?.onTap = object : GalleryInternalAdapter.RedactorAdapterCallback {
            override fun onItemClick(imageEx: ImageEx, images: MutableList<ImageEx>) {
                // The adapter hands over the full selection, so the list is replaced rather than
                // appended to. The check is shown only while something is selected.
                listSelected.clear()
                listSelected.addAll(images)
                viewModel.showCheck.value = listSelected.isNotEmpty()
            }

            override fun onItemAlbumClick(bucket: Bucket) {
                sendEvent("Album_Tap")
                viewModel.showCheck.value = false
                // Opening an album drops the current selection along with the previous grid
                // contents.
                listSelected.clear()
                list.clear()
                // Switches back from the linear album list to the four-column grid.
                viewBinding.galleries.layoutManager = GridLayoutManager(context, 4)
                viewBinding.arrow.isSelected = false
                // Albums are closed, so the next title tap opens them again.
                changePhoto = false
                // The bucket id must be non-null here.
                getImagesByBucket(bucket.bucketId!!)
                viewBinding.title.text = bucket.name
                galleryAdapter?.replaceRange(list, Constants.TYPE_ALL, listSelected)
                setAnimation()

            }
        }

        setAnimation()

        viewBinding.camera.setOnClickListener { openCamera() }
        viewBinding.title.text = getString(R.string.camera_roll)
        // Toggles between the album list and all images
        viewBinding.title.setOnClickListener {
            // The animation is scheduled before the content swap, so the reloaded items animate
            // in.
            setAnimation()
            if (!changePhoto) {
                sendEvent("PageAlbums")
                viewBinding.arrow.isSelected = true
                viewBinding.title.text = getString(R.string.albums)
                openAlbums()
                changePhoto = true
            } else {
                viewBinding.title.text = getString(R.string.camera_roll)
                openAllImages()
                changePhoto = false
                viewBinding.arrow.isSelected = false
            }
        }
    }

    /**
     * The animation is reloaded and rescheduled on every call so it plays again on each content
     * change.
     */
    private fun setAnimation() {
        controller = AnimationUtils.loadLayoutAnimation(
            viewBinding.galleries.context, R.anim.rawlayout_animation_from_bottom
        )
        viewBinding.galleries.layoutAnimation = controller
        viewBinding.galleries.scheduleLayoutAnimation()
    }

    private fun openAllImages() {
        list.clear()
        getAllImage()
        viewBinding.galleries.layoutManager = GridLayoutManager(context, 4)
        galleryAdapter?.replaceRange(list, Constants.TYPE_ALL, listSelected)
    }

    /**
     * Null entries from the query result are skipped. Albums are shown one per row in a linear
     * list.
     */
    private fun openAlbums() {
        list.clear()
        albums.clear()
        val mp = AlbumQuery.get(context!!)
        for (bucket in mp) {
            bucket.value?.let { albums.add(it) }
        }
        viewBinding.galleries.layoutManager = LinearLayoutManager(context)
        galleryAdapter?.replaceRange(albums, Constants.TYPE_ALBUMS, listSelected)
    }

    /**
     * Rows are sorted by DATE_ADDED ascending and walked from the last row back to the first, so
     * the newest images come first. Empty or missing paths are skipped. The extension is the text
     * after the last dot: "/a/b.jpg" gives "jpg", and a path with no dot gives the whole path,
     * because -1 + 1 is 0.
     */
    private fun getAllImage() {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        val orderBy = MediaStore.Images.Media.DATE_ADDED
        context?.applicationContext?.contentResolver?.run {
            query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                orderBy
            )
        }?.apply {
            // Walk from the newest image to the oldest
            if (moveToLast()) {
                do {
                    val path: String = getString(getColumnIndex(projection[0]))
                    val image: File? = makeSafeFile(path)
                    if (image?.exists() == true) {
                        val extension: String = path.substring(path.lastIndexOf(".") + 1)
                        list.add(
                            ImageEx(
                                random.nextInt(100_000) + 1,
                                file = image,
                                prevformat = extension,
                                path = path
                            )
                        )
                    }
                } while (moveToPrevious())
            }
            close()
        }
    }

    /**
     * Queries images whose BUCKET_ID matches, newest first. Missing files and repeated paths are
     * skipped. Matches are appended to `list`, and the same paths are returned; the album tap
     * ignores the return value.
     */
    fun getImagesByBucket(bucketPath: String): List<String> {
        val fileNames = mutableListOf<String>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // The argument is the bucket id the album was counted by.
        val selection = MediaStore.Images.Media.BUCKET_ID+" =?"
        val selectionArgs = arrayOf(bucketPath)
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
        val cursor = this.context?.contentResolver?.query(uri, projection, selection, selectionArgs, sortOrder)

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val path = cursor.getString(cursor.getColumnIndex(projection[0]))
                val image = File(path)
                if (image.exists()) {
                    if (!fileNames.contains(path)) {
                        fileNames.add(path)
                        val extension = path.substring(path.lastIndexOf(".") + 1)
                        list.add(
                            ImageEx(
                                random.nextInt(100_000) + 1,
                                file = image,
                                prevformat = extension,
                                path = path
                            )
                        )
                    }
                }
            }
            cursor.close()
        }
        return fileNames
    }

    /**
     * Returns null for a null or empty path, and also if creating the File throws.
     */
    private fun makeSafeFile(path: String?): File? {
        try {
            return if (path?.isEmpty() != false) {
                null
            } else {
                File(path)
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Every side gets half of space, so neighbouring items end up a full space apart. For example,
     * space 16 gives 8 on each side. The item at adapter position 0 gets no top inset.
     */
    class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val halfSpace = space / 2
            outRect.left = halfSpace
            outRect.right = halfSpace
            outRect.top = halfSpace
            outRect.bottom = halfSpace
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0
            }
        }
    }

    companion object {
        const val TAG = "GalleryInternalView"
        /**
         * Creates the fragment with no arguments, so onSetup adds nothing from KEY_LIST_GROUP.
         */
        fun newInstance(): GalleryInternalView {
            return GalleryInternalView()
        }
    }
}
