/*
 * Dagger map key that lets ViewModelModule file each ViewModel binding under its class.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

/**
 * Dagger turns the KClass value into a Class key, which matches the Class<out ViewModel> map that
 * DaggerViewModelFactory receives.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value : KClass<out ViewModel>)
