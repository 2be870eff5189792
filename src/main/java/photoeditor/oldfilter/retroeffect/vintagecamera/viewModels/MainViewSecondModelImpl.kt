/*
 * Holds the state of a photo gallery screen: the image list, the current selection, a copied
 * filter style and the flags that decide which bottom-bar actions show. Item clicks, selection
 * changes, copy, delete and check update listSelected, imageEx and lastPosition, then each of them
 * ends in showOrHideBottomBarItems, which recomputes the flags from that shared state. Paste
 * decodes each selected photo on a background task, applies the copied filter group through
 * GPUImage, resizes the result to a file and writes it through userService. That write then calls
 * getAllImages, which reloads the list and lays edited items from listGroup over it. Rx
 * subscriptions share one CompositeDisposable that onCleared disposes, and results reach the view
 * through the nullable callbacks.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers


import javax.inject.Inject

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

import me.echodev.resizer.Resizer

import okhttp3.ResponseBody

import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.fileNameOfTime
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.getFileExistingFromBitmap
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.saveImageToExternal

/**
 * Every read and write of images, themes, tutorial flags and the stored position in this class
 * goes through userService.
 */
class MainViewSecondModelImpl @Inject constructor(
    val userService: UserService
) : MainViewSecondModel, ViewModel() {

    /**
     * Callbacks the view assigns; each is called with ?., so one left unset is skipped.
     */
    override var onResult: ((ResponseBody) -> Unit)? = null
    override var onData: ((MutableList<ImageEx>) -> Unit)? = null
    override var onCheck: ((Boolean) -> Unit)? = null
    override var onClear: (() -> Unit)? = null
    override var onDelete: (() -> Unit)? = null
    override var onPaste: ((MutableList<ImageEx>) -> Unit)? = null
    override var onSaved: ((MutableList<ImageEx>) -> Unit)? = null
    override var onShow: ((Boolean) -> Unit)? = null
    /**
     * Created on the first filter application and reused by every later call to
     * getBitmapWithFilterApplied.
     */
    var gpuImage: GPUImage? = null

    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The fetch runs only when isLoadedThemes emits false. It subscribes on the io scheduler and
     * delivers on the main thread. A failed fetch reaches the empty error handler, so saveThemes
     * is not called.
     */
    override fun getThemes() {
        disposables += userService.isLoadedThemes()
            .subscribe {
                if (!it) {
                    disposables += userService.getThemes()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Marks themes as loaded once onResult has unpacked the body.
                            onResult?.invoke(it)
                            saveThemes()
                        }, {
                        })
                }
            }
    }

    /**
     * Starts true so the add action shows before any recompute.
     */
    override var isAdd: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also {
        it.value = true
    }

    /**
     * Makes the moved item the only selection; unlike updateItem, lastPosition is left unchanged.
     */
    override fun updateMoved(imageEx: ImageEx, position: Int) {

        listSelected.value?.clear()
        listSelected.value?.add(imageEx)
        this.imageEx.value = imageEx

        showOrHideBottomBarItems()
    }


    override fun updateItem(imageEx: ImageEx, position: Int) {
        listSelected.value?.clear()
        listSelected.value?.add(imageEx)
        this.imageEx.value = imageEx
        lastPosition.value = position
        showOrHideBottomBarItems()
    }

    /**
     * The selection follows the item's own isSelected flag: true makes it the only entry and false
     * empties the list. A null flag makes !! throw.
     */
    override fun onItemClick(imageEx: ImageEx, position: Int) {
        this.imageEx.value = imageEx
        lastPosition.value = position
        if (imageEx.isSelected!!) {
            listSelected.value?.clear()

            listSelected.value?.add(imageEx)

        } else {
            listSelected.value?.clear()
        }

        showOrHideBottomBarItems()
    }

    /**
     * The selection is replaced wholesale by images, and countSelected follows its size; for
     * example, three images give a count of 3.
     */
    override fun onItemClickSelect(imageEx: ImageEx, images: MutableList<ImageEx>, position: Int) {
        listSelected.value?.clear()

        listSelected.value?.addAll(images)

        this.imageEx.value = imageEx
        lastPosition.value = position
        countSelected.value = listSelected.value?.size

        showOrHideBottomBarItems()
    }

    /**
     * Example: A, B and C get positionEdit 0, 1 and 2, and the list is then stored as C, B, A.
     */
    override fun updateList(image: MutableList<ImageEx>, lastPosition: Int) {
        list.value?.clear()
        this.lastPosition.value = lastPosition
        // Each photo's slot follows the new order, so an edited one is put back where it now is.
        image.forEachIndexed { index, item -> item.positionEdit = index }

        list.value?.addAll(image)
        list.value?.reverse()

        // Persists the new order by clearing the stored images and adding the reversed list.
        disposables += userService.removeAll()
            .subscribe {

            }

        // mutableListOf and toMutableList both build an ArrayList on the JVM, so this cast holds
        // for every value list is given in this class.
        disposables += userService.addImages(list.value as ArrayList<ImageEx>)
            .subscribe {

            }

        showOrHideBottomBarItems()
    }

    /**
     * Derives every action flag from imageEx, listSelected, list and filterGroup, so it has to run
     * after any change to them. Example: five photos with one selected entry that has a filter
     * give edit, copy, save and delete true, and add false.
     */
    override fun showOrHideBottomBarItems() {
        val hasImageSelected = imageEx.value != null
        val selectedItem = listSelected.value?.find {
            it.isSelected!!
        }
        val imageSelected = selectedItem != null
        val showBottomBar = imageSelected && hasImageSelected
        // && binds tighter than ||. Paste shows when a copied group exists and the current photo
        // has none, or when the current photo is marked new style. Both cases need a selected
        // entry, and the right side is evaluated only when imageSelected holds.
        val showPaste =
            imageSelected && (filterGroup.value != null) && (imageEx.value?.filterGroup == null) || (imageSelected && imageEx.value?.isNewStyle!!)
        // Add shows when the gallery is empty or nothing is selected.
        val showAdd = list.value!!.isEmpty() || listSelected.value!!.isEmpty()
        val showEdit = showBottomBar && listSelected.value?.size == 1
        val showCopy = showBottomBar && (imageEx.value?.filterGroup != null)
        val showSave = showBottomBar
        val showDelete = showBottomBar


        this.showEdit.value = showEdit
        this.showCopy.value = showCopy
        this.showPaste.value = showPaste
        this.showSave.value = showSave
        this.showDelete.value = showDelete
        isAdd.value = showAdd

    }

    // Hides every bottom-bar action, as before leaving for the editor.
    override fun allItemsHide() {
        showEdit.value = false
        showCopy.value = false
        showPaste.value = false
        showSave.value = false
        showDelete.value = false
    }


    /**
     * filterGroup is what paste applies; imageCopy supplies the adjustment settings copied onto
     * each target.
     */
    override fun copy() {
        filterGroup.value = imageEx.value?.filterGroup
        imageCopy.value = imageEx.value
        showOrHideBottomBarItems()
    }

    /**
     * The work runs on an AsyncTask: the progress flag is set on the main thread, the bitmaps are
     * processed in the background, and the cleanup runs back on the main thread.
     */
    override fun paste(context: Context) {
        object : AsyncTask<String, Double, Double>() {


            override fun onPreExecute() {
                super.onPreExecute()
                progress.set(true)
            }

            /**
             * Each entry in listSelected whose isSelected is true is processed, and only while a
             * copied filterGroup exists.
             */
            override fun doInBackground(vararg voids: String?): Double? {

                this@MainViewSecondModelImpl.listSelected.value?.filter {
                    it.isSelected!!
                }?.map {
                    filterGroup.value?.let { filterGroup ->

                        val exif =
                            it.path?.let { path -> ExifInterface(path) }
                        // BitmapFactory does not apply the EXIF orientation, so a 90, 180 or 270
                        // tag rotates the bitmap here. Any other value, including undefined or a
                        // missing path, leaves it as decoded.
                        val orientation = exif?.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED
                        )
                        var bitmap = BitmapFactory.decodeFile(it.path)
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

                        // Keeps the rotated, unfiltered bitmap; updateImage later puts it back
                        // into imageBitmap when isPaste is true.
                        it.imageBitmapPaste = bitmap

                        val bitmapWithFilterApplied =
                            getBitmapWithFilterApplied(
                                context,
                                bitmap,
                                filterGroup
                            )
                        // Runs only when filtering produced a bitmap. The !! reads throw if
                        // imageCopy or any of its position fields is null.
                        bitmapWithFilterApplied?.apply {
                            // Clearing the flag is how onPostExecute later picks out the pasted
                            // items.
                            it.isSelected = false
                            it.imageBitmap = this
                            it.filterGroup = filterGroup
                            it.hasfilter = true
                            it.watermarkOptions = this@MainViewSecondModelImpl
                                .imageCopy.value?.watermarkOptions
                            it.brightnessProgress = imageCopy.value?.brightnessProgress
                            it.contrastProgress = imageCopy.value?.contrastProgress
                            it.vibranceProgress = imageCopy.value?.vibranceProgress
                            it.saturationProgress = imageCopy.value?.saturationProgress
                            it.highlightProgress = imageCopy.value?.highlightProgress
                            it.vignetteProgress = imageCopy.value?.vignetteProgress
                            it.shadowsProgress = imageCopy.value?.shadowsProgress
                            it.temperature = imageCopy.value?.temperature
                            it.sharpenProgress = imageCopy.value?.sharpenProgress
                            it.tooltexture = imageCopy.value?.tooltexture
                            it.dateProgress = imageCopy.value?.dateProgress
                            it.toolTheme = imageCopy.value?.toolTheme
                            it.toolOverLight = imageCopy.value?.toolOverLight
                            it.toolFilter = imageCopy.value?.toolFilter
                            it.filterFilterPosition =
                                imageCopy.value?.filterFilterPosition!!
                            it.filterOverLightPosition =
                                imageCopy.value?.filterOverLightPosition!!
                            it.filterTexturePosition =
                                imageCopy.value?.filterTexturePosition!!
                            it.filterDatePosition =
                                imageCopy.value?.filterDatePosition!!
                            it.filterThemesPosition =
                                imageCopy.value?.filterThemesPosition!!
                        }

                        // The resize and the store inside updateImage are asynchronous, so they
                        // can finish after onPostExecute has run.
                        updateImage(it, context, true)

                    }

                }

                return 5.0
            }

            /**
             * Runs on the main thread once every selected item is processed. It clears the
             * new-style mark of the pasted items (deselected as they took the style), reloads the
             * images, empties the selection and hides the progress.
             */
            override fun onPostExecute(result: Double?) {
                super.onPostExecute(result)
                listSelected.value?.filter {
                    it.filterGroup != null && !it.isSelected!!
                }?.map {
                    it.isNewStyle = false
                }
                getAllImages(false)
                listSelected.value?.clear()
                progress.set(false)
                countSelected.value = 0
                onDelete?.invoke()
                Toast.makeText(
                    context,
                    "Style pasted",
                    Toast.LENGTH_SHORT
                ).show()
                showOrHideBottomBarItems()
            }
        }.execute()
    }

    /**
     * Returns a rotated copy, with bitmap filtering, and recycles the input, so a caller must not
     * use img afterwards; paste reassigns its variable to the result.
     */
    private fun rotateImage(img: Bitmap, degree: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(degree)
        val rotatedImg = Bitmap.createBitmap(
            img,
            0,
            0,
            img.width,
            img.height, matrix, true
        )
        img.recycle()
        return rotatedImg
    }

    /**
     * Each selected entry is unselected and deleted, and each completed deletion reloads the list
     * through getAllImages.
     */
    override fun delete() {
        listSelected.value?.filter {
            it.isSelected!!
        }?.map {
            it.apply {
                isSelected = false
                disposables += userService.deleteImage(this)
                    .subscribe {
                        getAllImages(false)
                    }
            }
        }

        // When every item was selected, the list is emptied at once instead of waiting for the
        // reload.
        if (listSelected.value?.size == list.value?.size) {
            list.value?.clear()
        }
        // Clearing listGroup stops later reloads from laying old edits back over the list.
        listGroup.value?.clear()
        listSelected.value?.clear()
        countSelected.value = 0
        onDelete?.invoke()
        showOrHideBottomBarItems()
    }

    override fun saveThemes() {
        disposables += userService.saveThemes(true).subscribe {

        }
    }

    /**
     * The item the bottom bar acts on; check sets it to null.
     */
    override var imageEx =
        MutableLiveData<ImageEx?>()
    override var showEdit = MutableLiveData<Boolean>()
    override var showCopy = MutableLiveData<Boolean>()
    override var showPaste = MutableLiveData<Boolean>()
    override var showSave = MutableLiveData<Boolean>()
    override var showDelete = MutableLiveData<Boolean>()
    override var lastPosition = MutableLiveData<Int>().also {
        it.value = 0
    }

    /**
     * An ObservableField for data binding, true while paste or save work is running.
     */
    override var progress = ObservableField<Boolean>()

    /**
     * Methods change this list in place, which does not notify LiveData observers; the visible
     * state comes from the flags that showOrHideBottomBarItems sets.
     */
    override var listSelected = MutableLiveData<MutableList<ImageEx>>().also {
        it.value = mutableListOf()
    }

    /**
     * The gallery items. getAllImages and the init block replace the whole value, while updateList
     * and delete change it in place.
     */
    override var list = MutableLiveData<MutableList<ImageEx>>().also {
        it.value = mutableListOf()
    }

    /**
     * Null until copy runs, and set to null again when copy runs with no current photo.
     */
    override var filterGroup = MutableLiveData<GPUImageFilterGroup?>()
    /**
     * Items edited by updateImage; getAllImages writes each one that has a filter back into list
     * at its positionEdit index.
     */
    override var listGroup = MutableLiveData<MutableList<ImageEx>>().also {
        it.value = mutableListOf()
    }

    /**
     * Sets the group on the shared gpuImage and renders the bitmap with it. A null bitmap gives
     * null.
     */
    fun getBitmapWithFilterApplied(
        context: Context,
        bitmap: Bitmap?,
        filterGroup: GPUImageFilterGroup
    ): Bitmap? {
        if (gpuImage == null) {
            gpuImage = GPUImage(context)
        }
        gpuImage?.setFilter(filterGroup)
        var image: Bitmap? = null
        bitmap?.apply {
            filterGroup.destroy()
            image = gpuImage?.getBitmapWithFilterApplied(this)
        }
        return image
    }

    /**
     * Selection mode flag, false at start and set by check.
     */
    override var checkEnabled =
        MutableLiveData<Boolean>().also {
            it.value = false
        }

    /**
     * Count of selected entries; the reset paths set it to 0 and onItemClickSelect sets it to the
     * selection size.
     */
    override var countSelected = MutableLiveData<Int?>().also {
        it.value = 0
    }


    /**
     * Source of every setting paste copies onto its targets.
     */
    override var imageCopy = MutableLiveData<ImageEx?>()

    /**
     * Filled from userService by showPreviousPosition and after each savePreviousPosition.
     */
    override var previousPostion = MutableLiveData<Int?>()

    init {
        // Load the stored position and the saved images once the view model is created
        showPreviousPosition()
        disposables += userService.getImages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                list.value = it.toMutableList()
                onData?.invoke(list.value!!)
            }
    }

    override fun showPreviousPosition() {
        disposables += userService.showPreviousPosition()
            .subscribe {
                previousPostion.value = it
            }
    }

    /**
     * After the save stream emits, flatMap reads the position back, and previousPostion takes the
     * value that read returns.
     */
    override fun savePreviousPosition(position: Int) {
        disposables += userService.savePreviousPosition(position)
            .toFlowable<Int>()
            .flatMap {
                userService.showPreviousPosition()
            }.subscribe {
                previousPostion.value = it
            }
    }

    /**
     * The argument is inverted: passing false turns selection mode on. Either way, the selection
     * and the current image are cleared.
     */
    override fun check(isSelected: Boolean) {
        val select = !isSelected
        listSelected.value?.clear()
        imageEx.value = null
        checkEnabled.value = select
        countSelected.value = 0

        onCheck?.invoke(select)

        showOrHideBottomBarItems()
    }


    override fun clearSelection() {
        listSelected.value?.clear()
        countSelected.value = 0

        onClear?.invoke()

        showOrHideBottomBarItems()
    }

    /**
     * When the first tutorial is still due, the flag is stored as false and then onShow gets true;
     * saveSecondTutorial does the same with false.
     */
    override fun saveFirstTutorial() {
        disposables += userService.showFirstTutorial()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    saveFirst()
                }
            }
    }

    private fun saveFirst() {
        disposables += userService.saveFirstTutorial(
            false
        ).subscribe {
            onShow?.invoke(true)
        }
    }

    private fun saveSecond() {
        disposables += userService.saveSecondTutorial(
            false
        ).subscribe {
            onShow?.invoke(false)
        }
    }

    override fun saveSecondTutorial() {
        disposables += userService.showSecondTutorial()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    saveSecond()
                }
            }
    }

    /**
     * Replaces list with the stored images, then lays every listGroup item that has a filter over
     * it. Example: an item with positionEdit 2 replaces list[2]. An index outside the reloaded
     * list throws IndexOutOfBoundsException.
     */
    override fun getAllImages(
        isNewData: Boolean
    ) {
        disposables += userService.getImages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                this@MainViewSecondModelImpl.list.value = it.toMutableList()
                if (listGroup.value!!.isNotEmpty()) {
                    listGroup.value?.filter {
                        it.hasfilter!!
                    }?.map { item ->

                        if (isNewData) {
                            list.value?.set(item.positionEdit!!, item)
                        } else {
                            list.value?.set(item.positionEdit!!, item)
                        }
                    }
                }
                onData?.invoke(list.value!!)
            }
    }

    /**
     * For a paste the source file comes from getFileExistingFromBitmap; otherwise the item's
     * existing file is used. Resizer writes a PNG with a target length of 4080, named by
     * fileNameOfTime, and the item then takes the new path and file.
     */
    override fun updateImage(imageEx: ImageEx, context: Context, isPaste: Boolean) {
        val fileImage = if (isPaste) {
            imageEx.getFileExistingFromBitmap(context).apply {
                imageEx.imageBitmap = imageEx.imageBitmapPaste
            }
        } else {
            imageEx.file
        }
        val dateFormat = fileNameOfTime()
        val disposable = Resizer(context)
            .setTargetLength(4080)
            .setOutputFormat("png")
            .setSourceImage(fileImage)
            .setOutputFilename(dateFormat)
            .resizedFileAsFlowable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { file ->
                imageEx.path = file.path
                imageEx.file = file
                imageEx.hasfilter = true
                Log.d("MainV", imageEx.toString())
                // Each call adds the item again, so an item edited twice appears twice; the
                // overlay in getAllImages writes both, and the later one stays.
                listGroup.value?.add(imageEx)
                disposables += userService.updateItem(imageEx)
                    .subscribe {
                        getAllImages(false)
                    }
            }
        disposables += disposable
    }


    /**
     * The progress flag is set on the calling thread before the task starts.
     */
    override fun save(context: Context) {
        progress.set(true)
        object : AsyncTask<String, Double, Double>() {

            override fun doInBackground(vararg voids: String?): Double? {
                // sortedDescending uses the ordering of ImageEx. Each selected photo is decoded
                // and written out as a PNG, and the returned uri is stored on the item. A failed
                // decode makes bitmapFile!! throw.
                val uriList = this@MainViewSecondModelImpl.listSelected.value?.filter {
                    it.isSelected!!
                }?.sortedDescending()?.map {

                    val bitmapFile: Bitmap? = BitmapFactory.decodeFile(it.path)

                    val dateFormat = fileNameOfTime()

                    it.uri = saveImageToExternal(
                        dateFormat,
                        bitmapFile!!,
                        context,
                        "png"
                    )
                }



                return 4.0
            }

            override fun onPostExecute(result: Double?) {
                super.onPostExecute(result)
                Log.d("onPostExecute", result.toString())
                progress.set(false)
                // Passes the whole selection to onSaved, including any entries whose isSelected is
                // false.
                onSaved?.invoke(
                    this@MainViewSecondModelImpl.listSelected.value!!
                )
            }
        }.execute()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending Rx callbacks; running AsyncTasks are not part of this CompositeDisposable.
        disposables.dispose()
    }
}
