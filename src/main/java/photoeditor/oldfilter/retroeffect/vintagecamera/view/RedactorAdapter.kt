/*
 * Shows one editor panel at a time in a RecyclerView: the main tool list, lookup filters,
 * textures, overlights, date-stamp options, themes or adjustments. replaceRange swaps the item
 * list and sets `type`, and getItemViewType returns that type for every position, so all rows in a
 * panel share one holder kind. The holders read and write adapter-wide state (the tool indexes,
 * rotationPosition, cornerNext, isRotate, isUndoRedo, listSelected) and report taps through onTap.
 * Most taps end with notifyDataSetChanged so that every row re-reads that state. undo and redo set
 * a tool index plus isUndoRedo, which makes the next bind replay the selection. Theme download
 * progress arrives through updateTimer and updateAdapter, and adjustment values arrive through
 * adjustProgress.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.util.Rotation
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.AdjustItemBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.DateItemBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.FilterItemBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.OverLightItemBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorItemBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.TextureItemBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.ThemeItemBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.FilterModel
import photoeditor.oldfilter.retroeffect.vintagecamera.models.Redactor
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.Corner
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.heartBeatAnimation
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.options
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.slideToTop
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.themeFile

/**
 * bitmp is the source image for filter previews; when it is null, filter rows keep their layout
 * image. bundle is one shared instance reused for theme tap events, and its "NR" key is
 * overwritten on each tap.
 */
