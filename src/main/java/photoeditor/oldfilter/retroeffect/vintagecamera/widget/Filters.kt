/*
 * Builds randomized GPUImage filter chains for vintage photo themes. createTheme maps a position
 * to one of 24 list builders and wraps the list in a GPUImageFilterGroup, which runs its filters
 * in list order. Every builder decodes its overlay images from fixed theme folders and adds a
 * colour lookup filter first. Depending on the theme, it then appends a light leak, texture, frame
 * or date overlay. The random* helpers decide from getRandom draws which optional overlays join
 * the chain, so two calls for the same position can give different chains. Date overlays need the
 * photo path and GPUImageView to size a transparent text bitmap.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSourceOverBlendFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.models.WatermarkOptions
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.addWatermark
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.getBitmapFromPath
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.getRandom
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.options
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.themeFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Declares one constant. All the filter-building methods sit in the companion object, so they are
 * called on the type itself, for example Filters.createTheme(...), with no instance needed.
 */
enum class Filters {
    DEFAULT;


    /**
     * Holds no fields and keeps no state between calls. Each call creates new filter objects and
     * decodes its bitmaps again. Nothing is cached, so every call repeats the file and resource
     * reads and draws new random choices.
     */
    companion object {

        /**
         * Decodes a theme file (found by themeFile) and sets it as the lookup table of a
         * GPUImageLookupFilter, which remaps every pixel's colour through that image.
         * BitmapFactory.decodeFile returns null when the file is absent or cannot be decoded, and
         * that result is assigned to bitmap unchanged.
         */
        private fun filterDrawableToBitmapFile(context: Context, image: String): GPUImageLookupFilter {
            return GPUImageLookupFilter().apply {
                // options() supplies the BitmapFactory.Options for every decode in this object, so
                // the decode settings for all overlays, lookups and frames are changed in that one
                // utility.
                bitmap = BitmapFactory.decodeFile(themeFile(context, image), options())
            }
        }

        /**
         * Decodes a theme file (found by themeFile) into a screen-blend overlay. Screen blending
         * can only brighten, and black overlay pixels leave the photo as it was, so only the
         * bright parts of a light leak or texture show. decodeFile returns null for an absent or
         * undecodable file, and that null is assigned unchanged.
         */
        private fun gpuScreenDrawableToBitmapFile(context: Context, image: String): GPUImageScreenBlendFilter {
            return GPUImageScreenBlendFilter().apply {
                bitmap = BitmapFactory.decodeFile(themeFile(context, image), options())
            }
        }

        /**
         * Resource-id counterpart of filterDrawableToBitmapFile. It decodes a drawable through
         * decodeResource, which returns null when the resource cannot be decoded as a bitmap, and
         * uses the result as the lookup table.
         */
        private fun filterDrawableToBitmap(context: Context, image: Int): GPUImageLookupFilter {
            return GPUImageLookupFilter().apply {
                bitmap = BitmapFactory.decodeResource(context.resources, image, options())
            }
        }

        /**
         * Resource-id counterpart of gpuScreenDrawableToBitmapFile. The decoded drawable becomes
         * the second input of a screen blend, so it can only lighten the image beneath it.
         */
        private fun gpuScreenDrawableToBitmap(context: Context, image: Int): GPUImageScreenBlendFilter {
            return GPUImageScreenBlendFilter().apply {
                bitmap = BitmapFactory.decodeResource(context.resources, image, options())
            }
        }

        /**
         * Wraps a drawable resource in a source-over blend, which paints the overlay on top
         * according to its alpha. Opaque overlay pixels replace the photo and transparent ones let
         * it show through. Every frame in this object is loaded through this method, so frames
         * keep whatever transparency their drawables carry.
         */
        private fun gpuSourceOverBlendDrawableToBitmap(context: Context, image: Int): GPUImageSourceOverBlendFilter {
            return GPUImageSourceOverBlendFilter().apply {
                bitmap = BitmapFactory.decodeResource(context.resources, image, options())
            }
        }

        /**
         * Draws the date text onto a transparent bitmap sized like the source image.
         */
        private fun createTextDateBitmap(
            watermarkOptions: WatermarkOptions = WatermarkOptions(),
            path: String, gpuImageView: GPUImageView
        ): Bitmap {
            // Only the width and height of this bitmap are read. The text overlay therefore
            // matches the size of whatever getBitmapFromPath returns for the given path and view,
            // which lets it line up with the photo when blended.
            val bitmap = getBitmapFromPath(path, gpuImageView)
            // A new ARGB_8888 bitmap starts with every channel at zero, meaning fully transparent.
            // Outside the text it adds nothing under a screen blend and stays see-through under
            // source-over.
            var bitmapWithText = Bitmap.createBitmap(
                bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
            )
            // addWatermark gets the blank bitmap, the date text and the options, and its return
            // value replaces bitmapWithText. Whatever bitmap it hands back is the one the caller
            // uses as the date overlay.
            bitmapWithText = addWatermark(
                bitmapWithText, watermarkOptions.dateString, watermarkOptions
            )
            return bitmapWithText
        }

        /**
         * Chooses the builder by position. The folder each builder reads is always position + 1:
         * position 0 reads folder 1 and position 23 reads folder 24. The path and gpuImageView are
         * forwarded only to the builders that draw a date, at positions 0, 1, 3, 7, 8, 11, 12 and
         * 15; the other builders take only the context. Each branch wraps its list in a new
         * GPUImageFilterGroup, which feeds each filter's output into the next.
         */
        fun createTheme(position: Int, context: Context, path: String, gpuImageView: GPUImageView) =
            when (position) {
                0 -> GPUImageFilterGroup(createTheme11List(context, path, gpuImageView))
                1 -> GPUImageFilterGroup(createTheme12List(context, path, gpuImageView))
                2 -> GPUImageFilterGroup(createTheme13List(context))
                3 -> GPUImageFilterGroup(createTheme14List(context, path, gpuImageView))
                4 -> GPUImageFilterGroup(createTheme17List(context))
                // createTheme19List is also what the final else branch uses. Any position outside
                // 0 to 23, including a negative one, renders exactly like position 5.
                5 -> GPUImageFilterGroup(createTheme19List(context))
                6 -> GPUImageFilterGroup(createTheme20List(context))
                7 -> GPUImageFilterGroup(createTheme23List(context, path, gpuImageView))
                8 -> GPUImageFilterGroup(createTheme25List(context, path, gpuImageView))
                9 -> GPUImageFilterGroup(createTheme28List(context))
                10 -> GPUImageFilterGroup(createTheme29List(context))
                11 -> GPUImageFilterGroup(createTheme30List(context, path, gpuImageView))
                12 -> GPUImageFilterGroup(createTheme31List(context, path, gpuImageView))
                13 -> GPUImageFilterGroup(createTheme33List(context))
                14 -> GPUImageFilterGroup(createTheme34List(context))
                15 -> GPUImageFilterGroup(createTheme37List(context, path, gpuImageView))
                16 -> GPUImageFilterGroup(createTheme38List(context))
                17 -> GPUImageFilterGroup(createTheme40List(context))
                18 -> GPUImageFilterGroup(createTheme42List(context))
                19 -> GPUImageFilterGroup(createTheme43List(context))
                20 -> GPUImageFilterGroup(createTheme44List(context))
                21 -> GPUImageFilterGroup(createTheme45List(context))
                22 -> GPUImageFilterGroup(createTheme46List(context))
                23 -> GPUImageFilterGroup(createTheme48List(context))
                else -> GPUImageFilterGroup(createTheme19List(context))
            }


        /**
         * Reads five light leaks, five textures and a lookup from theme folder 1, and also renders
         * a date overlay. The returned chain always starts with the lookup and one light leak.
         * randomTextureAndDate then adds none, either or both of a texture and the date.
         */
        fun createTheme11List(context: Context, path: String, gpuImageView: GPUImageView): List<GPUImageFilter> {
            // filters is the chain handed back to createTheme. The side lists below only hold
            // candidates, and none of their entries reaches the group except through the random
            // picks made at the end.
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme11LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme11Texture = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme11Date = mutableListOf<GPUImageScreenBlendFilter>()
            // A fresh options object is made on every call. Only the date text and its colour are
            // changed here; every other field keeps its WatermarkOptions default.
            var watermarkOptions = WatermarkOptions()
            // Formats the current date as two-digit day, month and year separated by spaces. No
            // Locale is passed, so the device's default locale applies. The string is fixed when
            // the chain is built, not when it is rendered.
            val dateFormat =
                SimpleDateFormat("dd MM yy").format(Date())

            watermarkOptions.dateString = dateFormat
            // getColor resolves the colour resource to a packed ARGB int. That int is stored on
            // the options object that is later passed to addWatermark.
            watermarkOptions.textColor = context.resources.getColor(
                R.color.orange_peel
            )

            // The date overlay uses a screen blend, so the coloured text brightens the photo
            // beneath it. The transparent rest of the text bitmap leaves the photo unchanged.
            val gpu = GPUImageScreenBlendFilter()
            val bitmap = createTextDateBitmap(watermarkOptions, path, gpuImageView)
            gpu.bitmap = bitmap
            // The date list always holds exactly this one filter, so any random pick from it
            // returns this same object.
            listTheme11Date.add(gpu)

            // Candidates are added in the order 4, 2, 5, 3, 1. That order has no effect, because
            // the list is shuffled before one entry is taken.
            listTheme11LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/1/Theme_1_compressed/" + "4_lightleak_1.png"
                )
            )
            listTheme11LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/1/Theme_1_compressed/" + "2_lightleak_1.png"
                )
            )
            listTheme11LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/1/Theme_1_compressed/" + "5_lightleak_1.png"
                )
            )
            listTheme11LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/1/Theme_1_compressed/" + "3_lightleak_1.png"
                )
            )
            listTheme11LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/1/Theme_1_compressed/" + "1_lightleak_1.png"
                )
            )
            // Texture candidates are also shuffled before use, so their insertion order of 4, 3,
            // 5, 2, 1 does not matter either.
            listTheme11Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/1/Theme_1_compressed/" + "4_texture_1.png"
                )
            )
            listTheme11Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/1/Theme_1_compressed/" + "3_texture_1.png"
                )
            )
            listTheme11Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/1/Theme_1_compressed/" + "5_texture_1.png"
                )
            )
            listTheme11Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/1/Theme_1_compressed/" + "2_texture_1.png"
                )
            )
            listTheme11Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/1/Theme_1_compressed/" + "1_texture_1.png"
                )
            )
            // Decoded after all the overlays but added first. filters is still empty at this
            // point, so the lookup runs before every overlay in the group and the overlays blend
            // onto colour-remapped pixels.
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/1/" + "lookup_1" + ".png"
                )
            )

            // shuffled() returns a new shuffled copy, and take(1)[0] reads its first entry. The
            // result is one uniformly random pick, and the source list is left in its original
            // order. The [0] would throw on an empty list, but this list always has five entries.
            filters.add(listTheme11LightLeak.shuffled().take(1)[0])

            // Called after the light leak is added, so any texture and date that are appended
            // blend over the leak. When both are appended, the date sits above the texture.
            randomTextureAndDate(filters, listTheme11Texture, listTheme11Date)
            return filters
        }

        /**
         * Same structure as createTheme11List, but every image comes from theme folder 2. Position
         * 1 in createTheme selects it. The output always has the lookup and one of five light
         * leaks, followed by whatever randomTextureAndDate adds.
         */
        fun createTheme12List(context: Context, path: String, gpuImageView: GPUImageView): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme12LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme12Texture = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme12Date = mutableListOf<GPUImageScreenBlendFilter>()
            var watermarkOptions = WatermarkOptions()
            val dateFormat =
                SimpleDateFormat("dd MM yy").format(Date())

            watermarkOptions.dateString = dateFormat
            watermarkOptions.textColor = context.resources.getColor(
                R.color.orange_peel
            )

            // Because the date bitmap needs path and gpuImageView, this builder cannot run without
            // them, unlike the folder-only themes that take just a context.
            val gpu = GPUImageScreenBlendFilter()
            val bitmap = createTextDateBitmap(watermarkOptions, path, gpuImageView)
            gpu.bitmap = bitmap
            listTheme12Date.add(gpu)

            listTheme12LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/2/Theme_2_compressed/" + "4_lightleak_2.png"
                )
            )
            listTheme12LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/2/Theme_2_compressed/" + "2_lightleak_2.png"
                )
            )
            listTheme12LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/2/Theme_2_compressed/" + "5_lightleak_2.png"
                )
            )
            listTheme12LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/2/Theme_2_compressed/" + "3_lightleak_2.png"
                )
            )
            listTheme12LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/2/Theme_2_compressed/" + "1_lightleak_2.png"
                )
            )
            listTheme12Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/2/Theme_2_compressed/" + "4_texture_2.png"
                )
            )
            listTheme12Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/2/Theme_2_compressed/" + "3_texture_2.png"
                )
            )
            listTheme12Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/2/Theme_2_compressed/" + "5_texture_2.png"
                )
            )
            listTheme12Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/2/Theme_2_compressed/" + "2_texture_2.png"
                )
            )
            listTheme12Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/2/Theme_2_compressed/" + "1_texture_2.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/2/" + "lookup_2" + ".png"
                )
            )

            filters.add(listTheme12LightLeak.shuffled().take(1)[0])

            randomTextureAndDate(filters, listTheme12Texture, listTheme12Date)
            return filters
        }

        /**
         * Needs only the context, because no date overlay is built. It always keeps the lookup,
         * one light leak and one texture from folder 3. randomTexture may then append a further
         * texture from the same five candidates.
         */
        fun createTheme13List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme13LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme13Texture = mutableListOf<GPUImageScreenBlendFilter>()

            listTheme13LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/3/Theme_3_compressed/" + "4_lightleak_3.png"
                )
            )
            listTheme13LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/3/Theme_3_compressed/" + "2_lightleak_3.png"
                )
            )
            listTheme13LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/3/Theme_3_compressed/" + "5_lightleak_3.png"
                )
            )
            listTheme13LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/3/Theme_3_compressed/" + "3_lightleak_3.png"
                )
            )
            listTheme13LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/3/Theme_3_compressed/" + "1_lightleak_3.png"
                )
            )
            listTheme13Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/3/Theme_3_compressed/" + "4_texture_3.png"
                )
            )
            listTheme13Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/3/Theme_3_compressed/" + "3_texture_3.png"
                )
            )
            listTheme13Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/3/Theme_3_compressed/" + "5_texture_3.png"
                )
            )
            listTheme13Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/3/Theme_3_compressed/" + "2_texture_3.png"
                )
            )
            listTheme13Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/3/Theme_3_compressed/" + "1_texture_3.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/3/" + "lookup_3" + ".png"
                )
            )

            filters.add(listTheme13LightLeak.shuffled().take(1)[0])
            // The texture added here is kept on every call. randomTexture below then makes its own
            // separate draw to decide whether a further texture is appended after it.
            filters.add(listTheme13Texture.shuffled().take(1)[0])

            randomTexture(filters, listTheme13Texture)
            return filters
        }

        /**
         * Folder 4 counterpart of createTheme11List, reached from position 3. It draws the same
         * orange_peel date in the same dd MM yy format, and combines it with the lookup, one light
         * leak and the optional texture.
         */
        fun createTheme14List(context: Context, path: String, gpuImageView: GPUImageView): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme14LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme14Texture = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme14Date = mutableListOf<GPUImageScreenBlendFilter>()
            var watermarkOptions = WatermarkOptions()
            val dateFormat =
                SimpleDateFormat("dd MM yy").format(Date())

            watermarkOptions.dateString = dateFormat
            watermarkOptions.textColor = context.resources.getColor(
                R.color.orange_peel
            )

            val gpu = GPUImageScreenBlendFilter()
            val bitmap = createTextDateBitmap(watermarkOptions, path, gpuImageView)
            gpu.bitmap = bitmap
            listTheme14Date.add(gpu)

            listTheme14LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/4/Theme_4_compressed/" + "4_lightleak_4.png"
                )
            )
            listTheme14LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/4/Theme_4_compressed/" + "2_lightleak_4.png"
                )
            )
            listTheme14LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/4/Theme_4_compressed/" + "5_lightleak_4.png"
                )
            )
            listTheme14LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/4/Theme_4_compressed/" + "3_lightleak_4.png"
                )
            )
            listTheme14LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/4/Theme_4_compressed/" + "1_lightleak_4.png"
                )
            )
            listTheme14Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/4/Theme_4_compressed/" + "4_texture_4.png"
                )
            )
            listTheme14Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/4/Theme_4_compressed/" + "3_texture_4.png"
                )
            )
            listTheme14Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/4/Theme_4_compressed/" + "5_texture_4.png"
                )
            )
            listTheme14Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/4/Theme_4_compressed/" + "2_texture_4.png"
                )
            )
            listTheme14Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/4/Theme_4_compressed/" + "1_texture_4.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/4/" + "lookup_4" + ".png"
                )
            )

            filters.add(listTheme14LightLeak.shuffled().take(1)[0])

            randomTextureAndDate(filters, listTheme14Texture, listTheme14Date)
            return filters
        }

        /**
         * Folder 5 theme with a frame. The frame comes from the drawable resource frame_17_3x4
         * rather than from a file, and no date is involved, so only the context is needed. The
         * order is lookup, one light leak, then none, either or both of a texture and the frame,
         * as chosen by randomTextureAndFrame.
         */
        fun createTheme17List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme17LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme17Texture = mutableListOf<GPUImageScreenBlendFilter>()
            val listFrame = mutableListOf<GPUImageSourceOverBlendFilter>()

            listTheme17LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/5/Theme_5_compressed/" + "4_lightleak_5.png"
                )
            )
            listTheme17LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/5/Theme_5_compressed/" + "2_lightleak_5.png"
                )
            )
            listTheme17LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/5/Theme_5_compressed/" + "5_lightleak_5.png"
                )
            )
            listTheme17LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/5/Theme_5_compressed/" + "3_lightleak_5.png"
                )
            )
            listTheme17LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/5/Theme_5_compressed/" + "1_lightleak_5.png"
                )
            )
            listTheme17Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/5/Theme_5_compressed/" + "4_texture_5.png"
                )
            )
            listTheme17Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/5/Theme_5_compressed/" + "3_texture_5.png"
                )
            )
            listTheme17Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/5/Theme_5_compressed/" + "5_texture_5.png"
                )
            )
            listTheme17Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/5/Theme_5_compressed/" + "2_texture_5.png"
                )
            )
            listTheme17Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/5/Theme_5_compressed/" + "1_texture_5.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/5/" + "lookup_5" + ".png"
                )
            )
            // The frame list holds this one resource-backed filter, so any shuffled pick from it
            // returns it. It is decoded on every call, whether or not randomTextureAndFrame ends
            // up adding a frame.
            listFrame.add(gpuSourceOverBlendDrawableToBitmap(context, R.drawable.frame_17_3x4))

            // The light leak comes before the texture and frame, so the frame is blended over the
            // leak and keeps its own pixels wherever it is opaque.
            filters.add(listTheme17LightLeak.shuffled().take(1)[0])

            randomTextureAndFrame(filters, listTheme17Texture, listFrame)
            return filters
        }

        /**
         * The fixed-shape theme that is also the else branch in createTheme. It holds the lookup
         * plus one light leak from folder 6, with no random draw beyond which leak is picked, so
         * the chain always has exactly two filters.
         */
        fun createTheme19List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme19LightLeak = mutableListOf<GPUImageScreenBlendFilter>()

            listTheme19LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/6/Theme_6_compressed/" + "4_lightleak_6.png"
                )
            )
            listTheme19LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/6/Theme_6_compressed/" + "2_lightleak_6.png"
                )
            )
            listTheme19LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/6/Theme_6_compressed/" + "5_lightleak_6.png"
                )
            )
            listTheme19LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/6/Theme_6_compressed/" + "3_lightleak_6.png"
                )
            )
            listTheme19LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/6/Theme_6_compressed/" + "1_lightleak_6.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/6/" + "lookup_6" + ".png"
                )
            )
            filters.add(listTheme19LightLeak.shuffled().take(1)[0])

            return filters
        }

        /**
         * Folder 7 theme. It always has the lookup and one light leak. randomTexture then adds a
         * texture only when its single getRandom draw equals 1, giving two or three filters.
         */
        fun createTheme20List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme20LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme20Texture = mutableListOf<GPUImageScreenBlendFilter>()

            listTheme20LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/7/Theme_7_compressed/" + "4_lightleak_7.png"
                )
            )
            listTheme20LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/7/Theme_7_compressed/" + "2_lightleak_7.png"
                )
            )
            listTheme20LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/7/Theme_7_compressed/" + "5_lightleak_7.png"
                )
            )
            listTheme20LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/7/Theme_7_compressed/" + "3_lightleak_7.png"
                )
            )
            listTheme20LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/7/Theme_7_compressed/" + "1_lightleak_7.png"
                )
            )
            listTheme20Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/7/Theme_7_compressed/" + "4_texture_7.png"
                )
            )
            listTheme20Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/7/Theme_7_compressed/" + "3_texture_7.png"
                )
            )
            listTheme20Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/7/Theme_7_compressed/" + "5_texture_7.png"
                )
            )
            listTheme20Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/7/Theme_7_compressed/" + "2_texture_7.png"
                )
            )
            listTheme20Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/7/Theme_7_compressed/" + "1_texture_7.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/7/" + "lookup_7" + ".png"
                )
            )
            filters.add(listTheme20LightLeak.shuffled().take(1)[0])

            randomTexture(filters, listTheme20Texture)
            return filters
        }

        /**
         * Folder 8 theme with a date but no texture list. It holds the lookup and one light leak,
         * then adds the date only when randomDate's draw equals 1. The chain therefore has two or
         * three filters.
         */
        fun createTheme23List(context: Context, path: String, gpuImageView: GPUImageView): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme23LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme23Date = mutableListOf<GPUImageScreenBlendFilter>()
            var watermarkOptions = WatermarkOptions()
            val dateFormat =
                SimpleDateFormat("dd MM yy").format(Date())

            watermarkOptions.dateString = dateFormat
            watermarkOptions.textColor = context.resources.getColor(
                R.color.orange_peel
            )

            // Built before the random draw, so getBitmapFromPath and addWatermark run on every
            // call of this builder, even when randomDate then leaves the date out.
            val gpu = GPUImageScreenBlendFilter()
            val bitmap = createTextDateBitmap(watermarkOptions, path, gpuImageView)
            gpu.bitmap = bitmap
            listTheme23Date.add(gpu)

            listTheme23LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/8/Theme_8_compressed/" + "4_lightleak_8.png"
                )
            )
            listTheme23LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/8/Theme_8_compressed/" + "2_lightleak_8.png"
                )
            )
            listTheme23LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/8/Theme_8_compressed/" + "5_lightleak_8.png"
                )
            )
            listTheme23LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/8/Theme_8_compressed/" + "3_lightleak_8.png"
                )
            )
            listTheme23LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/8/Theme_8_compressed/" + "1_lightleak_8.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/8/" + "lookup_8" + ".png"
                )
            )
            filters.add(listTheme23LightLeak.shuffled().take(1)[0])

            // randomDate picks from a one-entry list, so whenever it adds anything, it is the date
            // filter built above.
            randomDate(filters, listTheme23Date)

            return filters
        }

        /**
         * Folder 9 theme without light leaks. Only the lookup is certain; randomTextureAndDate may
         * then add a texture, the date, both or neither. It is the only date theme whose chain can
         * shrink to the lookup alone.
         */
        fun createTheme25List(context: Context, path: String, gpuImageView: GPUImageView): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme25Texture = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme25Date = mutableListOf<GPUImageScreenBlendFilter>()
            var watermarkOptions = WatermarkOptions()
            val dateFormat =
                SimpleDateFormat("dd MM yy").format(Date())

            watermarkOptions.dateString = dateFormat
            watermarkOptions.textColor = context.resources.getColor(
                R.color.orange_peel
            )

            // Same orange_peel screen-blend date as the folder 1 theme. Here it can end up
            // directly above the lookup, because no leak sits between them.
            val gpu = GPUImageScreenBlendFilter()
            val bitmap = createTextDateBitmap(watermarkOptions, path, gpuImageView)
            gpu.bitmap = bitmap
            listTheme25Date.add(gpu)

            listTheme25Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/9/Theme_9_compressed/" + "4_texture_9.png"
                )
            )
            listTheme25Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/9/Theme_9_compressed/" + "3_texture_9.png"
                )
            )
            listTheme25Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/9/Theme_9_compressed/" + "5_texture_9.png"
                )
            )
            listTheme25Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/9/Theme_9_compressed/" + "2_texture_9.png"
                )
            )
            listTheme25Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/9/Theme_9_compressed/" + "1_texture_9.png"
                )
            )
            // With no leak list, the lookup is the only filter added before the random step.
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/9/" + "lookup_9" + ".png"
                )
            )

            randomTextureAndDate(filters, listTheme25Texture, listTheme25Date)

            return filters
        }

        /**
         * Folder 10 theme laid out like createTheme20List. The lookup and one light leak are
         * always present, then a texture is added only if randomTexture's draw equals 1.
         */
        fun createTheme28List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme28LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme28Texture = mutableListOf<GPUImageScreenBlendFilter>()

            listTheme28LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/10/Theme_10_compressed/" + "4_lightleak_10.png"
                )
            )
            listTheme28LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/10/Theme_10_compressed/" + "2_lightleak_10.png"
                )
            )
            listTheme28LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/10/Theme_10_compressed/" + "5_lightleak_10.png"
                )
            )
            listTheme28LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/10/Theme_10_compressed/" + "3_lightleak_10.png"
                )
            )
            listTheme28LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/10/Theme_10_compressed/" + "1_lightleak_10.png"
                )
            )
            listTheme28Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/10/Theme_10_compressed/" + "4_texture_10.png"
                )
            )
            listTheme28Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/10/Theme_10_compressed/" + "3_texture_10.png"
                )
            )
            listTheme28Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/10/Theme_10_compressed/" + "5_texture_10.png"
                )
            )
            listTheme28Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/10/Theme_10_compressed/" + "2_texture_10.png"
                )
            )
            listTheme28Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/10/Theme_10_compressed/" + "1_texture_10.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/10/" + "lookup_10" + ".png"
                )
            )
            filters.add(listTheme28LightLeak.shuffled().take(1)[0])

            randomTexture(filters, listTheme28Texture)

            return filters
        }

        /**
         * Folder 11 theme with the same shape as createTheme19List: exactly two filters, the
         * lookup and one of five light leaks.
         */
        fun createTheme29List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme29LightLeak = mutableListOf<GPUImageScreenBlendFilter>()

            listTheme29LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/11/Theme_11_compressed/" + "4_lightleak_11.png"
                )
            )
            listTheme29LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/11/Theme_11_compressed/" + "2_lightleak_11.png"
                )
            )
            listTheme29LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/11/Theme_11_compressed/" + "5_lightleak_11.png"
                )
            )
            listTheme29LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/11/Theme_11_compressed/" + "3_lightleak_11.png"
                )
            )
            listTheme29LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/11/Theme_11_compressed/" + "1_lightleak_11.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/11/" + "lookup_11" + ".png"
                )
            )
            filters.add(listTheme29LightLeak.shuffled().take(1)[0])

            return filters
        }

        /**
         * Folder 12 theme and the only builder that uses all three optional overlays. After the
         * lookup and one light leak, randomTextureFrameDate decides from three draws which of
         * texture, frame and date to append. The date bitmap and the frame are both prepared
         * beforehand, whatever the draws turn out to be.
         */
        fun createTheme30List(context: Context, path: String, gpuImageView: GPUImageView): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme30LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme30Texture = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme30Date = mutableListOf<GPUImageScreenBlendFilter>()
            val listFrame = mutableListOf<GPUImageSourceOverBlendFilter>()
            var watermarkOptions = WatermarkOptions()
            val dateFormat =
                SimpleDateFormat("dd MM yy").format(Date())

            watermarkOptions.dateString = dateFormat
            watermarkOptions.textColor = context.resources.getColor(
                R.color.orange_peel
            )

            val gpu = GPUImageScreenBlendFilter()
            val bitmap = createTextDateBitmap(watermarkOptions, path, gpuImageView)
            gpu.bitmap = bitmap
            listTheme30Date.add(gpu)
            // The frame comes from frame_30_3x4 as a source-over blend, while the date here stays
            // a screen blend. The frame therefore covers what lies beneath its opaque pixels,
            // while the date can only brighten.
            listFrame.add(gpuSourceOverBlendDrawableToBitmap(context, R.drawable.frame_30_3x4))

            listTheme30LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/12/Theme_12_compressed/" + "4_lightleak_12.png"
                )
            )
            listTheme30LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/12/Theme_12_compressed/" + "2_lightleak_12.png"
                )
            )
            listTheme30LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/12/Theme_12_compressed/" + "5_lightleak_12.png"
                )
            )
            listTheme30LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/12/Theme_12_compressed/" + "3_lightleak_12.png"
                )
            )
            listTheme30LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/12/Theme_12_compressed/" + "1_lightleak_12.png"
                )
            )
            listTheme30Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/12/Theme_12_compressed/" + "4_texture_12.png"
                )
            )
            listTheme30Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/12/Theme_12_compressed/" + "3_texture_12.png"
                )
            )
            listTheme30Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/12/Theme_12_compressed/" + "5_texture_12.png"
                )
            )
            listTheme30Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/12/Theme_12_compressed/" + "2_texture_12.png"
                )
            )
            listTheme30Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/12/Theme_12_compressed/" + "1_texture_12.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/12/" + "lookup_12" + ".png"
                )
            )
            filters.add(listTheme30LightLeak.shuffled().take(1)[0])

            // The frame and date lists hold different filter types, source-over and screen blend,
            // so they cannot be passed in each other's place. Within randomTextureFrameDate,
            // random2 gates the date and random3 gates the frame.
            randomTextureFrameDate(filters, listTheme30Texture, listFrame, listTheme30Date)

            return filters
        }

        /**
         * Folder 13 theme with a fixed layout and a styled date. The lookup, one of five textures,
         * the frame_31_3x4 frame and the date are always present, so the only randomness is which
         * texture is picked. The date uses a font loaded from assets and is drawn with a
         * source-over blend rather than a screen blend.
         */
        fun createTheme31List(context: Context, path: String, gpuImageView: GPUImageView): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme31Texture = mutableListOf<GPUImageScreenBlendFilter>()
            // This date list holds a source-over filter, unlike the screen-blend date lists of the
            // other themes. The text colour is therefore painted as it is, instead of only
            // lightening the photo.
            val listTheme31Date = mutableListOf<GPUImageSourceOverBlendFilter>()
            val listFrame = mutableListOf<GPUImageSourceOverBlendFilter>()
            var watermarkOptions = WatermarkOptions()
            // Unlike the other date themes, this one overrides textSizeToWidthRatio, typeface and
            // coordinats. The others leave those three at their WatermarkOptions defaults and
            // change only the text and colour.
            watermarkOptions.textSizeToWidthRatio = 0.10f
            // Typeface.createFromAsset throws when mistral.ttf cannot be found in the assets, and
            // it reads the font again each time this builder runs.
            watermarkOptions.typeface =
                Typeface.createFromAsset(context.assets, "mistral.ttf")
            watermarkOptions.coordinats = true
            // Formats the date as the full English month name and a four-digit year.
            // Locale.ENGLISH fixes the month name whatever the device language, unlike the dd MM
            // yy themes, which use the default locale.
            val dateFormat =
                            SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(Date())


            watermarkOptions.dateString = dateFormat
            watermarkOptions.textColor = context.resources.getColor(
                R.color.pickled_bluewood
            )

            // With source-over, opaque text pixels replace the photo, and the transparent rest of
            // the bitmap leaves it visible.
            val gpu = GPUImageSourceOverBlendFilter()
            val bitmap = createTextDateBitmap(watermarkOptions, path, gpuImageView)
            gpu.bitmap = bitmap
            listTheme31Date.add(gpu)
            listFrame.add(gpuSourceOverBlendDrawableToBitmap(context, R.drawable.frame_31_3x4))

            listTheme31Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/13/Theme_13_compressed/" + "4_texture_13.png"
                )
            )
            listTheme31Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/13/Theme_13_compressed/" + "3_texture_13.png"
                )
            )
            listTheme31Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/13/Theme_13_compressed/" + "5_texture_13.png"
                )
            )
            listTheme31Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/13/Theme_13_compressed/" + "2_texture_13.png"
                )
            )
            listTheme31Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/13/Theme_13_compressed/" + "1_texture_13.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/13/" + "lookup_13" + ".png"
                )
            )
            // Texture, frame and date are added in that order. The frame is painted over the
            // texture, and the date is painted over the frame, so the text is never hidden by the
            // frame.
            filters.add(listTheme31Texture.shuffled().take(1)[0])
            filters.add(listFrame.shuffled().take(1)[0])
            // get(0) takes the single date filter directly; no shuffle is needed because the list
            // has one entry.
            filters.add(listTheme31Date.get(0))

            return filters
        }

        /**
         * Folder 14 theme with no light leak and no date. After the lookup, randomTextureAndFrame
         * adds none, either or both of a texture and the frame_33_3x4 frame, giving one to three
         * filters.
         */
        fun createTheme33List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme33Texture = mutableListOf<GPUImageScreenBlendFilter>()
            val listFrame = mutableListOf<GPUImageSourceOverBlendFilter>()

            // The only frame candidate. randomTextureAndFrame adds it whenever its random2 draw is
            // 0, with or without a texture.
            listFrame.add(gpuSourceOverBlendDrawableToBitmap(context, R.drawable.frame_33_3x4))


            listTheme33Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/14/Theme_14_compressed/" + "4_texture_14.png"
                )
            )
            listTheme33Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/14/Theme_14_compressed/" + "3_texture_14.png"
                )
            )
            listTheme33Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/14/Theme_14_compressed/" + "5_texture_14.png"
                )
            )
            listTheme33Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/14/Theme_14_compressed/" + "2_texture_14.png"
                )
            )
            listTheme33Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/14/Theme_14_compressed/" + "1_texture_14.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/14/" + "lookup_14" + ".png"
                )
            )

            // No light leak comes before this call, so any texture or frame here is blended
            // directly over the colour-mapped photo.
            randomTextureAndFrame(filters, listTheme33Texture, listFrame)

            return filters
        }

        /**
         * Folder 15 theme with textures only. The lookup comes first, then a texture if
         * randomTexture's draw equals 1, so the chain holds one or two filters.
         */
        fun createTheme34List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme34Texture = mutableListOf<GPUImageScreenBlendFilter>()

            listTheme34Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/15/Theme_15_compressed/" + "4_texture_15.png"
                )
            )
            listTheme34Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/15/Theme_15_compressed/" + "3_texture_15.png"
                )
            )
            listTheme34Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/15/Theme_15_compressed/" + "5_texture_15.png"
                )
            )
            listTheme34Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/15/Theme_15_compressed/" + "2_texture_15.png"
                )
            )
            listTheme34Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/15/Theme_15_compressed/" + "1_texture_15.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/15/" + "lookup_15" + ".png"
                )
            )

            // Any texture added here blends straight onto the lookup's output, because this theme
            // loads no light leak.
            randomTexture(filters, listTheme34Texture)

            return filters
        }

        /**
         * Folder 16 theme, reached from position 15, with the same layout as createTheme11List. It
         * holds the lookup and one leak, then an optional texture and an optional dd MM yy date in
         * orange_peel.
         */
        fun createTheme37List(context: Context, path: String, gpuImageView: GPUImageView): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme37LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme37Texture = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme37Date = mutableListOf<GPUImageScreenBlendFilter>()
            var watermarkOptions = WatermarkOptions()
            val dateFormat =
                SimpleDateFormat("dd MM yy").format(Date())


            watermarkOptions.dateString = dateFormat
            watermarkOptions.textColor = context.resources.getColor(
                R.color.orange_peel
            )

            // A screen-blend date like the one in the folder 1 theme. The transparent parts of its
            // bitmap leave the leak and texture beneath it unchanged.
            val gpu = GPUImageScreenBlendFilter()
            val bitmap = createTextDateBitmap(watermarkOptions, path, gpuImageView)
            gpu.bitmap = bitmap
            listTheme37Date.add(gpu)

            listTheme37LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/16/Theme_16_compressed/" + "4_lightleak_16.png"
                )
            )
            listTheme37LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/16/Theme_16_compressed/" + "2_lightleak_16.png"
                )
            )
            listTheme37LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/16/Theme_16_compressed/" + "5_lightleak_16.png"
                )
            )

            listTheme37LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/16/Theme_16_compressed/" + "3_lightleak_16.png"
                )
            )
            listTheme37LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/16/Theme_16_compressed/" + "1_lightleak_16.png"
                )
            )

            listTheme37Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/16/Theme_16_compressed/" + "4_texture_16.png"
                )
            )
            listTheme37Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/16/Theme_16_compressed/" + "3_texture_16.png"
                )
            )
            listTheme37Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/16/Theme_16_compressed/" + "5_texture_16.png"
                )
            )
            listTheme37Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/16/Theme_16_compressed/" + "2_texture_16.png"
                )
            )
            listTheme37Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/16/Theme_16_compressed/" + "1_texture_16.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/16/" + "lookup_16" + ".png"
                )
            )
            filters.add(listTheme37LightLeak.shuffled().take(1)[0])

            randomTextureAndDate(filters, listTheme37Texture, listTheme37Date)

            return filters
        }

        /**
         * Folder 17 theme holding exactly the lookup and one of five light leaks, like
         * createTheme19List and createTheme29List.
         */
        fun createTheme38List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme38LightLeak = mutableListOf<GPUImageScreenBlendFilter>()


            listTheme38LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/17/Theme_17_compressed/" + "4_lightleak_17.png"
                )
            )
            listTheme38LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/17/Theme_17_compressed/" + "2_lightleak_17.png"
                )
            )
            listTheme38LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/17/Theme_17_compressed/" + "5_lightleak_17.png"
                )
            )

            listTheme38LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/17/Theme_17_compressed/" + "3_lightleak_17.png"
                )
            )

            listTheme38LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/17/Theme_17_compressed/" + "1_lightleak_17.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/17/" + "lookup_17" + ".png"
                )
            )
            filters.add(listTheme38LightLeak.shuffled().take(1)[0])

            return filters
        }

        /**
         * Folder 18 theme laid out like createTheme17List, with frame_40_3x4. It holds the lookup
         * and one light leak, then randomTextureAndFrame chooses texture, frame, both or neither.
         */
        fun createTheme40List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme40LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme40Texture = mutableListOf<GPUImageScreenBlendFilter>()
            val listFrame = mutableListOf<GPUImageSourceOverBlendFilter>()

            listFrame.add(gpuSourceOverBlendDrawableToBitmap(context, R.drawable.frame_40_3x4))


            listTheme40LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/18/Theme_18_compressed/" + "4_lightleak_18.png"
                )
            )
            listTheme40LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/18/Theme_18_compressed/" + "2_lightleak_18.png"
                )
            )
            listTheme40LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/18/Theme_18_compressed/" + "5_lightleak_18.png"
                )
            )

            listTheme40LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/18/Theme_18_compressed/" + "3_lightleak_18.png"
                )
            )

            listTheme40LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/18/Theme_18_compressed/" + "1_lightleak_18.png"
                )
            )

            listTheme40Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/18/Theme_18_compressed/" + "4_texture_18.png"
                )
            )
            listTheme40Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/18/Theme_18_compressed/" + "3_texture_18.png"
                )
            )
            listTheme40Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/18/Theme_18_compressed/" + "5_texture_18.png"
                )
            )
            listTheme40Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/18/Theme_18_compressed/" + "2_texture_18.png"
                )
            )
            listTheme40Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/18/Theme_18_compressed/" + "1_texture_18.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/18/" + "lookup_18" + ".png"
                )
            )

            // The leak goes in before the random step, so a chosen frame always lands above it in
            // the group.
            filters.add(listTheme40LightLeak.shuffled().take(1)[0])

            randomTextureAndFrame(filters, listTheme40Texture, listFrame)

            return filters
        }

        /**
         * Folder 19 version of the same layout, with frame_42_3x4 as its single frame candidate
         * and five textures for randomTextureAndFrame.
         */
        fun createTheme42List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme42LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme42Texture = mutableListOf<GPUImageScreenBlendFilter>()
            val listFrame = mutableListOf<GPUImageSourceOverBlendFilter>()

            listFrame.add(gpuSourceOverBlendDrawableToBitmap(context, R.drawable.frame_42_3x4))


            listTheme42LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/19/Theme_19_compressed/" + "4_lightleak_19.png"
                )
            )
            listTheme42LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/19/Theme_19_compressed/" + "2_lightleak_19.png"
                )
            )
            listTheme42LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/19/Theme_19_compressed/" + "5_lightleak_19.png"
                )
            )

            listTheme42LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/19/Theme_19_compressed/" + "3_lightleak_19.png"
                )
            )

            listTheme42LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/19/Theme_19_compressed/" + "1_lightleak_19.png"
                )
            )

            listTheme42Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/19/Theme_19_compressed/" + "4_texture_19.png"
                )
            )
            listTheme42Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/19/Theme_19_compressed/" + "3_texture_19.png"
                )
            )
            listTheme42Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/19/Theme_19_compressed/" + "5_texture_19.png"
                )
            )
            listTheme42Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/19/Theme_19_compressed/" + "2_texture_19.png"
                )
            )
            listTheme42Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/19/Theme_19_compressed/" + "1_texture_19.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/19/" + "lookup_19" + ".png"
                )
            )

            filters.add(listTheme42LightLeak.shuffled().take(1)[0])

            randomTextureAndFrame(filters, listTheme42Texture, listFrame)

            return filters
        }

        /**
         * Folder 20 theme. The lookup and one light leak are always present, then a texture is
         * added only when randomTexture's draw equals 1.
         */
        fun createTheme43List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme43LightLeak = mutableListOf<GPUImageScreenBlendFilter>()
            val listTheme43Texture = mutableListOf<GPUImageScreenBlendFilter>()


            listTheme43LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/20/Theme_20_compressed/" + "4_lightleak_20.png"
                )
            )
            listTheme43LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/20/Theme_20_compressed/" + "2_lightleak_20.png"
                )
            )
            listTheme43LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/20/Theme_20_compressed/" + "5_lightleak_20.png"
                )
            )

            listTheme43LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/20/Theme_20_compressed/" + "3_lightleak_20.png"
                )
            )
            listTheme43LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/20/Theme_20_compressed/" + "1_lightleak_20.png"
                )
            )

            listTheme43Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/20/Theme_20_compressed/" + "4_texture_20.png"
                )
            )
            listTheme43Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/20/Theme_20_compressed/" + "3_texture_20.png"
                )
            )
            listTheme43Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/20/Theme_20_compressed/" + "5_texture_20.png"
                )
            )
            listTheme43Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/20/Theme_20_compressed/" + "2_texture_20.png"
                )
            )
            listTheme43Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/20/Theme_20_compressed/" + "1_texture_20.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/20/" + "lookup_20" + ".png"
                )
            )

            filters.add(listTheme43LightLeak.shuffled().take(1)[0])

            randomTexture(filters, listTheme43Texture)

            return filters
        }

        /**
         * Folder 21 theme with the fixed two-filter shape: the lookup followed by one randomly
         * picked light leak.
         */
        fun createTheme44List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme44LightLeak = mutableListOf<GPUImageScreenBlendFilter>()


            listTheme44LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/21/Theme_21_compressed/" + "4_lightleak_21.png"
                )
            )
            listTheme44LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/21/Theme_21_compressed/" + "2_lightleak_21.png"
                )
            )
            listTheme44LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/21/Theme_21_compressed/" + "5_lightleak_21.png"
                )
            )

            listTheme44LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/21/Theme_21_compressed/" + "3_lightleak_21.png"
                )
            )
            listTheme44LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/21/Theme_21_compressed/" + "1_lightleak_21.png"
                )
            )

            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/21/" + "lookup_21" + ".png"
                )
            )

            filters.add(listTheme44LightLeak.shuffled().take(1)[0])

            return filters
        }

        /**
         * Folder 22 theme shaped like createTheme34List: the lookup, then at most one texture,
         * with no leak, frame or date.
         */
        fun createTheme45List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme45Texture = mutableListOf<GPUImageScreenBlendFilter>()

            listTheme45Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/22/Theme_22_compressed/" + "4_texture_22.png"
                )
            )
            listTheme45Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/22/Theme_22_compressed/" + "3_texture_22.png"
                )
            )

            listTheme45Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/22/Theme_22_compressed/" + "5_texture_22.png"
                )
            )

            listTheme45Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/22/Theme_22_compressed/" + "2_texture_22.png"
                )
            )

            listTheme45Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/22/Theme_22_compressed/" + "1_texture_22.png"
                )
            )
            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/22/" + "lookup_22" + ".png"
                )
            )

            randomTexture(filters, listTheme45Texture)

            return filters
        }

        /**
         * Folder 23 theme and the only caller of randomFrame. It holds the lookup and one light
         * leak, then the frame_46_3x4 frame when randomFrame's draw equals 1. No textures are
         * loaded.
         */
        fun createTheme46List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme46LightLeak = mutableListOf<GPUImageScreenBlendFilter>()

            val listFrame = mutableListOf<GPUImageSourceOverBlendFilter>()

            // The only frame candidate. When it is added, it is blended over the light leak.
            listFrame.add(gpuSourceOverBlendDrawableToBitmap(context, R.drawable.frame_46_3x4))


            listTheme46LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/23/Theme_23_compressed/" + "4_lightleak_23.png"
                )
            )
            listTheme46LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/23/Theme_23_compressed/" + "2_lightleak_23.png"
                )
            )
            listTheme46LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/23/Theme_23_compressed/" + "5_lightleak_23.png"
                )
            )

            listTheme46LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/23/Theme_23_compressed/" + "3_lightleak_23.png"
                )
            )

            listTheme46LightLeak.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/23/Theme_23_compressed/" + "1_lightleak_23.png"
                )
            )

            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/23/" + "lookup_23" + ".png"
                )
            )

            filters.add(listTheme46LightLeak.shuffled().take(1)[0])

            randomFrame(filters, listFrame)

            return filters
        }

        /**
         * Folder 24 theme without light leaks. After the lookup, randomTextureAndFrame chooses
         * among five textures and the frame_48_3x4 frame.
         */
        fun createTheme48List(context: Context): List<GPUImageFilter> {
            val filters = mutableListOf<GPUImageFilter>()
            val listTheme48Texture = mutableListOf<GPUImageScreenBlendFilter>()

            val listFrame = mutableListOf<GPUImageSourceOverBlendFilter>()

            listFrame.add(gpuSourceOverBlendDrawableToBitmap(context, R.drawable.frame_48_3x4))


            listTheme48Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/24/Theme_24_compressed/" + "4_texture_24.png"
                )
            )
            listTheme48Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/24/Theme_24_compressed/" + "3_texture_24.png"
                )
            )
            listTheme48Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/24/Theme_24_compressed/" + "5_texture_24.png"
                )
            )

            listTheme48Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/24/Theme_24_compressed/" + "2_texture_24.png"
                )
            )

            listTheme48Texture.add(
                gpuScreenDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/24/Theme_24_compressed/" + "1_texture_24.png"
                )
            )

            filters.add(
                filterDrawableToBitmapFile(
                    context,
                    "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/24/" + "lookup_24" + ".png"
                )
            )

            // Following the rules in randomTextureAndFrame, a texture is added when random1 is 1
            // and the frame when random2 is 0, so the result holds one, two or three filters.
            randomTextureAndFrame(filters, listTheme48Texture, listFrame)

            return filters
        }

        /**
         * Random filter append to list for texture and date.
         */
        fun randomTextureAndDate(
            filters: MutableList<GPUImageFilter>,
            listTheme11Texture: MutableList<GPUImageScreenBlendFilter>,
            listTheme11Date: MutableList<GPUImageScreenBlendFilter>
        ) {
            // The two draws are taken separately. The texture depends only on random1 being 1, and
            // the date only on random2 being 0.
            val random1 = getRandom()
            val random2 = getRandom()
            // random1 = 1 with random2 = 0 gives texture then date. random1 = 1 with any other
            // random2 gives the texture only. Any other random1 with random2 = 0 gives the date
            // only. When neither test holds, no branch matches and filters is left as it was. For
            // example, random1 = 1 and random2 = 0 appends two filters.
            when {
                random1 == 1 && random2 == 0 -> {
                    filters.add(listTheme11Texture.shuffled().take(1)[0])
                    // The texture is appended before the date, so in the group the date is blended
                    // over the texture.
                    filters.add(listTheme11Date.shuffled().take(1)[0])
                }
                random1 == 1 && random2 != 0 -> {
                    filters.add(listTheme11Texture.shuffled().take(1)[0])
                }
                random1 != 1 && random2 == 0 -> {
                    // The date lists passed in hold one filter, so this pick is always the
                    // prebuilt date overlay.
                    filters.add(listTheme11Date.shuffled().take(1)[0])
                }
            }
        }

        /**
         * Random filter append to list for texture and frame.
         */
        fun randomTextureAndFrame(
            filters: MutableList<GPUImageFilter>,
            listTheme11Texture: MutableList<GPUImageScreenBlendFilter>,
            listFrame: MutableList<GPUImageSourceOverBlendFilter>
        ) {
            // Same two-draw scheme as randomTextureAndDate, with the frame in place of the date:
            // random1 = 1 controls the texture and random2 = 0 controls the frame.
            val random1 = getRandom()
            val random2 = getRandom()
            // random1 = 1 and random2 = 0 appends texture then frame. random1 = 1 alone appends
            // the texture. random2 = 0 alone appends the frame. If neither holds, filters is
            // unchanged and the caller keeps only what it had already added.
            when {
                random1 == 1 && random2 == 0 -> {
                    filters.add(listTheme11Texture.shuffled().take(1)[0])
                    // The frame goes after the texture, so its opaque pixels cover the texture and
                    // everything below it.
                    filters.add(listFrame.shuffled().take(1)[0])
                }
                random1 == 1 && random2 != 0 -> {
                    filters.add(listTheme11Texture.shuffled().take(1)[0])
                }
                random1 != 1 && random2 == 0 -> {
                    filters.add(listFrame.shuffled().take(1)[0])
                }
            }
        }

        /**
         * Random filter append to list for texture, frame and date.
         */
        fun randomTextureFrameDate(
            filters: MutableList<GPUImageFilter>,
            listTheme11Texture: MutableList<GPUImageScreenBlendFilter>,
            listFrame: MutableList<GPUImageSourceOverBlendFilter>,
            listTheme11Date: MutableList<GPUImageScreenBlendFilter>
        ) {
            // Three draws are taken. Unlike the two-overlay helpers, each branch tests all three
            // values, so only the four combinations below append anything.
            val random1 = getRandom()
            val random2 = getRandom()
            val random3 = getRandom()
            // random1 = 1, random2 = 0 and random3 = 2 appends texture, frame and date. random1 =
            // 1 with random2 not 0 and random3 not 2 appends the texture. random2 = 0 with the
            // other two failing appends the date. random3 = 2 with the other two failing appends
            // the frame. The draws 1, 0, 0 fail the first test on random3, the second on random2
            // and the last two on random1, so nothing is appended.
            when {
                random1 == 1 && random2 == 0 && random3 == 2 -> {
                    filters.add(listTheme11Texture.shuffled().take(1)[0])
                    filters.add(listFrame.shuffled().take(1)[0])
                    // Reads the single date filter by index, which gives the same result a
                    // shuffled pick would. It goes last, so the date sits over the frame.
                    filters.add(listTheme11Date[0])
                }
                random1 == 1 && random2 != 0 && random3 != 2 -> {
                    filters.add(listTheme11Texture.shuffled().take(1)[0])
                }
                random1 != 1 && random2 == 0 && random3 != 2 -> {
                    filters.add(listTheme11Date[0])
                }
                random1 != 1 && random2 != 0 && random3 == 2 -> {
                    // The frame is read by index too; the frame list from createTheme30List holds
                    // one entry.
                    filters.add(listFrame[0])
                }
            }
        }

        /**
         * Random filter append to list only for texture.
         */
        fun randomTexture(
            filters: MutableList<GPUImageFilter>,
            listTheme11Texture: MutableList<GPUImageScreenBlendFilter>
        ) {
            // A single draw decides. A texture is appended only when the draw equals 1; any other
            // value leaves filters unchanged, so callers end with their earlier filters, or those
            // plus one texture.
            val random1 = getRandom()
            when {
                random1 == 1 -> {
                    filters.add(listTheme11Texture.shuffled().take(1)[0])
                }
            }
        }

        /**
         * Random filter append to list only for date.
         */
        fun randomDate(
            filters: MutableList<GPUImageFilter>,
            listTheme11Date: MutableList<GPUImageScreenBlendFilter>
        ) {
            // Same rule as randomTexture, applied to the date list. With a one-entry list, the
            // appended filter is always the prebuilt date overlay.
            val random1 = getRandom()
            when {
                random1 == 1 -> {
                    filters.add(listTheme11Date.shuffled().take(1)[0])
                }
            }
        }

        /**
         * Random filter append to list only for frame.
         */
        fun randomFrame(
            filters: MutableList<GPUImageFilter>,
            listFrame: MutableList<GPUImageSourceOverBlendFilter>
        ) {
            // Appends the frame only on a draw of 1. Otherwise the chain stays as the lookup and
            // light leak built by createTheme46List.
            val random1 = getRandom()
            when {
                random1 == 1 -> {
                    filters.add(listFrame.shuffled().take(1)[0])
                }
            }
        }
    }

}
