package photoeditor.oldfilter.retroeffect.vintagecamera.view

import androidx.fragment.app.Fragment
import java.io.File
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorViewBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.FilterModel
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.widget.Filters

class RedactorView : Fragment(R.layout.redactor_view), ChooseDate.OnChooseSleepCallback,
    InstagramView.OnInstagramCallback{
    /**
     * Combined effect chain for the preview. Each tool keeps its own slot index here (the
     * *Position fields), so a tool's filter is replaced in place rather than stacked again.
     */
    internal val filtersAll = mutableListOf<GPUImageFilter>()

    private val list: MutableList<Comparable<*>> = mutableListOf()

    lateinit var viewBinding :RedactorViewBinding

    lateinit var viewModel: RedactorViewModelImpl

    private var imagex : ImageEx? = null

    internal var isFiretThemeInit = false

    internal var currentProgress: Int = 0

    internal var filter: GPUImageLookupFilter? = null

    internal lateinit var filterModelCopy: FilterModel

    internal var filterThemes: GPUImageFilterGroup? = null

    /**
     * -1 means the tool has no slot in filtersAll yet.
     */
    internal var filterThemesPosition: Int = -1
    private var filterOverLightPosition: Int = -1
    private var filterFilterPosition: Int = -1
    private var filterTexturePosition: Int = -1

    internal var filterOverLight : GPUImageScreenBlendFilter? = null
    internal var filterTexture : GPUImageScreenBlendFilter? = null

    private var redactorAdapter: RedactorAdapter? = null

    internal fun tapTextures() {
        sendEvent("Textures_Open")

        // Texture strength runs 0..255 and starts fully opaque at 255.
        viewBinding.seekBar.setAbsoluteMinMaxValue(0.0, 255.0)

        currentProgress = 255
        viewBinding.seekBar.setProgress(currentProgress)

        list.clear()

        // A slot index of 0 with an empty filtersAll still appends, because 0 >= size 0 takes the
        // append branch in hasTextureIndex.
        if (filterTexturePosition <= -1)
            filterTexturePosition = 0

        viewModel.toolTitle.value = getString(R.string.textures)
        createTextures()

        // Throws if tooltexture is unset. It must be a valid index into the list just built by
        // createTextures().
        val position = viewModel.tooltexture.value!!

        filterModelCopy = list[position] as FilterModel

        // Built only once. Later calls reuse the existing blend filter, and its bitmap is not
        // rebuilt here.
        if (filterTexture == null){
            filterTexture = GPUImageScreenBlendFilter().apply {
                setBitmap(createBitmapWithOpacity(filterModelCopy))
            }
        }

        hasTextureIndex(filterTexturePosition, filterTexture!!)

        // Re-applied after the slot update so the preview shows the new chain.
        viewBinding.headerImage.setFilter(
            allFilters()
        )


        viewBinding.redactors.scrollToPosition(position)

        redactorAdapter?.toolTexture(position)

        redactorAdapter?.replaceRange(list, Constants.TYPE_TEXTURES)
    }

    internal fun tapOverLight() {
        sendEvent("OverLight_Open")

        // Same 0..255 range and full-strength start as textures.
        viewBinding.seekBar.setAbsoluteMinMaxValue(0.0, 255.0)

        currentProgress = 255
        viewBinding.seekBar.setProgress(currentProgress)

        list.clear()

        if (filterOverLightPosition <= -1)
            filterOverLightPosition = 0

        viewModel.toolTitle.value = getString(R.string.over_light)
        createOverLight()

        val position = viewModel.toolOverLight.value!!

        filterModelCopy = list[position] as FilterModel

        if (filterOverLight == null){
            filterOverLight = GPUImageScreenBlendFilter().apply {
                setBitmap(createBitmapWithOpacity(filterModelCopy))
            }
        }

        hasOverLightIndex(filterOverLightPosition, filterOverLight!!)

        viewBinding.headerImage.setFilter(
            allFilters()
        )

        viewBinding.redactors.scrollToPosition(position)

        redactorAdapter?.toolOverLight(position)

        redactorAdapter?.replaceRange(list, Constants.TYPE_OVER_LIGHT)
    }

    internal fun tapDate() {
        sendEvent("Date_Open")

        list.clear()

        viewModel.isForward.value = false
        viewModel.isBackword.value = false

        // Date steps run 0..7, and the slider starts from the stored date progress, not a fixed
        // value.
        viewBinding.seekBar.setAbsoluteMinMaxValue(0.0, 7.0)

        currentProgress = viewModel.dateProgress.value!!

        viewBinding.seekBar.setProgress(currentProgress)

        viewModel.seekBarVisibility.value = false
        seekBarSize(resources.getDimension(R.dimen.image_land).toInt(), false)

        viewModel.toolTitle.value = getString(R.string.date)

        createDateTools()
        hasDate()

        viewBinding.headerImage.setFilter(
            allFilters()
        )

        redactorAdapter?.replaceRange(list, Constants.TYPE_DATE)
    }

    internal fun tapThemes() {
        sendEvent("Themes_Open")

        list.clear()

        if (filterThemesPosition <= -1)
            filterThemesPosition = 0

        viewModel.isForward.value = false
        viewModel.isBackword.value = false

        viewModel.seekBarVisibility.value = false

        viewModel.toolTitle.value = getString(R.string.themes)

        createThemes()

        var position = viewModel.toolTheme.value!!

        // -1 means no theme was chosen yet, so the first entry is shown.
        if (position == -1)
            position = 0

        // The theme is applied only when its image file exists on disk and a theme filter already
        // exists. Otherwise only the selection and scroll change.
        if (File((list[position] as FilterModel).pathThemeImage).exists() && filterThemes != null)
            iniThemes(position)
        redactorAdapter?.toolTheme(position)

        viewBinding.redactors.scrollToPosition(position)

        redactorAdapter?.replaceRange(list, Constants.TYPE_THEMES)
    }

    internal fun iniThemes(position: Int){
        // Does nothing when no image is loaded. The fragment must be attached, or context is null
        // and filterThemes!! throws.
        imagex?.let {
            filterThemes = context?.let { it1 ->
                Filters.createTheme(
                    position,
                    it1,
                    it.path!!,
                    viewBinding.headerImage
                )
            }

            hasThemeIndex(filterThemesPosition, filterThemes!!)
            // Event names are 1-based, for example position 0 sends "T1 _tap".
            sendEvent("T${position+1} _tap")

            viewBinding.headerImage.setFilter(
                allFilters()
            )

            isFiretThemeInit = true
        }
    }

    /**
     * On the first use of a tool, its filter is appended and its slot recorded. Later calls
     * replace the filter at the recorded slot, or append if the slot lies past the end of the
     * list.
     */
    private fun hasThemeIndex(
        filterThemesPosition: Int,
        filterThemes: GPUImageFilter
    ) {
        val isFirst = viewModel.toolFirst.value!!

        if (filterThemesPosition >= filtersAll.size && !isFirst) {
            this.filtersAll.add(filterThemes)
            this.filterThemesPosition = filtersAll.size - 1
        } else if (!isFirst && filterThemesPosition != -1) {
            filtersAll[filterThemesPosition] = filterThemes
        }

        if (isFirst) {
            this.filtersAll.add(filterThemes)
            this.filterThemesPosition = filtersAll.size - 1
            viewModel.toolFirst.value = false
        }
    }

    private fun hasOverLightIndex(
        filterOverLightPosition: Int,
        filterOverLight: GPUImageFilter,
    ) {
        val isFirst = viewModel.toolOverLightFirst.value!!

        if (filterOverLightPosition >= filtersAll.size && !isFirst) {
            this.filtersAll.add(filterOverLight)
            this.filterOverLightPosition = filtersAll.size - 1
        } else if (!isFirst) {
            filtersAll[filterOverLightPosition] = filterOverLight
        }

        if (isFirst) {
            this.filtersAll.add(filterOverLight)
            this.filterOverLightPosition = filtersAll.size - 1
            viewModel.toolOverLightFirst.value = false
        }
    }

    private fun hasFilterIndex(
        filterFilterPosition: Int,
        filterFilter: GPUImageFilter,
    ) {
        val isFirst = viewModel.toolOverFilterFirst.value!!

        if (filterFilterPosition >= filtersAll.size && !isFirst) {
            this.filtersAll.add(filterFilter)
            this.filterFilterPosition = filtersAll.size - 1
        } else if (!isFirst) {
            filtersAll[filterFilterPosition] = filterFilter
        }

        if (isFirst) {
            this.filtersAll.add(filterFilter)
            this.filterFilterPosition = filtersAll.size - 1
            viewModel.toolOverFilterFirst.value = false
        }
    }

    private fun hasTextureIndex(
        filterTexturePosition: Int,
        filterTexture: GPUImageFilter,
    ) {
        val isFirst = viewModel.toolTextureFirst.value!!

        if (filterTexturePosition >= filtersAll.size && !isFirst) {
            this.filtersAll.add(filterTexture)
            this.filterTexturePosition = filtersAll.size - 1
        } else if (!isFirst) {
            filtersAll[filterTexturePosition] = filterTexture
        }

        if (isFirst) {
            this.filtersAll.add(filterTexture)
            this.filterTexturePosition = filtersAll.size - 1
            viewModel.toolTextureFirst.value = false
        }
    }

}
