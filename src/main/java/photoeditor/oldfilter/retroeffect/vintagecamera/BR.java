/*
 * Integer ids for data binding properties: 0 for _all and 1 for viewModel.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
