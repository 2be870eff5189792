/*
 * Receives the adapter's click events for a photo-editing screen and turns each one into changes
 * on the owning RedactorView, its view-model flags and its GPU filter layers. A top-level tool
 * click records the chosen Redactor, sets the panel visibility flags and dispatches on its type to
 * one tap method. A click on an item inside a tool stores the picked FilterModel in
 * filterModelCopy and updates the matching filter layer. It then reassigns headerImage.filter from
 * allFilters() so the preview shows the combined chain. The callback holds no state of its own;
 * everything it reads and writes lives on redactorView.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.graphics.BitmapFactory
import android.widget.Toast

import jp.co.cyberagent.android.gpuimage.util.Rotation

import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.models.FilterModel
import photoeditor.oldfilter.retroeffect.vintagecamera.models.Redactor
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.Corner
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.isNetworkAvailable
import photoeditor.oldfilter.retroeffect.vintagecamera.widget.Filters

class RedactorViewCallback (val redactorView: RedactorView) : RedactorAdapter.RedactorAdapterCallback {


    /**
     * The visibility flags are set before the tap method runs, so a tap method that changes them
     * has the last word. A type matching none of the six constants still gets these flags and the
     * call to setAnimation.
     */
    override fun onItemClick(redactor: Redactor) {
        redactorView.enableArrow()
        redactorView.viewBinding.redactors.scrollToPosition(0)
        redactorView.viewModel.seekBarVisibility.value= true
        redactorView.viewModel.checkContainerVisibility.value = true
        redactorView.viewModel.saveContainerVisibility.value = false
        // This is stored before dispatch so the tap method and later callbacks can read which tool
        // is open.
        redactorView.redactorType = redactor
        redactorView.viewModel.isTool.value = false
        when (redactor.type) {
            Constants.FILTERS -> {
                redactorView.tapFilter()
            }
            Constants.TEXTURES -> {
                redactorView.tapTextures()
            }
            Constants.OVER_LIGHT -> {
                redactorView.tapOverLight()
            }
            Constants.DATE -> {
                redactorView.tapDate()
            }
            Constants.THEMES -> {
                redactorView.tapThemes()
            }
            Constants.ADJUST -> {
                redactorView.tapAdjust()
            }
        }
        redactorView.setAnimation()
    }

    override fun onItemFilterClick(filterModel: FilterModel,listSelected: List<Int>,position: Int) {
        // Instagram entries skip every filter update below and only call handleIsntagram.
        if (filterModel.isInstagram) {
            redactorView.handleIsntagram()
        } else {
            redactorView.scrollToCenter(position)
            redactorView.viewModel.toolFilter.value =position
            redactorView.filterModelCopy = filterModel
            // lastPostion is one-based: clicking the item at position 0 stores 1. Because
            // filterModelCopy now refers to the passed-in object, this writes into that
            // FilterModel itself.
            redactorView.filterModelCopy.lastPostion = position+1
            // filter!! throws if the model has no drawable id. The decoded bitmap goes to the
            // existing filter layer and is dropped when filter is null.
            redactorView.filter?.setBitmap(BitmapFactory.decodeResource(redactorView.resources, filterModel.filter!!))
            // currentProgress is mapped by range into 0.0 to 1.0, so a newly picked filter keeps
            // the intensity already set on the seek bar.
            redactorView.filter?.setIntensity(redactorView.range(redactorView.currentProgress,0.0f,1.0f))
            redactorView.setupTools(listSelected)
            // The layer changes above reach the preview through this reassignment of the chain
            // built by allFilters.
            redactorView.viewBinding.headerImage.filter = redactorView.allFilters()
        }
    }

    override fun onItemTextureClick(filterModel: FilterModel, rotation: Rotation, listSelected: List<Int>, position: Int) {
        redactorView.scrollToCenter(position)
        redactorView.viewModel.tooltexture.value =position
        redactorView.filterModelCopy = filterModel
        redactorView.filterModelCopy.lastPostion = position+1
        // The bitmap is built from filterModelCopy after lastPostion is set, so it reflects the
        // model just picked.
        redactorView.filterTexture?.setBitmap(redactorView.createBitmapWithOpacity(redactorView.filterModelCopy))
        redactorView.setupTools(listSelected)
        redactorView.filterTexture?.setRotation(rotation, true, true)
        redactorView.viewBinding.headerImage.filter = redactorView.allFilters()
    }

    override fun onItemOverLightClick(filterModel: FilterModel, rotation: Rotation, listSelected: List<Int>, position: Int) {
        // Unlike the texture handler, this one sets the view-model position before scrolling.
        redactorView.viewModel.toolOverLight.value =position
        redactorView.scrollToCenter(position)
        redactorView.filterModelCopy = filterModel
        redactorView.filterModelCopy.lastPostion = position+1
        redactorView.setupTools(listSelected)
        redactorView.filterOverLight?.setBitmap(redactorView.createBitmapWithOpacity(redactorView.filterModelCopy))
        redactorView.filterOverLight?.setRotation(rotation, true, true)
        redactorView.viewBinding.headerImage.filter = redactorView.allFilters()
    }

    override fun onItemDateClick(redactor: Redactor,corner: Corner) {
        // The corner is set first, so the POSITION and STYLE branches render at the chosen corner.
        // If watermarkOptions is null this assignment is skipped, and those two branches then
        // throw on the !!.
        redactorView.watermarkOptions?.corner = corner

        when(redactor.type){
            Constants.POSITION->{
                redactorView.filterDate.setBitmap(redactorView.createTextDateBitmap(watermarkOptions = redactorView.watermarkOptions!!))
                redactorView.viewBinding.headerImage.filter = redactorView.allFilters()
            }
            Constants.STYLE->{
                // A new typeface and colour are picked before the date bitmap is rendered, so each
                // STYLE click gives a different look.
                redactorView.randomTypefaceWithTextColor()
                redactorView.filterDate.setBitmap(redactorView.createTextDateBitmap(watermarkOptions = redactorView.watermarkOptions!!))
                redactorView.viewBinding.headerImage.filter = redactorView.allFilters()
            }
            Constants.SIZE->{
                // SIZE shows the seek bar only while this item is selected and hides it otherwise;
                // the date bitmap is not redrawn here.
                redactorView.viewModel.seekBarVisibility.value= redactor.isSelected
            }
            Constants.DATE->{
                redactorView.handleChooseDate()
            }

        }

    }

    override fun onItemThemesClick(filterModel: FilterModel, position: Int,isRandom: Boolean, isDownland: Boolean) {
        redactorView.viewModel.toolTheme.value=position
        // When isDownland is true the theme is applied on the UI thread, and random picks skip
        // centring. Otherwise, if the network is up, setThemeImages is asked for this position.
        if(isDownland){
            if (!isRandom){
                redactorView.scrollToCenter(position)
            }
            // With activity?., the runnable is simply not posted when the view has no activity.
            redactorView.activity?.runOnUiThread(object : Runnable {
                override fun run() {
                    // The first theme goes through iniThemes. After that, the entry at
                    // filterThemesPosition in filtersAll is replaced in place, so the theme keeps
                    // its slot in the chain. themesCurrentAnalityc is one-based, like lastPostion.
                    if (redactorView.isFiretThemeInit) {
                        redactorView.themesCurrentAnalityc = position+1
                        // The !! on context and on imagex's path throws if the view has no context
                        // or no image is loaded.
                        redactorView.filterThemes = Filters.createTheme(position, redactorView.context!!, redactorView.imagex?.path!!, redactorView.viewBinding.headerImage)
                        redactorView.filtersAll[redactorView.filterThemesPosition] = redactorView.filterThemes!!
                        redactorView.viewBinding.headerImage.filter = redactorView.allFilters()
                    } else {
                        redactorView.iniThemes(position)
                    }
                }
            })
        }else{
            if (isNetworkAvailable(redactorView.context!!)) {
                // The list is disabled before the request so no further theme clicks are taken
                // while the images load.
                redactorView.viewModel.recyclerViewEnabled.setValue(false)
                redactorView.viewModel.setThemeImages(position,redactorView.context!!)
            } else{
                Toast.makeText(redactorView.context,"Sorry lost internet connection",Toast.LENGTH_SHORT).show()
            }

        }



    }

    /**
     * Each branch calls seekbarDefault with a minimum and the progress stored in the view model,
     * then calls the matching set method. Every stored value is read with !!, so it must be set
     * before any adjust click. Most ranges start at -100, vignette and sharpness start at 0, and
     * shadows uses seekbarDefault's default minimum.
     */
    override fun onItemAdjustClick(redactor: Redactor) {
        redactorView.redactorAdjust = redactor

        when(redactor.type){

            Constants.brightness->{
                redactorView.seekbarDefault(-100,progress = redactorView.viewModel.brightnessProgress.value!!)
                redactorView.setBrigness()
            }
            Constants.contrast->{
                redactorView.seekbarDefault(-100,progress = redactorView.viewModel.contrastProgress.value!!)
                // The flag is true only when the stored contrast is below -100: -101 gives true
                // and -100 gives false. Temperature and highlights use the same comparison.
                redactorView.setContrast(redactorView.viewModel.contrastProgress.value!! < -100)
            }
            Constants.vibrance->{
                redactorView.seekbarDefault(-100,progress = redactorView.viewModel.vibranceProgress.value!!)
                redactorView.setVibrance()
            }
            Constants.saturation->{
                redactorView.seekbarDefault(-100,progress = redactorView.viewModel.saturationProgress.value!!)
                redactorView.setSaturation()
            }
            Constants.temperature->{
                redactorView.seekbarDefault(-100,progress = redactorView.viewModel.temperature.value!!)
                redactorView.setTemperature(redactorView.viewModel.temperature.value!! < -100)
            }
            Constants.highlights->{
                redactorView.seekbarDefault(-100,progress = redactorView.viewModel.highlightProgress.value!!)
                redactorView.setHiglight(redactorView.viewModel.highlightProgress.value!! < -100)
            }
            Constants.vignette->{
                // a stored progress of -101 starts the seek bar at 0
                if(redactorView.viewModel.vignetteProgress.value!! != -101){
                    redactorView.seekbarDefault(0,progress = redactorView.viewModel.vignetteProgress.value!!)
                }else{
                    redactorView.seekbarDefault(0,progress = 0)
                }
                redactorView.setVignette()
            }
            Constants.shadows->{
                redactorView.seekbarDefault(progress = redactorView.viewModel.shadowsProgress.value!!)
                redactorView.setShadows()
            }
            Constants.sharpness->{
                // Sharpness uses the same -101 check as vignette, with its seek bar minimum also
                // at 0.
                if(redactorView.viewModel.sharpenProgress.value!! != -101){
                    redactorView.seekbarDefault(0,progress = redactorView.viewModel.sharpenProgress.value!!)
                }else{
                    redactorView.seekbarDefault(0,progress = 0)
                }
                redactorView.setSharpenss()
            }

            Constants.grain->{

            }
            Constants.fade->{

            }
        }

    }
}
