/*
 * Shows the device's images in a four-column grid, which can switch to a list of albums, and opens
 * a tapped image in the editor screen. onAttach injects dependencies and gets the view model.
 * onViewCreated routes any ResponseBody from the view model into zip extraction, then asks for
 * storage permissions and builds the gallery only if they are granted. The `list` and `albums`
 * buffers are shared and reused: every switch of view clears them, refills them, then passes them
 * to the adapter with replaceRange. Subscriptions collect in `disposables`, which is made per view
 * and disposed in onDestroyView.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.Manifest
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import java.io.FileOutputStream
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import javax.inject.Inject
import okhttp3.ResponseBody
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.MainViewBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.Bucket
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewModelImpl

class MainView : Fragment() {

    companion object {
        const val TAG = "MainView"
        fun newInstance() = MainView()
    }

    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var viewModel: MainViewModelImpl
    lateinit var viewBinding: MainViewBinding
    /**
     * A new container is made in each onCreateView because a disposed CompositeDisposable would
     * dispose anything added to it at once.
     */
    internal lateinit var disposables: CompositeDisposable
    private var galleryAdapter: GalleryAdapter? = null
    lateinit var rxPermissions: RxPermissions

    /**
     * Supplies the `position` given to each ImageEx, a value from 1 to 100000.
     */
    val random = Random()

    private lateinit var logger: AppEventsLogger
    private lateinit var controller: LayoutAnimationController
    /**
     * True while the album list is showing. The title click flips it, and onItemAlbumClick resets
     * it.
     */
    private var changePhoto = false
    private val albums = ArrayList<Bucket>()
    private val list = ArrayList<ImageEx>()

    override fun onAttach(activity: Context) {
        // The next line reads viewModelFactory, so injection has to come first.
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModelImpl::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.main_view, container, false)
        disposables = CompositeDisposable()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every ResponseBody the view model delivers is read as a zip archive and extracted.
        viewModel.onResult = { writeResponseBodyToDisk(it) }
        logger = AppEventsLogger.newLogger(context?.applicationContext)
        sendEvent("PageGallery")
        // `!!` throws if the fragment has no activity at this point.
        rxPermissions = RxPermissions(activity!!)
        // RxPermissions emits a single true only when every listed permission is granted.
        // Otherwise only a toast shows and the grid stays unbuilt.
        disposables += rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe {
                    if (it) {
                        onSetup()
                    } else {
                        Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                    }
                }
        viewBinding.menu.setOnClickListener { handleNavbar() }

    }

    /**
     * Walks the zip entries in order and writes each one under getExternalFilesDir(null). For
     * example, the entry "themes/a.png" becomes <dir>/themes/a.png. I/O errors propagate, so true
     * is returned only after every entry is handled.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody): Boolean {
        val futureStudioIconFile = context?.getExternalFilesDir(null).toString()
        ZipInputStream(body.byteStream()).use { zipIs ->
            var zipEntry: ZipEntry? = zipIs.nextEntry
            while (zipEntry != null) {
                val fmd = File(futureStudioIconFile, zipEntry.name)
                // Skip entries that would land outside the target directory
                if (!fmd.canonicalPath.startsWith(File(futureStudioIconFile).canonicalPath + File.separator)) {
                    zipEntry = zipIs.nextEntry
                    continue
                }
                if (zipEntry.isDirectory) {
                    if (!fmd.exists() && !fmd.isDirectory) {
                        fmd.mkdirs()
                    }
                } else {
                    // An archive may list a file without an entry for its folder before it.
                    fmd.parentFile?.mkdirs()
                    FileOutputStream(fmd).use { fos ->
                        var bytes = ByteArray(8 * 1024)
                        var len: Int = zipIs.read(bytes)
                        while (len != -1) {
                            fos.write(bytes, 0, len)
                            len = zipIs.read(bytes)
                        }
                        // Finishes this entry before nextEntry moves on to the next one.
                        zipIs.closeEntry()
                    }
                }
                zipEntry = zipIs.nextEntry
            }
        }
        // Logs what the extraction directory now holds.
        getListFiles(context?.getExternalFilesDir(null)!!)
        return true
    }

    /**
     * Logs the absolute path of each direct child of parentDir. Subdirectories are not entered.
     */
    private fun getListFiles(parentDir: File): List<File> {
        val inFiles = ArrayList<File>()
        val files = parentDir.listFiles()
        for (file in files) {
            Log.d(TAG, file.absolutePath)
        }
        return inFiles
    }


    /**
     * Shows InformationView as a dialog in a fresh transaction. Nothing happens when the fragment
     * has no activity.
     */
    private fun handleNavbar() {
        val view = InformationView.newInstance()
        activity?.supportFragmentManager?.beginTransaction()?.let {
            view.show(it, "InformationView")
        }
    }

    /**
     * CAMERA is requested along with storage. The combined Boolean goes to OpenCameraConsumer,
     * which is handed this fragment.
     */
    private fun openCamera() {
        disposables += rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).subscribe(OpenCameraConsumer(this))
    }

    /**
     * Sends the same event name, with no parameters, to both analytics loggers. `logger` is set in
     * onViewCreated, so any call before that point would throw.
     */
    private fun sendEvent(name: String) {
        logger.logEvent(name)
        firebaseAnalytics.logEvent(name, null)
    }


    /**
     * getAllImage must fill `list` before the adapter is created and handed that list.
     */
    private fun onSetup() {
        getAllImage()
        viewModel.getThemes()
        viewBinding.galleries.layoutManager = GridLayoutManager(context, 4)
        // With no context the adapter stays null, and every later adapter call is skipped through
        // `?.`.
        galleryAdapter = context?.let { GalleryAdapter(it, picasso) }
        galleryAdapter?.replaceRange(list, Constants.TYPE_ALL)
        val space = resources.getDimension(R.dimen.block_item_space).toInt()

        viewBinding.galleries.addItemDecoration(SpacesItemDecoration(space))
        viewBinding.galleries.adapter = galleryAdapter
        galleryAdapter?.onTap = object : GalleryAdapter.RedactorAdapterCallback {
            override fun onItemClick(imageEx: ImageEx) {
                handleRedactor(imageEx)
            }

            override fun onItemAlbumClick(bucket: Bucket) {
                sendEvent("Album_Tap")
                // Clear first, because getImagesByBucket appends to `list` rather than replacing
                // it.
                list.clear()
                viewBinding.galleries.layoutManager = GridLayoutManager(context, 4)
                viewBinding.arrow.isSelected = false
                // Albums are closed, so the next title tap opens them again.
                changePhoto = false
                // `!!` throws if the bucket has no id.
                getImagesByBucket(bucket.bucketId!!)
                viewBinding.title.text = bucket.name
                galleryAdapter?.replaceRange(list, Constants.TYPE_ALL)
                setAnimation()
            }
        }
        setAnimation()
        viewBinding.camera.setOnClickListener {
            openCamera()
        }
        viewBinding.title.text = getString(R.string.camera_roll)
        viewBinding.title.setOnClickListener {
            // The title toggles between the full roll and the albums, using changePhoto to tell
            // which one is showing.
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
     * Reloads the bottom-up layout animation and schedules it, so the next layout pass of the grid
     * animates its items.
     */
    private fun setAnimation() {
        controller = AnimationUtils.loadLayoutAnimation(viewBinding.galleries.context,
                R.anim.rawlayout_animation_from_bottom)
        viewBinding.galleries.layoutAnimation = controller
        viewBinding.galleries.scheduleLayoutAnimation()
    }

    /**
     * Refills `list` with every image, newest first, and goes back to the four-column grid.
     */
    private fun openAllImages() {
        list.clear()
        getAllImage()
        viewBinding.galleries.layoutManager = GridLayoutManager(context, 4)
        galleryAdapter?.replaceRange(list, Constants.TYPE_ALL)
    }


    private fun openAlbums() {
        list.clear()
        albums.clear()

        // Only the non-null values of the AlbumQuery result become albums. `map` is used here only
        // for its side effect of adding to `albums`.
        val result = AlbumQuery.get(context!!)
        result.map { it.value?.let { bucket -> albums.add(bucket) } }
        // Albums show one per row, unlike the four-column image grid.
        viewBinding.galleries.layoutManager = LinearLayoutManager(context)
        galleryAdapter?.replaceRange(albums, Constants.TYPE_ALBUMS)
    }


    /**
     * The query sorts by DATE_ADDED ascending, and the loop runs from the last row back to the
     * first, so the newest image comes first. For example, images added at 10, 20 and 30 are
     * listed as 30, 20, 10. Results are appended to `list`, so callers clear it first.
     */
    private fun getAllImage() {
        val orderBy = MediaStore.Images.Media.DATE_ADDED
        val path = MediaStore.Images.Media.DATA
        val projection = arrayOf(path)

        val cursor = context?.applicationContext?.contentResolver?.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, orderBy)
        if (cursor != null && cursor.moveToLast()) {
            do {
                // The file path from the DATA column.
                val imagePath = cursor.getString(cursor.getColumnIndex(projection[0]))
                val file = makeSafeFile(imagePath)

                // Rows with a null or empty path, or whose file no longer exists, are skipped.
                if (file != null && file.exists()) {

                    // The format is the text after the last dot, so "IMG_1.jpg" gives "jpg". If
                    // the path has no dot, lastIndexOf gives -1, start becomes 0, and the whole
                    // path is used.
                    val start = imagePath.lastIndexOf(".") + 1
                    val format = imagePath.substring(start)

                    list.add(ImageEx(
                            position = random.nextInt(100000) + 1,
                            file = file,
                            prevformat = format,
                            url = imagePath,
                            path = imagePath
                    ))
                }

            } while (cursor.moveToPrevious())
        }
        cursor?.close()
    }

    /**
     * Picks the rows whose BUCKET_ID equals the argument, newest first. Missing files and repeated
     * paths are skipped, an ImageEx is appended to `list` for each kept path, and the kept paths
     * are returned in order.
     */
    fun getImagesByBucket(bucketPath: String): List<String> {
        val externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val dataColumn = MediaStore.MediaColumns.DATA
        val projection = arrayOf(dataColumn)
        val imagesUrlsList = ArrayList<String>()
        val cursor = context?.contentResolver?.query(
                externalContentUri, projection,
                MediaStore.Images.Media.BUCKET_ID + " =?", arrayOf(bucketPath),
                MediaStore.Images.Media.DATE_ADDED + " DESC"
        )

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val imageUrl = cursor.getString(cursor.getColumnIndex(projection[0]))
                val file = File(imageUrl)
                if (file.exists()) {
                    // contains makes a linear search of the paths kept so far, so a path that
                    // appears twice is added only once.
                    if (!imagesUrlsList.contains(imageUrl)) {
                        imagesUrlsList.add(imageUrl)
                        val start = imageUrl.lastIndexOf(".") + 1
                        val format = imageUrl.substring(start)
                        list.add(ImageEx(
                                position = random.nextInt(100000) + 1,
                                file = file,
                                prevformat = format,
                                url = imageUrl,
                                path = imageUrl
                        ))
                    }
                }
            }
            cursor.close()
        }
        return imagesUrlsList
    }

    /**
     * Returns null for a null or empty path, or if building the File throws. Otherwise it returns
     * the File without checking that it exists.
     */
    private fun makeSafeFile(path: String?): File? {
        if (path == null || path.isEmpty()) {
            return null
        }
        try {
            return File(path)
        } catch (ignored: Exception) {
        }

        return null
    }

    /**
     * `imageEx.file` must be non-null, because `!!` throws on null. A file that is missing only
     * shows a toast.
     */
    internal fun handleRedactor(imageEx: ImageEx) {
        if (imageEx.file?.exists()!!) {
            sendEvent("GallPhoto_Tap")
            val bundle = Bundle().apply {
                putParcelable("KEY_IMAGE_NAME", imageEx)
                // Passes -1 under KEY_POSITION together with the parcelled image.
                putInt("KEY_POSITION", -1)
            }
            val navController = findNavController()
            navController.run {
                val navDestination = currentDestination
                // Navigation happens only while the current destination is mainView. A repeated
                // tap after navigation has started finds another destination and does nothing.
                if (navDestination != null && navDestination.id == R.id.mainView) {
                    navController.navigate(R.id.mainToRedactorView, bundle)
                }
            }
        } else {
            Toast.makeText(context, "Your File not exists", Toast.LENGTH_SHORT).show()
        }
    }


    // The view's subscriptions end with it; onCreateView makes a new container for the next view.
    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the permission subscriptions, so their callbacks no longer touch the discarded
        // view.
        disposables.dispose()
    }

    /**
     * Each item gets half the spacing on every side, so two neighbours together leave the full
     * space between them. For example, space 16 gives 8 per side and 16 between items, while the
     * item at adapter position 0 gets a top offset of 0.
     */
    class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The first item gets no top offset
            val spaceHalf = space / 2
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(spaceHalf, 0, spaceHalf, spaceHalf)
            } else {
                outRect.set(spaceHalf, spaceHalf, spaceHalf, spaceHalf)
            }
        }
    }
}
