package photoeditor.oldfilter.retroeffect.vintagecamera.view

import androidx.fragment.app.DialogFragment

/**
 * Common parent of the app's dialogs (SaveView, ReviewView, VideoView); they override only the
 * DialogFragment callbacks they need.
 */
open class BaseDialogFragment : DialogFragment()