class RedactorAdapter constructor(
    private val context: Context,
    private val logger: AppEventsLogger,
    private val bundle: Bundle,
    private val bitmp: Bitmap? = null,
    private val picasso: Picasso,
    private val firebaseAnalytics: FirebaseAnalytics
) :
    RecyclerView.Adapter<RedactorAdapter.BaseViewHolder<*>>() {
    /**
     * Set by replaceRange to an array of list.size nulls.
     */
    var icons: Array<RoundedBitmapDrawable?>? = null
    var isUndoRedo = false
    private var selectedCount: Int = 0
    /**
     * Latest download progress pushed by updateTimer and drawn on the theme rows' progress bar.
     * replaceRange and updateAdapter set it back to 0.
     */
    private var time: Int = 0
    /**
     * Selects the holder kind for every row and decides which tool index selectTool updates.
     * Starts as the main tool list.
     */
    private var type: Int = Constants.TYPE_REDACTOR
    /**
     * Holds items of mixed types. onBindViewHolder casts each one to Redactor or FilterModel
     * according to the holder, so the items given to replaceRange must match its type argument or
     * binding throws ClassCastException.
     */
    private val list: MutableList<Comparable<*>> = mutableListOf()
    /**
     * Highlighted row in the adjust panel; undo and redo also set it.
     */
    var selected: Int = 0
    /**
     * Set by a rotate tap on a texture or overlight, or by a random-theme tap. While true, the
     * selected row skips slideToTop, and texture and overlight rows draw the rotated thumbnail.
     */
    var isRotate: Boolean = false
    private var gpuImage: GPUImage? = null
    /**
     * The four tool indexes hold the adapter position of the chosen item in each panel.
     * replaceRange does not reset them, so a panel reopens with its earlier selection unless the
     * caller sets it through the setters further down.
     */
    var toolFilter: Int = 0
    var toolTexture: Int = 0
    var toolOverLight: Int = 0
    var toolTheme: Int = 0
    /**
     * Index into listRotation for the next rotate tap. It stays in 0..3, and both the texture and
     * the overlight panels share it.
     */
    var rotationPosition = 1
    /**
     * Index into listCorner for the next position tap. It stays in 0..2 and is not reset by
     * replaceRange.
     */
    var cornerNext: Int = 1

    /**
     * Each holder copies the adapter's current onTap when it is created. onTap must therefore be
     * set, for example through setOnTap, before the RecyclerView creates holders. Holders that
     * already exist keep the old value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            Constants.TYPE_REDACTOR -> {
                val binding: RedactorItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.redactor_item,
                    parent,
                    false
                )
                return RedactorHolderItem(binding, onTap)
            }


            Constants.TYPE_FILTERS -> {
                val binding: FilterItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.filter_item,
                    parent,
                    false
                )
                return FilterHolderItem(binding, onTap)
            }
            Constants.TYPE_TEXTURES -> {
                val binding: TextureItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.texture_item,
                    parent,
                    false
                )
                return TextureHolderItem(binding, onTap)
            }
            Constants.TYPE_OVER_LIGHT -> {
                val binding: OverLightItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.over_light_item,
                    parent,
                    false
                )
                return OverLightHolderItem(binding, onTap)
            }
            Constants.TYPE_DATE -> {
                val binding: DateItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.date_item,
                    parent,
                    false
                )
                return DateHolderItem(binding, onTap)
            }
            Constants.TYPE_THEMES -> {
                val binding: ThemeItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.theme_item,
                    parent,
                    false
                )
                return ThemesHolderItem(binding, onTap)
            }
            Constants.TYPE_ADJUST -> {
                val binding: AdjustItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.adjust_item,
                    parent,
                    false
                )
                return AdjustHolderItem(binding, onTap)
            }


            else -> throw IllegalArgumentException("Invalid view type")

        }

    }

    /**
     * Position plays no part here: the view type always equals the panel type. An unknown type
     * throws, naming the position in the message.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            Constants.TYPE_REDACTOR -> Constants.TYPE_REDACTOR
            Constants.TYPE_FILTERS -> Constants.TYPE_FILTERS
            Constants.TYPE_TEXTURES -> Constants.TYPE_TEXTURES
            Constants.TYPE_OVER_LIGHT -> Constants.TYPE_OVER_LIGHT
            Constants.TYPE_DATE -> Constants.TYPE_DATE
            Constants.TYPE_THEMES -> Constants.TYPE_THEMES
            Constants.TYPE_ADJUST -> Constants.TYPE_ADJUST
            else -> throw IllegalArgumentException("Invalid type of data " + position)
        }
    }

    /**
     * The holder kind comes from `type`, and the item comes from `list`. A mismatch between them
     * fails at the cast.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = list[position]
        when (holder) {
            is RedactorHolderItem -> holder.bind(item as Redactor)
            is FilterHolderItem -> holder.bind(item as FilterModel)
            is TextureHolderItem -> holder.bind(item as FilterModel)
            is OverLightHolderItem -> holder.bind(item as FilterModel)
            is DateHolderItem -> holder.bind(item as Redactor)
            is ThemesHolderItem -> holder.bind(item as FilterModel)
            is AdjustHolderItem -> holder.bind(item as Redactor)
            else -> throw IllegalArgumentException()
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Resets the short-lived state of each panel: the selection, the history (seeded with the
     * single entry 0), the rotation index, the download marker and the undo flag. Tool indexes,
     * cornerNext, corner, rotation and the adjust values all survive.
     */
    fun replaceRange(

        redactors: List<Comparable<*>>, type: Int
    ) {
        list.clear()
        list.addAll(redactors)
        this.type = type
        selected = 0
        selectedCount = 0
        // Replaced with an empty list. Texture and overlight binds refill it before any rotate tap
        // can index into it.
        listRotation = ArrayList()
        listSelected = ArrayList()
        listSelected.add(selected)
        isUndoRedo = false
        isAdjustProgress = false
        icons = arrayOfNulls(list.size)
        time = 0
        isRotate = false
        // A value of -1 marks no theme row as downloading.
        isDowland = -1
        rotationPosition = 1
        // A full refresh is needed because the view type of every row may have changed.
        notifyDataSetChanged()
    }

    inner class RedactorHolderItem(
        private val binding: RedactorItemBinding,
        private val onTap: RedactorAdapterCallback?
    ) : BaseViewHolder<Redactor>(binding.root) {
        /**
         * Loads the image through Picasso only when the item has one. A tap hands the whole
         * Redactor to the callback.
         */
        override fun bind(item: Redactor) {
            itemView.setOnClickListener {
                onTap?.onItemClick(item)
            }
            if (item.image != null) {
                picasso.load(item.image!!).into(binding.redactorImage)
            }
            binding.title.text = item.name
            binding.executePendingBindings()
        }

    }


    inner class FilterHolderItem(
        private val binding: FilterItemBinding,
        private val onTap: RedactorAdapterCallback?
    ) :
        BaseViewHolder<FilterModel>(binding.root) {
        override fun bind(item: FilterModel) {
            // Highlight follows toolFilter, not any state stored in the item.
            binding.viewBg.isSelected = adapterPosition == toolFilter

            binding.favorit.visibility = if (item.isInstagram) View.VISIBLE else View.GONE


            // While isUndoRedo is set, each row bound reports the filter at toolFilter again, with
            // an empty history. After a full rebind this happens once per bound row, and it keeps
            // happening until some tap clears the flag.
            if (isUndoRedo)
                onTap?.onItemFilterClick(
                    list[toolFilter] as FilterModel,
                    ArrayList<Int>(),
                    toolFilter
                )

            // Replays the slide animation on the selected row at every bind.
            if (adapterPosition == toolFilter)
                slideToTop(binding.viewBg)

            itemView.setOnClickListener {
                // These items report the tap but change neither the selection, nor the history,
                // nor the undo flag.
                if (item.isInstagram) {
                    onTap?.onItemFilterClick(
                        item,
                        listSelected,
                        adapterPosition
                    )
                } else {
                    isUndoRedo = false
                    // Position 0 is never appended; the history's leading 0 comes from
                    // replaceRange. For example, taps on rows 3, 0 and 5 leave listSelected as [0,
                    // 3, 5].
                    if (adapterPosition != 0)
                        listSelected.add(adapterPosition)
                    onTap?.onItemFilterClick(
                        item,
                        listSelected,
                        adapterPosition
                    )
                    toolFilter = adapterPosition
                    // A full rebind moves the highlight and the slide animation to the new row.
                    notifyDataSetChanged()
                }
            }

            // Titles are one-based: position 0 becomes "F1".
            binding.title.text = ("F" + (adapterPosition + 1).toString())
            // Runs the GPU lookup filter on every bind, with item.filter, which must be non-null,
            // as a drawable resource. When bitmp is null the result is null and the previous image
            // stays on the view.
            val preview: Bitmap? =
                getBitmapWithFilterApplied(context, bitmp, item.filter!!)
            if (preview != null)
                binding.filterImage.setImageBitmap(preview)
        }
    }

    inner class TextureHolderItem(
        private val binding: TextureItemBinding,
        private val onTap: RedactorAdapterCallback?
    ) :
        BaseViewHolder<FilterModel>(binding.root) {
        override fun bind(item: FilterModel) {
            // Each bind refills the four entries that rotationPosition (0 to 3) reads.
            listRotation.clear()
            listRotation.add(Rotation.NORMAL)
            listRotation.add(Rotation.ROTATION_270)
            listRotation.add(Rotation.ROTATION_180)
            listRotation.add(Rotation.ROTATION_90)


            // Only the selected texture shows its highlight and its rotate button.
            binding.viewBg.isSelected = adapterPosition == toolTexture
            binding.rotation.visibility =
                if (adapterPosition != toolTexture)
                    View.GONE
                else
                    View.VISIBLE
            // filterThumb must be non-null, because it is used as a drawable resource id here and
            // in the rotated path below.
            val thumbnail: Drawable = context.resources.getDrawable(item.filterThumb!!)


            // The undo replay always uses Rotation.NORMAL, whatever rotation was last applied.
            if (isUndoRedo)
                onTap?.onItemTextureClick(
                    list[toolTexture] as FilterModel,
                    Rotation.NORMAL,
                    ArrayList<Int>(),
                    toolTexture
                )

            // After a rotate tap the selected row is rebound without the slide animation.
            if (adapterPosition == toolTexture && !isRotate)
                slideToTop(binding.viewBg)

            // Behaves like a filter tap. The only difference is that the texture is reported with
            // Rotation.NORMAL.
            itemView.setOnClickListener {
                isUndoRedo = false
                if (adapterPosition != 0)
                    listSelected.add(adapterPosition)
                onTap?.onItemTextureClick(
                    item,
                    Rotation.NORMAL,
                    listSelected,
                    adapterPosition
                )

                toolTexture = adapterPosition
                isRotate = false
                // The texture is applied unrotated, so the next rotate starts again from 270.
                rotationPosition = 1
                notifyDataSetChanged()
            }


            // Cycles through the four rotations on each tap
            binding.rotation.setOnClickListener {
                isUndoRedo = false
                // rotationPosition starts at 1, so successive taps yield ROTATION_270,
                // ROTATION_180, ROTATION_90, NORMAL, then repeat. The position is shared by
                // textures and overlights and is reset by replaceRange and by an item tap.
                rotation = listRotation[rotationPosition]
                rotationPosition += 1
                if (rotationPosition == 4) rotationPosition = 0
                // Passes an empty list instead of listSelected and appends nothing to the history.
                onTap?.onItemTextureClick(
                    item,
                    rotation,
                    ArrayList<Int>(),
                    adapterPosition
                )

                // Only this row is rebound, and because isRotate is now set, it draws the rotated
                // thumbnail.
                isRotate = true
                notifyItemChanged(adapterPosition)
            }

            // Titles run "T1", "T2" and so on.
            binding.title.text = ("T" + (adapterPosition + 1).toString())
            // After a rotate tap the selected row's thumbnail is redrawn with the adapter-wide
            // rotation. Any ordinary item tap clears isRotate and restores the plain drawable.
            if (!isRotate || adapterPosition != toolTexture)
                binding.filterImage.setImageDrawable(thumbnail)
            else {
                // `rotation` is adapter-wide and was last set by a rotate tap in either the
                // texture or the overlight panel.
                val rotatedThumbnail =
                    overLightRotationBitmap(rotation, item.filterThumb!!)
                binding.filterImage.setImageBitmap(rotatedThumbnail)
            }

        }
    }

    inner class OverLightHolderItem(
        private val binding: OverLightItemBinding,
        private val onTap: RedactorAdapterCallback?
    ) : BaseViewHolder<FilterModel>(binding.root) {
        /**
         * Mirrors TextureHolderItem: the same rotation list, the shared rotationPosition and
         * isRotate, and the same tap and undo rules, but it uses toolOverLight and
         * onItemOverLightClick.
         */
        override fun bind(item: FilterModel) {
            listRotation.clear()
            listRotation.add(Rotation.NORMAL)
            listRotation.add(Rotation.ROTATION_270)
            listRotation.add(Rotation.ROTATION_180)
            listRotation.add(Rotation.ROTATION_90)

            binding.viewBg.isSelected = adapterPosition == toolOverLight

            binding.rotation.visibility =
                if (adapterPosition != toolOverLight)
                    View.GONE
                else
                    View.VISIBLE
            val thumbnail: Drawable = context.resources.getDrawable(item.filterThumb!!)

            // Undo replay of the overlight at toolOverLight, unrotated and with an empty history,
            // once per row bound while the flag is set.
            if (isUndoRedo)
                onTap?.onItemOverLightClick(
                    list[toolOverLight] as FilterModel,
                    Rotation.NORMAL,
                    ArrayList(),
                    toolOverLight
                )

            if (adapterPosition == toolOverLight && !isRotate)
                slideToTop(binding.viewBg)


            // Position 0 stays out of the history. The rotate index is reset, so the next rotate
            // tap on the new overlight gives ROTATION_270.
            itemView.setOnClickListener {
                isUndoRedo = false
                if (adapterPosition != 0)
                    listSelected.add(adapterPosition)
                onTap?.onItemOverLightClick(
                    item,
                    Rotation.NORMAL,
                    listSelected,
                    adapterPosition
                )

                toolOverLight = adapterPosition
                isRotate = false
                rotationPosition = 1
                notifyDataSetChanged()
            }

            // Same cycle as for textures, sharing the same rotationPosition. A rotate tap here
            // continues from wherever the last texture or overlight rotation left off.
            binding.rotation.setOnClickListener {
                isUndoRedo = false
                rotation = listRotation[rotationPosition]
                rotationPosition += 1
                if (rotationPosition == 4) rotationPosition = 0
                onTap?.onItemOverLightClick(
                    item,
                    rotation,
                    ArrayList(),
                    adapterPosition
                )

                isRotate = true
                notifyItemChanged(adapterPosition)
            }

            // Titles run "O1", "O2" and so on. The rotated thumbnail is drawn only on the selected
            // row after a rotate tap.
            binding.title.text = ("O" + (adapterPosition + 1).toString())
            if (!isRotate || adapterPosition != toolOverLight)
                binding.filterImage.setImageDrawable(thumbnail)
            else {
                val rotatedThumbnail =
                    overLightRotationBitmap(rotation, item.filterThumb!!)
                binding.filterImage.setImageBitmap(rotatedThumbnail)
            }


        }
    }

    inner class DateHolderItem(
        private val binding: DateItemBinding,
        private val onTap: RedactorAdapterCallback?
    ) : BaseViewHolder<Redactor>(binding.root) {
        /**
         * Selection here comes from the item's own isSelected flag, not from an adapter index.
         */
        override fun bind(item: Redactor) {
            binding.title.isSelected = item.isSelected
            binding.redactorImage.isSelected = item.isSelected

            // Refilled with three corners on each bind. cornerNext, which stays in 0..2, indexes
            // this list.
            listCorner.clear()
            listCorner.add(Corner.BOTTOM_LEFT)
            listCorner.add(Corner.BOTTOM_RIGHT)
            listCorner.add(Corner.TOP_RIGHT)

            itemView.setOnClickListener {
                when (item.type) {
                    Constants.POSITION -> {
                        // cornerNext starts at 1, so taps on the position item cycle BOTTOM_RIGHT,
                        // TOP_RIGHT, BOTTOM_LEFT and around again, from the three entries of
                        // listCorner.
                        corner = listCorner[cornerNext]

                        // Swaps the icon on the tapped view directly, without a rebind. The else
                        // branch covers any other Corner value.
                        when (corner) {
                            Corner.BOTTOM_LEFT -> binding.redactorImage.setImageDrawable(
                                context.resources.getDrawable(
                                    R.drawable.ic_position_left_bottom
                                )
                            )
                            Corner.BOTTOM_RIGHT -> binding.redactorImage.setImageDrawable(
                                context.resources.getDrawable(
                                    R.drawable.ic_position_right_bottom
                                )
                            )
                            Corner.TOP_RIGHT -> binding.redactorImage.setImageDrawable(
                                context.resources.getDrawable(
                                    R.drawable.ic_position_right_top
                                )
                            )
                            else ->     binding.redactorImage.setImageDrawable(
                                context.resources.getDrawable(
                                    R.drawable.ic_position_left_bottom
                                )
                            )
                        }
                        // The callback receives the corner just chosen.
                        onTap?.onItemDateClick(
                            item,
                            corner
                        )
                        // Wraps after the last entry: cornerNext goes 1, 2, 0, 1 and so on.
                        if (cornerNext == 2) cornerNext = 0
                        else
                            if (cornerNext < 2)
                                cornerNext++
                    }

                    // Toggles from the view's current state and writes the result into the item,
                    // so later binds restore it.
                    Constants.SIZE -> {
                        val isSelected = !binding.redactorImage.isSelected
                        binding.title.isSelected = isSelected
                        binding.redactorImage.isSelected = isSelected
                        item.isSelected = isSelected
                        onTap?.onItemDateClick(
                            item,
                            corner
                        )
                    }

                    // DATE and STYLE taps pass the item with the current corner unchanged.
                    Constants.DATE -> {
                        onTap?.onItemDateClick(
                            item,
                            corner
                        )
                    }
                    Constants.STYLE -> {
                        onTap?.onItemDateClick(
                            item,
                            corner
                        )
                    }



                }
            }
            // When the item has an image, every bind resets the icon to it, replacing a corner
            // icon set by an earlier position tap.
            if (item.image != null)
                binding.redactorImage.setImageDrawable(
                    context.resources.getDrawable(
                        item.image!!
                    )
                )
            binding.title.text = item.name
            binding.executePendingBindings()
        }


    }

    inner class ThemesHolderItem(
        private val binding: ThemeItemBinding,
        private val onTap: RedactorAdapterCallback?
    ) :
        BaseViewHolder<FilterModel>(binding.root) {
        override fun bind(item: FilterModel) {
            // The thumbnail path is resolved through themeFile. Whether the file exists is checked
            // on disk at each bind and again inside the tap handler.
            val fileThumb = File(themeFile(context, item.pathThemeImage))
            binding.viewBg.isSelected = adapterPosition == toolTheme

            // The random-theme button shows only on the selected row and only after its thumbnail
            // file exists.
            binding.changeTheme.visibility =
                if (adapterPosition != toolTheme)
                    View.GONE
                else
                    if (fileThumb.exists())
                        View.VISIBLE
                    else
                        View.GONE

            // Download icon for missing themes not being downloaded, progress for the selected missing one
            val isShowDowland = !fileThumb.exists() && adapterPosition != isDowland
            val isShowProgress = !fileThumb.exists() && adapterPosition == toolTheme
            // The same `time` value is drawn on every row; it is visible only where the progress
            // bar is shown.
            binding.progress.progress = time
            binding.progress.visibility = if (isShowProgress) View.VISIBLE else View.GONE
            binding.dowland.visibility = if (isShowDowland) View.VISIBLE else View.GONE


            if ((adapterPosition == toolTheme) && !isRotate)
                slideToTop(binding.viewBg)
            // The callback's last argument reports whether the thumbnail file already exists.
            itemView.setOnClickListener {
                onTap?.onItemThemesClick(
                    item,
                    adapterPosition,
                    false,
                    fileThumb.exists()
                )

                toolTheme = adapterPosition

                // Analytics number is one-based: position 2 is sent as NR 3.
                bundle.putInt("NR", adapterPosition + 1)
                binding.dowland.visibility = View.GONE
                this@RedactorAdapter.isDowland = adapterPosition
                // Uses the isShowProgress computed at bind time against the previous toolTheme.
                // The notifyDataSetChanged below recomputes it from the new selection.
                binding.progress.visibility = isShowProgress.let {
                    if (it)
                        View.VISIBLE
                    else
                        View.GONE
                }
                isRotate = false
                sendEvent("ThemeNr_tap", bundle)
                // Unlike the other panels, theme taps append every position, including 0.
                listSelected.add(toolTheme)
                notifyDataSetChanged()
            }

            // Asks for a random variant of the current theme. isRotate blocks the slide animation
            // on later rebinds until another theme tap clears it.
            binding.changeTheme.setOnClickListener {
                logger.logEvent("Theme_Random")
                heartBeatAnimation(binding.changeTheme, 0)
                isRotate = true
                onTap?.onItemThemesClick(
                    item,
                    adapterPosition,
                    true,
                    true
                )


            }
            // Restarts an endless heartbeat animation on every bind.
            heartBeatAnimation(binding.changeTheme, ValueAnimator.INFINITE)
            binding.title.text = ("TH" + (adapterPosition + 1).toString())
            // The large preview comes from pathTheme. When that file is missing, the view keeps
            // whatever image it already showed.
            val file = File(themeFile(context, item.pathTheme))

            if (file.exists())
                binding.themeImage.setImageURI(Uri.fromFile(file))
        }

    }

    inner class AdjustHolderItem(
        private val binding: AdjustItemBinding,
        private val onTap: RedactorAdapterCallback?
    ) :
        BaseViewHolder<Redactor>(binding.root) {
        override fun bind(item: Redactor) {
            // Highlight follows `selected`, which undo and redo can also set.
            binding.title.isSelected = adapterPosition == selected
            binding.redactorImage.isSelected = adapterPosition == selected
            binding.progress.isSelected = adapterPosition == selected
            // Each adjustment type reads its stored value from adjustProgress. Types not listed
            // here leave the progress views as they were last bound.
            when (item.type) {
                Constants.brightness -> setProgress(binding, adjustBrignessProgress)
                Constants.contrast -> setProgress(
                    binding,
                    adjustContrastProgress
                )

                Constants.vibrance -> setProgress(
                    binding,
                    adjustVibranceProgress
                )
                Constants.saturation -> setProgress(
                    binding,
                    adjustSaturationProgress
                )
                Constants.highlights -> setProgress(
                    binding,
                    adjustHiglightProgress
                )
                Constants.vignette -> setProgress(
                    binding,
                    adjustVignetteProgress
                )
                Constants.shadows  -> setProgress(
                    binding,
                    adjustShadowsProgress
                )
                Constants.temperature -> setProgress(
                    binding,
                    adjustTemperatureProgress
                )
                Constants.sharpness -> setProgress(
                    binding,
                    adjustSharpensProgress
                )
            }

            itemView.setOnClickListener {
                // Writes the row position into the item so the callback can tell which row was
                // tapped.
                item.position = adapterPosition
                onTap?.onItemAdjustClick(
                    item
                )

                selected = adapterPosition
                notifyDataSetChanged()
            }

            if (item.image != null)
                binding.redactorImage.setImageDrawable(
                    context.resources.getDrawable(
                        item.image!!
                    )
                )
            binding.title.text = item.name
            binding.executePendingBindings()
        }

    }

    private var isAdjustProgress = false

    /**
     * The nine adjust values start at -1 and change only through adjustProgress. replaceRange
     * leaves them as they are.
     */
    private var adjustBrignessProgress = -1

    private var adjustContrastProgress = -1

    private var adjustVibranceProgress = -1

    private var adjustSaturationProgress = -1

    private var adjustHiglightProgress = -1

    private var adjustVignetteProgress = -1

    private var adjustShadowsProgress = -1

    private var adjustTemperatureProgress = -1

    private var adjustSharpensProgress = -1

    /**
     * Stores all nine values but rebinds only `position`. Other adjust rows show their new values
     * only when they are next bound.
     */
    fun adjustProgress(
        brignessProgress: Int, contrastProgress: Int, vibranceProgress: Int,
        saturationProgress: Int, higlightProgress: Int, vignetteProgress: Int,
        shadowsProgress: Int, temperatureProgress: Int, sharpensProgress: Int, position: Int
    ) {


        adjustBrignessProgress = brignessProgress

        adjustContrastProgress = contrastProgress

        adjustVibranceProgress = vibranceProgress

        adjustSaturationProgress = saturationProgress

        adjustHiglightProgress = higlightProgress

        adjustVignetteProgress = vignetteProgress

        adjustShadowsProgress = shadowsProgress

        adjustTemperatureProgress = temperatureProgress

        adjustSharpensProgress = sharpensProgress

        notifyItemChanged(position)

    }


    /**
     * undo and redo behave the same way: the caller supplies the restored selection, it becomes
     * the tool's selected item, and the full rebind triggers the isUndoRedo replay of that item in
     * the tool holders.
     */
    fun undo(itemSelected: Int) {
        selected = itemSelected
        // selectTool changes only the filter, texture or overlight index. For other panels, undo
        // and redo change only `selected` and the replay flag.
        selectTool(itemSelected)
        // The flag stays set until a tap clears it, so every rebind in between replays the
        // selection to the callback.
        isUndoRedo = true
        notifyDataSetChanged()
    }

    fun redo(itemSelected: Int) {
        selected = itemSelected
        selectTool(itemSelected)
        isUndoRedo = true
        notifyDataSetChanged()
    }

    private fun selectTool(position: Int) {
        when (type) {
            Constants.TYPE_FILTERS -> toolFilter = position
            Constants.TYPE_TEXTURES -> toolTexture = position
            Constants.TYPE_OVER_LIGHT -> toolOverLight = position
        }
    }

    /**
     * Index order is 0 NORMAL, 1 ROTATION_270, 2 ROTATION_180, 3 ROTATION_90. It is filled only by
     * texture and overlight binds.
     */
    private var listRotation: ArrayList<Rotation> = ArrayList()
    /**
     * Last rotation chosen by a rotate tap, shared by textures and overlights. Item taps do not
     * reset it; they only clear isRotate so that it is no longer drawn.
     */
    var rotation: Rotation = Rotation.NORMAL

    var listCorner: ArrayList<Corner> = ArrayList()
    /**
     * Last corner chosen by a position tap. Every date callback receives it.
     */
    var corner: Corner = Corner.BOTTOM_LEFT

    /**
     * Each holder binds one item type. onBindViewHolder picks the cast through the holder's class.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)

    }

    /**
     * Copied into each holder when the holder is created.
     */
    var onTap: RedactorAdapterCallback? = null

    // Hands this adapter to the caller's setup, which sets onTap on it.
    fun setOnTap(setup: (RedactorAdapter) -> Unit) = setup(this)

    /**
     * History of chosen positions. Callbacks receive this same list object, so the receiver sees
     * later appends until replaceRange replaces it.
     */
    var listSelected: MutableList<Int> = mutableListOf()

    interface RedactorAdapterCallback {

        fun onItemClick(redactor: Redactor)

        fun onItemFilterClick(
            filterModel: FilterModel,
            listSelected: List<Int>,
            position: Int
        )

        fun onItemOverLightClick(
            filterModel: FilterModel,
            rotation: Rotation,
            listSelected: List<Int>,
            position: Int
        )

        fun onItemTextureClick(
            filterModel: FilterModel,
            rotation: Rotation,
            listSelected: List<Int>,
            position: Int
        )

        fun onItemDateClick(
            redactor: Redactor,
            corner: Corner
        )

        fun onItemThemesClick(
            filterModel: FilterModel,
            position: Int,
            isRandom: Boolean,
            isDownland: Boolean
        )

        fun onItemAdjustClick(redactor: Redactor)


    }

    /**
     * Stores the progress and marks `position` as downloading, then rebinds only that row. The bar
     * shows there only if the row is toolTheme and its thumbnail file is still missing.
     */
    fun updateTimer(time: Int, position: Int) {
        this.time = time
        isDowland = position
        notifyItemChanged(isDowland)

    }

    var isDowland = -1
    /**
     * Clears the progress and the marker and rebinds everything, so rows whose files are still
     * missing show the download icon again.
     */
    fun updateAdapter() {
        time = 0
        isDowland = -1
        notifyDataSetChanged()
    }

    /**
     * These four setters change the index without notifying. The caller must refresh the rows
     * before the highlight moves.
     */
    fun toolTheme(position: Int) {
        toolTheme = position
    }

    fun toolOverLight(position: Int) {
        toolOverLight = position
    }

    fun toolFilter(position: Int) {
        toolFilter = position
    }

    fun toolTexture(position: Int) {
        toolTexture = position
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the number takes its place without
     * shifting the layout.
     */
    private fun showProgress(binding: AdjustItemBinding, progress: Int) {
        binding.redactorImage.visibility = View.INVISIBLE
        binding.progress.visibility = View.VISIBLE
        binding.progress.text = progress.toString()
    }


    private fun hideProgress(binding: AdjustItemBinding) {
        binding.redactorImage.visibility = View.VISIBLE
        binding.progress.visibility = View.INVISIBLE
        binding.progress.text = ""
    }

    /**
     * Any value from -100 upward is shown as text; lower values restore the icon. For example, 0
     * shows "0", and -150 hides the number.
     */
    private fun setProgress(
        binding: AdjustItemBinding,
        currentProgress: Int
    ) {
        if (currentProgress >= -100) {
            showProgress(binding, currentProgress)
        } else {
            hideProgress(binding)
        }
    }


    /**
     * Creates one GPUImage lazily with the application context and reuses it. Each call decodes
     * the lookup resource again and sets a fresh lookup filter.
     */
    fun getBitmapWithFilterApplied(context: Context, bitmapEx: Bitmap?, filter: Int)
            : Bitmap? {
        if (gpuImage == null) {
            gpuImage = GPUImage(context.applicationContext)
        }
        gpuImage?.let {
            val lookupFilter: GPUImageLookupFilter = GPUImageLookupFilter()
            lookupFilter.bitmap = BitmapFactory.decodeResource(
                context.resources,
                filter,
                options()
            )
            it.setFilter(lookupFilter)
        }
        // Returns null when no source bitmap is given, without running the filter.
        return bitmapEx?.let { gpuImage?.getBitmapWithFilterApplied(it) }
    }

    /**
     * Decodes the resource and draws it onto a new ARGB canvas of the same size, rotated by
     * rotation.asInt() degrees around the centre. For a 200x100 image turned 90 degrees, the
     * content covers x 50..150 and y -50..150. Its top and bottom are therefore cut off, and the
     * left and right strips stay transparent.
     */
    fun overLightRotationBitmap(
        rotation: Rotation,
        image: Int
    ): Bitmap {
        var bitmap: Bitmap =
            BitmapFactory.decodeResource(context.resources, image)
        val resultingBitmap =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultingBitmap)
        canvas.rotate(
            rotation.asInt().toFloat(),
            (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat()
        )
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return resultingBitmap
    }

    /**
     * Logs the event to both AppEventsLogger and Firebase Analytics, with the bundle as parameters
     * when one is given.
     */
    fun sendEvent(eventName: String, bundle: Bundle? = null) {
        if (bundle != null) {
            logger.logEvent(eventName, bundle)
            firebaseAnalytics.logEvent(eventName, bundle)
        } else {
            logger.logEvent(eventName)
            firebaseAnalytics.logEvent(eventName, null)
        }

    }


}
