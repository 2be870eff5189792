/*
 * Main activity ViewModel that holds the injected Resources and adds no behaviour.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MainActivityViewModelImpl @Inject constructor(val resources: Resources) : ViewModel(),
    MainActivityViewModel
