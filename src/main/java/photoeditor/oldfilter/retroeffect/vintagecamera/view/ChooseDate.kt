/*
 * Bottom sheet that lets the user pick a date and hands it to the hosting activity as text in "dd
 * MM yy" form. The text starts as today's date, and every change on the picker reformats it. The
 * done button passes the fragment and the text to the activity, which must implement
 * OnChooseSleepCallback.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.Date
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.ChooseSleepTimeBinding

class ChooseDate : BottomSheetDialogFragment() {
    lateinit var viewBinding: ChooseSleepTimeBinding
    var dateString: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(
            inflater, R.layout.choose_sleep_time, container, false
        )
        return viewBinding.root
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting today's date first means pressing done without touching the picker still sends a
        // value. This keeps the !! at done from failing.
        dateString = java.text.SimpleDateFormat("dd MM yy").format(Date())
        val mydate = Calendar.getInstance()
        mydate.timeInMillis = System.currentTimeMillis()
        viewBinding.timePicker.init(
            mydate[Calendar.YEAR], mydate.get(Calendar.MONTH), mydate.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            val sdf = java.text.SimpleDateFormat("dd MM yy")
            // This is Calendar.set(year, month, day). The picker's month is zero-based, matching
            // Calendar, so month 2 prints as "03".
            mydate[year, month] = day
            dateString = sdf.format(Date(mydate.timeInMillis))
            Log.d(TAG, year.toString())
        }

        // The hosting activity must implement OnChooseSleepCallback, or the cast throws
        // ClassCastException. The sheet is not closed here, so the callback receives it in order
        // to act on it.
        viewBinding.done.setOnClickListener {
            (activity as OnChooseSleepCallback).onChooseSleepTime(this, dateString!!)
        }
    }

    override fun getTheme(): Int {
        // This applies the app's bottom sheet dialog style to the dialog.
        return R.style.BottomSheetDialogTheme
    }
    companion object {
        const val TAG = "ChooseDate"
        /**
         * Creates the sheet with no arguments, since its state comes only from the picker.
         */
        fun newInstance() = ChooseDate()
    }

    interface OnChooseSleepCallback {
        /**
         * The dialog is passed along so the receiver can dismiss it or tell several sheets apart.
         */
        fun onChooseSleepTime(dialog: ChooseDate, date: String)
    }
}
