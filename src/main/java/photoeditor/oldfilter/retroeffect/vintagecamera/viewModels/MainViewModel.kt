/*
 * Contract for loading themes, with the response body delivered through onResult.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels

import okhttp3.ResponseBody

interface MainViewModel {
    var onResult: ((ResponseBody) -> Unit)?

    fun getThemes()
    fun saveThemes()
}
