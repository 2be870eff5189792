/*
 * Declares the editor screen's state as LiveData. Integer progress values hold adjustments such as
 * brightness, contrast, temperature, vignette and texture. Boolean flags control which tool panels
 * and containers are visible, along with isBackword and isForward. The state also holds the tool
 * counts, the title and the image lists. Function-typed properties report results, progress and
 * the Instagram save back to the view. Methods switch Instagram mode, reset adjustments and apply
 * theme images by position with a Context.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

interface RedactorViewModel {
    var onResult: ((Int) -> Unit)?
    // Called when a theme archive can't be downloaded.
    var onFailure: (() -> Unit)?


    val brightnessProgress: MutableLiveData<Int>
    val highlightProgress: MutableLiveData<Int>
    val shadowsProgress: MutableLiveData<Int>
    val contrastProgress: MutableLiveData<Int>
    val vibranceProgress: MutableLiveData<Int>
    val saturationProgress: MutableLiveData<Int>
    val sharpenProgress: MutableLiveData<Int>
    val temperature: MutableLiveData<Int>

    val vignetteProgress: MutableLiveData<Int>
    val dateProgress: MutableLiveData<Int>
    val tooltexture: MutableLiveData<Int>


    val toolOverFilterFirst: MutableLiveData<Boolean>
    val toolOverLightFirst: MutableLiveData<Boolean>
    val toolFirst: MutableLiveData<Boolean>
    val toolTextureFirst: MutableLiveData<Boolean>

    /**
     * Declared var, unlike the other LiveData here, so the LiveData object itself can be replaced
     * and not only its value.
     */
    var isLongGpuVisible: MutableLiveData<Boolean>
    val isBackword: MutableLiveData<Boolean>
    val isForward: MutableLiveData<Boolean>
    var onSaveInstagram: (() -> Unit)?
    val isInstagram: MutableLiveData<Boolean>


    fun setInstagramOpen(isInstagram: Boolean)
    val isTool: MutableLiveData<Boolean>
    fun clearAdjust()

    val actionContainerVisibility: MutableLiveData<Boolean>
    val checkContainerVisibility: MutableLiveData<Boolean>
    val saveContainerVisibility: MutableLiveData<Boolean>
    val seekBarVisibility: MutableLiveData<Boolean>

    var onProgress: ((Double, Int) -> Unit)?
    val listGroup: MutableLiveData<MutableList<ImageEx>>
    val toolFilter: MutableLiveData<Int>
    val toolsOpenCount: MutableLiveData<Int>
    val toolTheme: MutableLiveData<Int>
    val toolOverLight: MutableLiveData<Int>
    val toolsXCount: MutableLiveData<Int>
    val toolsYCount: MutableLiveData<Int>

    /**
     * Typed as a read-only List, unlike listGroup's MutableList, so code reading its value cannot
     * change the list through this type.
     */
    val listImagex: MutableLiveData<List<ImageEx>>

    val toolTitle: MutableLiveData<String>
    fun setThemeImages(position: Int, context: Context)

    val lastPosition: MutableLiveData<Int>

    val recyclerViewEnabled: MutableLiveData<Boolean>





}
