package photoeditor.oldfilter.retroeffect.vintagecamera.view

import androidx.fragment.app.Fragment
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.models.FilterModel

class RedactorView : Fragment(), ChooseDate.OnChooseSleepCallback,
    InstagramView.OnInstagramCallback {

    /**
     * Elements must implement Comparable to be added here, so FilterModel entries qualify only
     * because of that type.
     */
    private val list: MutableList<Comparable<*>> = ArrayList()

    // Fills the list with the texture filter models.
    private fun createTextures() {
        list.add(FilterModel(R.drawable.tex_71, R.drawable.thumb_tex_71))
        list.add(FilterModel(R.drawable.tex_72, R.drawable.thumb_tex_72))
        list.add(FilterModel(R.drawable.tex_73, R.drawable.thumb_tex_73))
        list.add(FilterModel(R.drawable.tex_74, R.drawable.thumb_tex_74))
        list.add(FilterModel(R.drawable.tex_75, R.drawable.thumb_tex_75))
        list.add(FilterModel(R.drawable.tex_76, R.drawable.thumb_tex_76))
        list.add(FilterModel(R.drawable.tex_77, R.drawable.thumb_tex_77))
        list.add(FilterModel(R.drawable.tex_78, R.drawable.thumb_tex_78))
        list.add(FilterModel(R.drawable.tex_79, R.drawable.thumb_tex_79))
        list.add(FilterModel(R.drawable.tex_80, R.drawable.thumb_tex_80))

        // From here the second id follows the tex_1_N_thumb pattern instead of thumb_tex_N. Keep
        // each pair's two ids with matching numbers when adding entries.
        list.add(FilterModel(R.drawable.tex_1_1, R.drawable.tex_1_1_thumb))
        list.add(FilterModel(R.drawable.tex_1_2, R.drawable.tex_1_2_thumb))
        list.add(FilterModel(R.drawable.tex_1_3, R.drawable.tex_1_3_thumb))
        list.add(FilterModel(R.drawable.tex_1_4, R.drawable.tex_1_4_thumb))
        list.add(FilterModel(R.drawable.tex_1_5, R.drawable.tex_1_5_thumb))
        list.add(FilterModel(R.drawable.tex_1_6, R.drawable.tex_1_6_thumb))
        list.add(FilterModel(R.drawable.tex_1_7, R.drawable.tex_1_7_thumb))
        list.add(FilterModel(R.drawable.tex_1_8, R.drawable.tex_1_8_thumb))
        list.add(FilterModel(R.drawable.tex_1_9, R.drawable.tex_1_9_thumb))
        list.add(FilterModel(R.drawable.tex_1_10, R.drawable.tex_1_10_thumb))

        list.add(FilterModel(R.drawable.tex_1_11, R.drawable.tex_1_11_thumb))
        list.add(FilterModel(R.drawable.tex_1_12, R.drawable.tex_1_12_thumb))
        list.add(FilterModel(R.drawable.tex_1_13, R.drawable.tex_1_13_thumb))
        list.add(FilterModel(R.drawable.tex_1_14, R.drawable.tex_1_14_thumb))
        list.add(FilterModel(R.drawable.tex_1_15, R.drawable.tex_1_15_thumb))
        list.add(FilterModel(R.drawable.tex_1_16, R.drawable.tex_1_16_thumb))
        list.add(FilterModel(R.drawable.tex_1_17, R.drawable.tex_1_17_thumb))
        list.add(FilterModel(R.drawable.tex_1_18, R.drawable.tex_1_18_thumb))
        list.add(FilterModel(R.drawable.tex_1_19, R.drawable.tex_1_19_thumb))
        list.add(FilterModel(R.drawable.tex_1_20, R.drawable.tex_1_20_thumb))
        list.add(FilterModel(R.drawable.tex_1_21, R.drawable.tex_1_21_thumb))
    }
}
