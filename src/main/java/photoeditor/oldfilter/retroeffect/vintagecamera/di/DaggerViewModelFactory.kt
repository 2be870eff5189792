/*
 * Supplies ViewModel instances to ViewModelProvider from the Dagger map that ViewModelModule
 * fills, keyed by class. It looks for an exact key first and then falls back to a subclass match.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class DaggerViewModelFactory @Inject constructor(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            // Fallback takes the first key, in the map's iteration order, that is a subtype of the
            // requested class; asking for ViewModel::class itself would return whichever entry
            // comes first.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            // Each call runs Provider.get(), so scoping of the bound class decides whether
            // instances are shared; the unchecked cast relies on the key matching the provider's
            // type.
            return creator.get() as T
        } catch (e: Exception) {
            // Any failure while constructing the model is rethrown wrapped in an unchecked
            // RuntimeException.
            throw RuntimeException(e)
        }
    }
}
