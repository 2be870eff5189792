package photoeditor.oldfilter.retroeffect.vintagecamera.view

import androidx.fragment.app.Fragment
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.models.FilterModel

/**
 * Fragment that also implements the two callback interfaces it lists, so it can be passed wherever
 * those callbacks are expected.
 */
class RedactorView : Fragment(),
    ChooseDate.OnChooseSleepCallback,
    InstagramView.OnInstagramCallback {
    /**
     * Elements are typed only as Comparable of any type, so FilterModel must implement Comparable
     * to be added here. Within this class entries are only appended and never removed or
     * reordered.
     */
    private val list = mutableListOf<Comparable<*>>()

    // Fills the list with one light overlay filter per light drawable.
    private fun createOverLight() {
        // Entries are appended in number order, so when the list starts empty lights_N lands at
        // index N, from 0 to 95, giving 96 entries. Nothing here clears the list first, so a
        // second call appends another full set after the first, and then lights_N sits at both N
        // and N + 96.
        list.add(FilterModel(R.drawable.lights_0, R.drawable.lights_0_thumb))
        // Each entry pairs a drawable with the _thumb drawable of the same number; mixing numbers
        // would give a filter whose two resources do not match.
        list.add(FilterModel(R.drawable.lights_1, R.drawable.lights_1_thumb))
        list.add(FilterModel(R.drawable.lights_2, R.drawable.lights_2_thumb))
        list.add(FilterModel(R.drawable.lights_3, R.drawable.lights_3_thumb))
        list.add(FilterModel(R.drawable.lights_4, R.drawable.lights_4_thumb))
        list.add(FilterModel(R.drawable.lights_5, R.drawable.lights_5_thumb))
        list.add(FilterModel(R.drawable.lights_6, R.drawable.lights_6_thumb))
        list.add(FilterModel(R.drawable.lights_7, R.drawable.lights_7_thumb))
        list.add(FilterModel(R.drawable.lights_8, R.drawable.lights_8_thumb))
        list.add(FilterModel(R.drawable.lights_9, R.drawable.lights_9_thumb))
        list.add(FilterModel(R.drawable.lights_10, R.drawable.lights_10_thumb))
        list.add(FilterModel(R.drawable.lights_11, R.drawable.lights_11_thumb))
        list.add(FilterModel(R.drawable.lights_12, R.drawable.lights_12_thumb))
        list.add(FilterModel(R.drawable.lights_13, R.drawable.lights_13_thumb))
        list.add(FilterModel(R.drawable.lights_14, R.drawable.lights_14_thumb))
        list.add(FilterModel(R.drawable.lights_15, R.drawable.lights_15_thumb))
        list.add(FilterModel(R.drawable.lights_16, R.drawable.lights_16_thumb))
        list.add(FilterModel(R.drawable.lights_17, R.drawable.lights_17_thumb))
        list.add(FilterModel(R.drawable.lights_18, R.drawable.lights_18_thumb))
        list.add(FilterModel(R.drawable.lights_19, R.drawable.lights_19_thumb))
        list.add(FilterModel(R.drawable.lights_20, R.drawable.lights_20_thumb))
        list.add(FilterModel(R.drawable.lights_21, R.drawable.lights_21_thumb))
        list.add(FilterModel(R.drawable.lights_22, R.drawable.lights_22_thumb))
        list.add(FilterModel(R.drawable.lights_23, R.drawable.lights_23_thumb))
        list.add(FilterModel(R.drawable.lights_24, R.drawable.lights_24_thumb))
        list.add(FilterModel(R.drawable.lights_25, R.drawable.lights_25_thumb))
        list.add(FilterModel(R.drawable.lights_26, R.drawable.lights_26_thumb))
        list.add(FilterModel(R.drawable.lights_27, R.drawable.lights_27_thumb))
        list.add(FilterModel(R.drawable.lights_28, R.drawable.lights_28_thumb))
        list.add(FilterModel(R.drawable.lights_29, R.drawable.lights_29_thumb))
        list.add(FilterModel(R.drawable.lights_30, R.drawable.lights_30_thumb))
        list.add(FilterModel(R.drawable.lights_31, R.drawable.lights_31_thumb))
        list.add(FilterModel(R.drawable.lights_32, R.drawable.lights_32_thumb))
        list.add(FilterModel(R.drawable.lights_33, R.drawable.lights_33_thumb))
        list.add(FilterModel(R.drawable.lights_34, R.drawable.lights_34_thumb))
        list.add(FilterModel(R.drawable.lights_35, R.drawable.lights_35_thumb))
        list.add(FilterModel(R.drawable.lights_36, R.drawable.lights_36_thumb))
        list.add(FilterModel(R.drawable.lights_37, R.drawable.lights_37_thumb))
        list.add(FilterModel(R.drawable.lights_38, R.drawable.lights_38_thumb))
        list.add(FilterModel(R.drawable.lights_39, R.drawable.lights_39_thumb))
        list.add(FilterModel(R.drawable.lights_40, R.drawable.lights_40_thumb))
        list.add(FilterModel(R.drawable.lights_41, R.drawable.lights_41_thumb))
        list.add(FilterModel(R.drawable.lights_42, R.drawable.lights_42_thumb))
        list.add(FilterModel(R.drawable.lights_43, R.drawable.lights_43_thumb))
        list.add(FilterModel(R.drawable.lights_44, R.drawable.lights_44_thumb))
        list.add(FilterModel(R.drawable.lights_45, R.drawable.lights_45_thumb))
        list.add(FilterModel(R.drawable.lights_46, R.drawable.lights_46_thumb))
        list.add(FilterModel(R.drawable.lights_47, R.drawable.lights_47_thumb))
        list.add(FilterModel(R.drawable.lights_48, R.drawable.lights_48_thumb))
        list.add(FilterModel(R.drawable.lights_49, R.drawable.lights_49_thumb))
        list.add(FilterModel(R.drawable.lights_50, R.drawable.lights_50_thumb))
        list.add(FilterModel(R.drawable.lights_51, R.drawable.lights_51_thumb))
        list.add(FilterModel(R.drawable.lights_52, R.drawable.lights_52_thumb))
        list.add(FilterModel(R.drawable.lights_53, R.drawable.lights_53_thumb))
        list.add(FilterModel(R.drawable.lights_54, R.drawable.lights_54_thumb))
        list.add(FilterModel(R.drawable.lights_55, R.drawable.lights_55_thumb))
        list.add(FilterModel(R.drawable.lights_56, R.drawable.lights_56_thumb))
        list.add(FilterModel(R.drawable.lights_57, R.drawable.lights_57_thumb))
        list.add(FilterModel(R.drawable.lights_58, R.drawable.lights_58_thumb))
        list.add(FilterModel(R.drawable.lights_59, R.drawable.lights_59_thumb))
        list.add(FilterModel(R.drawable.lights_60, R.drawable.lights_60_thumb))
        list.add(FilterModel(R.drawable.lights_61, R.drawable.lights_61_thumb))
        list.add(FilterModel(R.drawable.lights_62, R.drawable.lights_62_thumb))
        list.add(FilterModel(R.drawable.lights_63, R.drawable.lights_63_thumb))
        list.add(FilterModel(R.drawable.lights_64, R.drawable.lights_64_thumb))
        list.add(FilterModel(R.drawable.lights_65, R.drawable.lights_65_thumb))
        list.add(FilterModel(R.drawable.lights_66, R.drawable.lights_66_thumb))
        list.add(FilterModel(R.drawable.lights_67, R.drawable.lights_67_thumb))
        list.add(FilterModel(R.drawable.lights_68, R.drawable.lights_68_thumb))
        list.add(FilterModel(R.drawable.lights_69, R.drawable.lights_69_thumb))
        list.add(FilterModel(R.drawable.lights_70, R.drawable.lights_70_thumb))
        list.add(FilterModel(R.drawable.lights_71, R.drawable.lights_71_thumb))
        list.add(FilterModel(R.drawable.lights_72, R.drawable.lights_72_thumb))
        list.add(FilterModel(R.drawable.lights_73, R.drawable.lights_73_thumb))
        list.add(FilterModel(R.drawable.lights_74, R.drawable.lights_74_thumb))
        list.add(FilterModel(R.drawable.lights_75, R.drawable.lights_75_thumb))
        list.add(FilterModel(R.drawable.lights_76, R.drawable.lights_76_thumb))
        list.add(FilterModel(R.drawable.lights_77, R.drawable.lights_77_thumb))
        list.add(FilterModel(R.drawable.lights_78, R.drawable.lights_78_thumb))
        list.add(FilterModel(R.drawable.lights_79, R.drawable.lights_79_thumb))
        list.add(FilterModel(R.drawable.lights_80, R.drawable.lights_80_thumb))
        list.add(FilterModel(R.drawable.lights_81, R.drawable.lights_81_thumb))
        list.add(FilterModel(R.drawable.lights_82, R.drawable.lights_82_thumb))
        list.add(FilterModel(R.drawable.lights_83, R.drawable.lights_83_thumb))
        list.add(FilterModel(R.drawable.lights_84, R.drawable.lights_84_thumb))
        list.add(FilterModel(R.drawable.lights_85, R.drawable.lights_85_thumb))
        list.add(FilterModel(R.drawable.lights_86, R.drawable.lights_86_thumb))
        list.add(FilterModel(R.drawable.lights_87, R.drawable.lights_87_thumb))
        list.add(FilterModel(R.drawable.lights_88, R.drawable.lights_88_thumb))
        list.add(FilterModel(R.drawable.lights_89, R.drawable.lights_89_thumb))
        list.add(FilterModel(R.drawable.lights_90, R.drawable.lights_90_thumb))
        list.add(FilterModel(R.drawable.lights_91, R.drawable.lights_91_thumb))
        list.add(FilterModel(R.drawable.lights_92, R.drawable.lights_92_thumb))
        list.add(FilterModel(R.drawable.lights_93, R.drawable.lights_93_thumb))
        list.add(FilterModel(R.drawable.lights_94, R.drawable.lights_94_thumb))
        // Last entry; with an empty starting list it sits at index 95 and the list size is 96. A
        // new light added after this line keeps the rule that the list position equals the
        // drawable number, while one inserted in the middle shifts every later index by one.
        list.add(FilterModel(R.drawable.lights_95, R.drawable.lights_95_thumb))
    }
}
