/*
 * Names the keys looked up in remote config; only HomeType is defined here.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.constants

object RemoteConfigKeys {
    const val HOME_TYPE = "HomeType"
}
