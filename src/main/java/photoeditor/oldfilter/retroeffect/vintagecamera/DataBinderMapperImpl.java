/*
 * Turns a layout resource id and an inflated root view into the matching binding object, and
 * offers the reverse lookups from tag string to layout id and from property id to name.
 * INTERNAL_LAYOUT_ID_LOOKUP first reduces a resource id to a local number from 1 to 23. The switch
 * in getDataBinder picks a binding class by that number, and the view's tag must equal the
 * expected tag string before the binding is built. InnerLayoutIdLookup maps the same 23 tag
 * strings back to resource ids for getLayoutId, and InnerBrLookup maps property ids to names.
 * collectDependencies names one further mapper from the data binding base adapters library.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.ActivityMainBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.AdjustItemBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.AlbumsItemBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.ChooseSleepTimeBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.DateItemBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.FilterItemBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.GalleryInternalItemBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.GalleryItemBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.InfoViewBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.InstagramViewBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.InternalItemBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.LoadingFragmentBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.MainViewBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.MainViewInternalBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.MainViewSecondBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.OverLightItemBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorItemBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorViewBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.ReviewViewBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.SaveViewBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.TextureItemBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.ThemeItemBindingImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.VideoViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 23 with no gaps, one per case of the switch in
   * getDataBinder. 0 is left unused because SparseIntArray.get returns 0 for a key it lacks, so 0
   * means the layout is unknown here.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ADJUSTITEM = 2;

  private static final int LAYOUT_ALBUMSITEM = 3;

  private static final int LAYOUT_CHOOSESLEEPTIME = 4;

  private static final int LAYOUT_DATEITEM = 5;

  private static final int LAYOUT_FILTERITEM = 6;

  private static final int LAYOUT_GALLERYINTERNALITEM = 7;

  private static final int LAYOUT_GALLERYITEM = 8;

  private static final int LAYOUT_INFOVIEW = 9;

  private static final int LAYOUT_INSTAGRAMVIEW = 10;

  private static final int LAYOUT_INTERNALITEM = 11;

  private static final int LAYOUT_LOADINGFRAGMENT = 12;

  private static final int LAYOUT_MAINVIEW = 13;

  private static final int LAYOUT_MAINVIEWINTERNAL = 14;

  private static final int LAYOUT_MAINVIEWSECOND = 15;

  private static final int LAYOUT_OVERLIGHTITEM = 16;

  private static final int LAYOUT_REDACTORITEM = 17;

  private static final int LAYOUT_REDACTORVIEW = 18;

  private static final int LAYOUT_REVIEWVIEW = 19;

  private static final int LAYOUT_SAVEVIEW = 20;

  private static final int LAYOUT_TEXTUREITEM = 21;

  private static final int LAYOUT_THEMEITEM = 22;

  private static final int LAYOUT_VIDEOVIEW = 23;

  /**
   * Keyed by resource id and valued by the local numbers above; the initial capacity 23 equals the
   * number of entries the static block adds. Adding a layout means adding a constant, a put here,
   * a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Filled once when the class is initialised, before any getDataSinder call can read it, and
    // never modified afterwards since the field is private and only this block writes to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.adjust_item, LAYOUT_ADJUSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.albums_item, LAYOUT_ALBUMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.choose_sleep_time, LAYOUT_CHOOSESLEEPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.date_item, LAYOUT_DATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.filter_item, LAYOUT_FILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.gallery_internal_item, LAYOUT_GALLERYINTERNALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.gallery_item, LAYOUT_GALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.info_view, LAYOUT_INFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.instagram_view, LAYOUT_INSTAGRAMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.internal_item, LAYOUT_INTERNALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.loading_fragment, LAYOUT_LOADINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.main_view, LAYOUT_MAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.main_view_internal, LAYOUT_MAINVIEWINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.main_view_second, LAYOUT_MAINVIEWSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.over_light_item, LAYOUT_OVERLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.redactor_item, LAYOUT_REDACTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.redactor_view, LAYOUT_REDACTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.review_view, LAYOUT_REVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.save_view, LAYOUT_SAVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.texture_item, LAYOUT_TEXTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.theme_item, LAYOUT_THEMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.video_view, LAYOUT_VIDEOVIEW);
  }

  /**
   * Builds the binding for one inflated root view. The result is null when layoutId is not in the
   * lookup. A known layout with no tag throws RuntimeException, and one whose tag differs from the
   * expected string throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id absent from the table comes back as 0 and goes straight to return null
    // without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so view must be non-null whenever layoutId is in
      // the table, since getTag is called on it.
      final Object tag = view.getTag();
      // A view with no tag at all is reported with RuntimeException, not the
      // IllegalArgumentException used for a wrong tag, so callers catching only the latter will
      // not catch this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string made of the layout name plus the suffix
      // _0. It calls equals on the constant, so a tag that is not a String, such as an Integer,
      // simply fails the test and reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Example: layoutId R.layout.activity_main gives local number 1, this case, and a tag of
          // layout/activity_main_0 returns a new ActivityMainBindingImpl; any other tag throws
          // below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTITEM: {
          if ("layout/adjust_item_0".equals(tag)) {
            return new AdjustItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMSITEM: {
          if ("layout/albums_item_0".equals(tag)) {
            return new AlbumsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for albums_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSESLEEPTIME: {
          if ("layout/choose_sleep_time_0".equals(tag)) {
            return new ChooseSleepTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_sleep_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DATEITEM: {
          if ("layout/date_item_0".equals(tag)) {
            return new DateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERITEM: {
          if ("layout/filter_item_0".equals(tag)) {
            return new FilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYINTERNALITEM: {
          if ("layout/gallery_internal_item_0".equals(tag)) {
            return new GalleryInternalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_internal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYITEM: {
          if ("layout/gallery_item_0".equals(tag)) {
            return new GalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOVIEW: {
          if ("layout/info_view_0".equals(tag)) {
            return new InfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTAGRAMVIEW: {
          if ("layout/instagram_view_0".equals(tag)) {
            return new InstagramViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instagram_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERNALITEM: {
          if ("layout/internal_item_0".equals(tag)) {
            return new InternalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for internal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGFRAGMENT: {
          if ("layout/loading_fragment_0".equals(tag)) {
            return new LoadingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_fragment is invalid. Received: " + tag);
        }
        // main_view, main_view_internal and main_view_second are separate layouts with separate
        // tags, so each needs its own exact tag; a tag for one of them is rejected by the other
        // two cases.
        case  LAYOUT_MAINVIEW: {
          if ("layout/main_view_0".equals(tag)) {
            return new MainViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINVIEWINTERNAL: {
          if ("layout/main_view_internal_0".equals(tag)) {
            return new MainViewInternalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_view_internal is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINVIEWSECOND: {
          if ("layout/main_view_second_0".equals(tag)) {
            return new MainViewSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_view_second is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLIGHTITEM: {
          if ("layout/over_light_item_0".equals(tag)) {
            return new OverLightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for over_light_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REDACTORITEM: {
          if ("layout/redactor_item_0".equals(tag)) {
            return new RedactorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for redactor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REDACTORVIEW: {
          if ("layout/redactor_view_0".equals(tag)) {
            return new RedactorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for redactor_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWVIEW: {
          if ("layout/review_view_0".equals(tag)) {
            return new ReviewViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SAVEVIEW: {
          if ("layout/save_view_0".equals(tag)) {
            return new SaveViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for save_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTUREITEM: {
          if ("layout/texture_item_0".equals(tag)) {
            return new TextureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for texture_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEITEM: {
          if ("layout/theme_item_0".equals(tag)) {
            return new ThemeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for theme_item is invalid. Received: " + tag);
        }
        // Last of the 23 cases. There is no default branch, but every value the lookup can return
        // has a case, so for a known layout the switch always returns or throws.
        case  LAYOUT_VIDEOVIEW: {
          if ("layout/video_view_0".equals(tag)) {
            return new VideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a binding built over several root views. For a known layout, only the first view's
   * tag is checked, and a missing tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before the lookup, so a null or empty array returns null even for a known
    // layout, whereas a single untagged view would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] must be non-null here; the other array elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: maps a tag string such as layout/save_view_0 to
   * R.layout.save_view. A null tag and an unknown tag both give 0, so callers cannot tell those
   * two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null returned for a missing key is turned into 0 before unboxing, so an unknown tag
    // cannot cause a NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a property id to its name, for example 1 to viewModel and 0 to _all. Any other id returns
   * null, since SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding one new mapper from the data binding base adapters
   * library and sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The full class name is written out because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property names that mirror the constants in BR; the initial capacity 2 matches the two
   * entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Maps tag strings to layout resource ids, holding the same 23 tags the switch in getDataBinder
   * accepts. It is kept in a nested class because Java initialises a nested class only on first
   * use, so the map is built only when getLayoutId first needs it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key must stay identical to the string its case tests in getDataBinder, or getLayoutId
      // and getDataBinder would disagree about the same layout.
      sKeys.put("layout/activity_main_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.activity_main);
      sKeys.put("layout/adjust_item_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.adjust_item);
      sKeys.put("layout/albums_item_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.albums_item);
      sKeys.put("layout/choose_sleep_time_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.choose_sleep_time);
      sKeys.put("layout/date_item_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.date_item);
      sKeys.put("layout/filter_item_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.filter_item);
      sKeys.put("layout/gallery_internal_item_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.gallery_internal_item);
      sKeys.put("layout/gallery_item_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.gallery_item);
      sKeys.put("layout/info_view_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.info_view);
      sKeys.put("layout/instagram_view_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.instagram_view);
      sKeys.put("layout/internal_item_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.internal_item);
      sKeys.put("layout/loading_fragment_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.loading_fragment);
      sKeys.put("layout/main_view_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.main_view);
      sKeys.put("layout/main_view_internal_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.main_view_internal);
      sKeys.put("layout/main_view_second_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.main_view_second);
      sKeys.put("layout/over_light_item_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.over_light_item);
      sKeys.put("layout/redactor_item_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.redactor_item);
      sKeys.put("layout/redactor_view_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.redactor_view);
      sKeys.put("layout/review_view_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.review_view);
      sKeys.put("layout/save_view_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.save_view);
      sKeys.put("layout/texture_item_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.texture_item);
      sKeys.put("layout/theme_item_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.theme_item);
      sKeys.put("layout/video_view_0", photoeditor.oldfilter.retroeffect.vintagecamera.R.layout.video_view);
    }
  }
}
