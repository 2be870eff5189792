/*
 * Dagger module with no bindings; listing it in AppComponent adds nothing to the graph.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import dagger.Module

@Module
class ObjectsModule {
}
