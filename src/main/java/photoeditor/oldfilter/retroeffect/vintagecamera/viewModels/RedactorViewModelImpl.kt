/*
 * Holds the editor screen's state as LiveData, and downloads and unpacks theme archives. The
 * constructor gives each field its starting value, resets the nine adjustment values through
 * clearAdjust and subscribes isInstagram to the flag stored by userService. setThemeImages fetches
 * "<position+1>.zip" on the io scheduler and then, on the main thread, starts an AsyncTask that
 * unzips it into the external files directory. The task reports percent through onProgress and the
 * position through onResult, and a failed download calls onFailure instead. Every Rx subscription
 * goes into one CompositeDisposable, which onCleared disposes.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import javax.inject.Inject

import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService

@SuppressLint("StaticFieldLeak")
class RedactorViewModelImpl @Inject constructor(val userService: UserService) : ViewModel() ,RedactorViewModel {

    /**
     * Receives a percent and the theme position; setThemeImages sends 0.0 before the download
     * starts, then one value per unpacked file.
     */
    override var onProgress: ((Double, Int) -> Unit)? = null

    override var onSaveInstagram: (() -> Unit)? = null

    /**
     * Receives the theme position once the archive has been unpacked.
     */
    override var onResult: ((Int) -> Unit)? = null
    /**
     * Called only when the theme download fails; unpacking errors do not reach it.
     */
    override var onFailure: (() -> Unit)? = null

    override val seekBarVisibility = MutableLiveData<Boolean>()
    override val checkContainerVisibility = MutableLiveData<Boolean>()
    override val saveContainerVisibility = MutableLiveData<Boolean>()
    override val actionContainerVisibility = MutableLiveData<Boolean>()
    override val toolTitle = MutableLiveData<String>()
    override var isLongGpuVisible = MutableLiveData<Boolean>()
    override val isBackword = MutableLiveData<Boolean>()
    override val isForward = MutableLiveData<Boolean>()
    override val isTool = MutableLiveData<Boolean>()
    override val brightnessProgress = MutableLiveData<Int>()
    override val contrastProgress = MutableLiveData<Int>()
    override val vibranceProgress = MutableLiveData<Int>()
    override val saturationProgress = MutableLiveData<Int>()
    override val highlightProgress = MutableLiveData<Int>()
    override val vignetteProgress = MutableLiveData<Int>()
    override val shadowsProgress = MutableLiveData<Int>()
    override val temperature = MutableLiveData<Int>()
    override val sharpenProgress = MutableLiveData<Int>()
    override val toolsOpenCount = MutableLiveData<Int>()
    override val toolsXCount = MutableLiveData<Int>()
    override val toolsYCount = MutableLiveData<Int>()
    override val isInstagram = MutableLiveData<Boolean>()
    override val recyclerViewEnabled = MutableLiveData<Boolean>()
    override val toolTheme = MutableLiveData<Int>()
    override val toolFirst = MutableLiveData<Boolean>()
    override val toolOverLightFirst = MutableLiveData<Boolean>()
    override val toolOverLight = MutableLiveData<Int>()
    override val toolOverFilterFirst = MutableLiveData<Boolean>()
    override val toolFilter = MutableLiveData<Int>()
    override val toolTextureFirst = MutableLiveData<Boolean>()
    override val tooltexture = MutableLiveData<Int>()
    override val dateProgress = MutableLiveData<Int>()
    override val lastPosition = MutableLiveData<Int>()
    override val listImagex = MutableLiveData<List<ImageEx>>()
    override val listGroup = MutableLiveData<MutableList<ImageEx>>()

    /**
     * isInstagram changes only after userService reports the save as done, so the LiveData follows
     * the stored value.
     */
    override fun setInstagramOpen(isInstagramOpen: Boolean) {
        disposables += userService.saveInstagramOpen(isInstagramOpen)
                .subscribe({
                    isInstagram.value = isInstagramOpen
                })
    }

    /**
     * Declared above init so that it already exists when the constructor adds its subscription;
     * Kotlin runs property initializers and init blocks in source order.
     */
    private var disposables : CompositeDisposable = CompositeDisposable()

    init {
        saveContainerVisibility.value = true
        actionContainerVisibility.value = true
        isTool.value = true
        recyclerViewEnabled.value = true
        isLongGpuVisible.value = false
        isBackword.value = true
        isForward.value = true
        toolsOpenCount.value = 0
        toolsXCount.value = 0
        toolsYCount.value = 0
        toolTheme.value = 0
        toolOverLight.value = 0
        toolFilter.value = 0
        toolOverFilterFirst.value = true
        toolFirst.value = true
        toolOverLightFirst.value = true
        toolTextureFirst.value = true
        tooltexture.value = 0
        dateProgress.value = 4
        // Seeds the nine adjustment values through the same method the view uses to reset them.
        clearAdjust()
        // Starts at -1, which is outside any list index.
        lastPosition.value = -1
        listImagex.value = ArrayList()
        disposables += userService.isInstagram().subscribe { it ->
            isInstagram.value = it
        }
        listGroup.value = ArrayList()
    }

    /**
     * Sets every adjustment value to -101; because the constructor calls this too, a fresh editor
     * and a cleared one begin from the same values.
     */
    override fun clearAdjust() {
        brightnessProgress.value = -101
        contrastProgress.value = -101
        vibranceProgress.value = -101
        saturationProgress.value = -101
        highlightProgress.value = -101
        vignetteProgress.value = -101
        shadowsProgress.value = -101
        temperature.value = -101
        sharpenProgress.value = -101
    }

    override fun setThemeImages(

            position: Int, context: Context) {
        // Themes are numbered from 1, so position 0 downloads "1.zip" and position 4 downloads
        // "5.zip".
        val themeNumber = (position + 1).toString()
        onProgress?.invoke(0.0, position)
        // The download runs on the io scheduler and its result comes back on the main thread,
        // where the AsyncTask has to be started.
        disposables += userService.getThemesImage(themeNumber + ".zip")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    @SuppressLint("StaticFieldLeak")
                    val aSyncTask: AsyncTask<String, Double, Double> = object : AsyncTask<String, Double, Double>() {
                        /**
                         * Unpacks the downloaded archive into the app's external files directory
                         */
                        override fun doInBackground(vararg strings: String): Double? {

                            val PATH = (context.getExternalFilesDir(null)).toString() + ""
                            // Sums the uncompressed bytes written to disk; this total becomes the
                            // task's result, not a percentage.
                            var doProgressValue = 0.0
                            ZipInputStream(it.byteStream()).use { `is` ->

                                var ze: ZipEntry? = `is`.nextEntry
                                var size: Int
                                val buffer = 8 * 1024
                                // Progress is measured against the response's content length, in
                                // the same units as the entries' compressed sizes.
                                val totalSize = it.contentLength().toDouble()
                                var downloadedSize: Long = 0
                                while (ze != null) {

                                    // Entries whose names would resolve outside PATH, such as
                                    // "../x", return null and are not written.
                                    val target = resolveInside(PATH, ze.name)
                                    if (target == null) {
                                        Log.d("unzip", "Skipping entry outside target directory")
                                    } else if (ze.isDirectory)
                                        target.apply {
                                            // mkdirs also creates any missing parent folders for
                                            // nested directory entries.
                                            if (!this.exists() && !this.isDirectory)
                                                this.mkdirs()
                                        }
                                    else {
                                        // FileOutputStream creates no missing parent folders, and
                                        // an archive may list no entry for a file's folder.
                                        target.parentFile?.mkdirs()
                                        FileOutputStream(target).use { fout ->

                                            val bufferArr = ByteArray(buffer)
                                            // Copies the entry in 8 KiB chunks until read returns
                                            // -1, which ends the current entry and not the whole
                                            // stream.
                                            size = `is`.read(bufferArr)

                                            while (size != -1) {
                                                doProgressValue += size
                                                fout.write(bufferArr, 0, size)
                                                size = `is`.read(bufferArr)
                                            }

                                            // Finishes the current entry before the outer loop
                                            // asks for the next one. Progress counts the entry's
                                            // compressed bytes, as the content length does.
                                            `is`.closeEntry()
                                            downloadedSize += ze!!.compressedSize
                                            publishProgress(calulateProgress(totalSize, downloadedSize.toDouble()))
                                        }
                                    }
                                    // Moving on happens after every entry, including skipped and
                                    // directory entries, so the loop always advances.
                                    ze = `is`.nextEntry
                                }
                            }

                            // A returned Double is never null, so onPostExecute reports the theme
                            // whenever unpacking ends without an exception.
                            return doProgressValue
                        }

                        /**
                         * Forwards the unpacking progress to onProgress
                         */
                        override fun onProgressUpdate(vararg values: Double?) {
                            super.onProgressUpdate(*values)
                            Log.d("onProgressUpdate", values[0].toString())
                            // publishProgress is always called with a single value, so values[0]
                            // holds the percent.
                            onProgress?.invoke(values[0]!!, position)
                        }

                        /**
                         * Reports the finished theme to onResult
                         */
                        override fun onPostExecute(result: Double?) {
                            if (result != null) {
                                super.onPostExecute(result)
                                onResult?.invoke(position)
                            }
                        }
                    }

                    // Started without arguments; doInBackground does not read its strings.
                    aSyncTask.execute()
                }, { error ->
                    Log.d("responseError",  error.message)
                    // A failed download gives the theme list back, as a finished one does, and
                    // tells the view that the theme is still missing.
                    recyclerViewEnabled.value = true
                    onFailure?.invoke()
                })
    }

    /**
     * Canonicalizes both paths, which resolves "..", and accepts the target only if it is the base
     * itself or lies under the base plus a separator. For example, with base /data/files, "../x"
     * becomes /data/x and is rejected. The separator check also rejects /data/files2/a, which a
     * plain prefix test would accept.
     */
    private fun resolveInside(base: String, name: String): File? {
        val baseDir = File(base).canonicalFile
        val target = File(baseDir, name).canonicalFile
        return if (target == baseDir || target.path.startsWith(baseDir.path + File.separator)) target else null
    }

    /**
     * Returns a percentage. For example, a content length of 2,000,000 and 500,000 compressed
     * bytes unpacked so far give 500000 / 2000000 * 100 = 25.0.
     */
    internal fun calulateProgress(totalSize: Double, downloadSize: Double): Double {
        return downloadSize / totalSize * 100
    }

    override fun onCleared() {
        super.onCleared()
        // Ends every subscription added by this class, including a theme download still in flight
        // and the isInstagram subscription from init.
        disposables.dispose()
    }
}
