/*
 * Holds the home layout type, which is "Old" until a fetched value replaces it.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.models

class RemoteConfig {
    var homeType = "Old"

}
