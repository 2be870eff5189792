package photoeditor.oldfilter.retroeffect.vintagecamera.view

import androidx.fragment.app.Fragment
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.models.FilterModel

class RedactorView : Fragment(), ChooseDate.OnChooseSleepCallback,
    InstagramView.OnInstagramCallback {
    /**
     * Entries are kept in insertion order, so a filter's index is its number minus one. For
     * example, filter_1 is at 0, filter_11 is at 10 and filter_72 is at 71.
     */
    private val list = mutableListOf<FilterModel>()

    // Filters 11 to 20 take their lock state from the argument; all others are unlocked.
    private fun createFilter(isLock: Boolean) {
        // Each call appends to the list without clearing it. One call on the empty list leaves 72
        // entries, and a second call adds another 72 after them.
        list.add(FilterModel(R.drawable.filter_1))
        list.add(FilterModel(R.drawable.filter_2))
        list.add(FilterModel(R.drawable.filter_3))
        list.add(FilterModel(R.drawable.filter_4))
        list.add(FilterModel(R.drawable.filter_5))
        list.add(FilterModel(R.drawable.filter_6))
        list.add(FilterModel(R.drawable.filter_7))
        list.add(FilterModel(R.drawable.filter_8))
        list.add(FilterModel(R.drawable.filter_9))
        list.add(FilterModel(R.drawable.filter_10))
        // The lock-dependent block fills indices 10 to 19. Adding or removing an entry above this
        // line shifts which positions carry the lock state, so anything that looks entries up by
        // index must change with it.
        list.add(FilterModel(R.drawable.filter_11, lock = isLock))
        list.add(FilterModel(R.drawable.filter_12, lock = isLock))
        list.add(FilterModel(R.drawable.filter_13, lock = isLock))
        list.add(FilterModel(R.drawable.filter_14, lock = isLock))
        list.add(FilterModel(R.drawable.filter_15, lock = isLock))
        list.add(FilterModel(R.drawable.filter_16, lock = isLock))
        list.add(FilterModel(R.drawable.filter_17, lock = isLock))
        list.add(FilterModel(R.drawable.filter_18, lock = isLock))
        list.add(FilterModel(R.drawable.filter_19, lock = isLock))
        list.add(FilterModel(R.drawable.filter_20, lock = isLock))
        list.add(FilterModel(R.drawable.filter_21))
        list.add(FilterModel(R.drawable.filter_22))
        list.add(FilterModel(R.drawable.filter_23))
        list.add(FilterModel(R.drawable.filter_24))
        list.add(FilterModel(R.drawable.filter_25))
        list.add(FilterModel(R.drawable.filter_26))
        list.add(FilterModel(R.drawable.filter_27))
        list.add(FilterModel(R.drawable.filter_28))
        list.add(FilterModel(R.drawable.filter_29))
        list.add(FilterModel(R.drawable.filter_30))
        list.add(FilterModel(R.drawable.filter_31))
        list.add(FilterModel(R.drawable.filter_32))
        list.add(FilterModel(R.drawable.filter_33))
        list.add(FilterModel(R.drawable.filter_34))
        list.add(FilterModel(R.drawable.filter_35))
        list.add(FilterModel(R.drawable.filter_36))
        list.add(FilterModel(R.drawable.filter_37))
        list.add(FilterModel(R.drawable.filter_38))
        list.add(FilterModel(R.drawable.filter_39))
        list.add(FilterModel(R.drawable.filter_40))
        list.add(FilterModel(R.drawable.filter_41))
        list.add(FilterModel(R.drawable.filter_42))
        list.add(FilterModel(R.drawable.filter_43))
        list.add(FilterModel(R.drawable.filter_44))
        list.add(FilterModel(R.drawable.filter_45))
        list.add(FilterModel(R.drawable.filter_46))
        list.add(FilterModel(R.drawable.filter_47))
        list.add(FilterModel(R.drawable.filter_48))
        list.add(FilterModel(R.drawable.filter_49))
        list.add(FilterModel(R.drawable.filter_50))
        list.add(FilterModel(R.drawable.filter_51))
        list.add(FilterModel(R.drawable.filter_52))
        list.add(FilterModel(R.drawable.filter_53))
        list.add(FilterModel(R.drawable.filter_54))
        list.add(FilterModel(R.drawable.filter_55))
        list.add(FilterModel(R.drawable.filter_56))
        list.add(FilterModel(R.drawable.filter_57))
        list.add(FilterModel(R.drawable.filter_58))
        list.add(FilterModel(R.drawable.filter_59))
        list.add(FilterModel(R.drawable.filter_60))
        list.add(FilterModel(R.drawable.filter_61))
        list.add(FilterModel(R.drawable.filter_62))
        list.add(FilterModel(R.drawable.filter_63))
        list.add(FilterModel(R.drawable.filter_64))
        list.add(FilterModel(R.drawable.filter_65))
        list.add(FilterModel(R.drawable.filter_66))
        list.add(FilterModel(R.drawable.filter_67))
        list.add(FilterModel(R.drawable.filter_68))
        list.add(FilterModel(R.drawable.filter_69))
        list.add(FilterModel(R.drawable.filter_70))
        list.add(FilterModel(R.drawable.filter_71))
        // This is the last entry, at index 71, so the list holds 72 items after a single call.
        list.add(FilterModel(R.drawable.filter_72))
    }
}
