/*
 * Marker interface for the main activity's ViewModel, with no members.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels

interface MainActivityViewModel
