/*
 * An empty class with only a public no-argument constructor and no state.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
