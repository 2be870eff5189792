/*
 * Shows a list of ImageEx thumbnails and tracks which ones are selected, in either single-select
 * or multi-select mode. Picasso loads each thumbnail from the item's file path. The host fills the
 * list with replaceRange, reorders it with swapItems and resets selection with clearSelection,
 * deleteAllSelection or enableMultiSelect. A tap goes from the holder's click listener into click,
 * which updates the item's flags and reports the event through onTap. In single-select mode,
 * singleSelecet and previosPosition decide which row shows as highlighted.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Collections
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.InternalItemBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

class InternalAdapter(
    private val context: Context,
    private val picasso: Picasso) : RecyclerView.Adapter<InternalAdapter.BaseViewHolder<*>>() {

    interface MainViewSecondAdapterCallback {
        fun updateList(image: MutableList<ImageEx>, lastPosition: Int)
        fun updateMoved(redactor: ImageEx, position: Int)
        fun updateItem(redactor: ImageEx, position: Int)
        fun onItemClick(redactor: ImageEx, position: Int)
        fun onItemClickSelect(redactor: ImageEx, imagesList: MutableList<ImageEx>, position: Int)
        fun onProgress(isShow: Boolean)

    }

    /**
     * Receives tap events from click. While it is null, taps still change selection state but
     * nobody is told.
     */
    var onTap: MainViewSecondAdapterCallback? = null
    val list: MutableList<ImageEx> = arrayListOf()
    /**
     * Each call to onCreateViewHolder overwrites this, so it holds only the most recently inflated
     * binding. Each holder keeps its own binding.
     */
    lateinit var binding: InternalItemBinding

    /**
     * Index of the last row tapped in single-select mode. Bind highlights only this row. The reset
     * methods set it to -1, which matches no row.
     */
    private var singleSelecet: Int = 0
    /**
     * Compared with the tapped position in click: tapping this same position toggles the item, and
     * tapping any other position forces it to selected.
     */
    private var previosPosition: Int = 0
    /**
     * Accumulates the items chosen in multi-select mode, in tap order. It is passed whole to
     * onItemClickSelect.
     */
    var listSelected: MutableList<ImageEx> = arrayListOf()
    private var isPaste = false
    private var isEnableMultiSelect = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllImagesHolderItem {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.internal_item, parent, false)
        return AllImagesHolderItem(binding, onTap)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = list[position]
        return when (holder) {
            is AllImagesHolderItem -> {
                holder.bind(item)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Unlike clearSelection, this keeps singleSelecet. A row whose flag is set again later can
     * therefore still show as highlighted.
     */
    fun deleteAllSelection() {
        listSelected.clear()
        list.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    fun replaceRange(redactors: List<ImageEx>, previosPosition: Int) {
        list.clear()
        list.addAll(redactors)
        singleSelecet = -1
        this.previosPosition = previosPosition
        isPaste = false
        notifyDataSetChanged()
    }

    fun updatePrevPosition(previosPosition: Int) {
        this.previosPosition = previosPosition
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun clearSelection() {
        listSelected.clear()
        list.forEach {
            it.isSelected = false
        }
        singleSelecet = -1
        isPaste = false
        notifyDataSetChanged()

    }

    /**
     * Switching mode in either direction drops the whole selection, so flags from one mode never
     * leak into the other.
     */
    fun enableMultiSelect(isEnableMultiSelect: Boolean) {
        this.isEnableMultiSelect = isEnableMultiSelect
        listSelected.clear()
        list.forEach {
            it.isSelected = false
        }
        singleSelecet = -1
        isPaste = false
        notifyDataSetChanged()
    }

    fun swapItems(fromPosition: Int, toPosition: Int) {
        //Swapping the items in the list
        if (fromPosition < toPosition) {
            // Moves the item one step at a time through adjacent swaps. For example, from=1, to=4
            // swaps (1,2), (2,3), (3,4): the item ends at 4 and items 2–4 each shift down one.
            // That matches the single notifyItemMoved below.
            for (i in fromPosition until toPosition) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(list, i, i - 1)
            }
        }

        //Change adapter
        notifyItemMoved(fromPosition, toPosition)
    }


    abstract class BaseViewHolder<T>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    fun click(
        item: ImageEx,
        binding: InternalItemBinding,
        itemPosition: Int) {
        if (isEnableMultiSelect) {
            // The view's selected state is flipped first and the item's flag follows it. Removal
            // from listSelected depends on ImageEx equality.
            binding.selected.isSelected = binding.selected.isSelected.not()
            if (binding.selected.isSelected) {
                item.isSelected = true
                item.positionEdit = itemPosition
                listSelected.add(item)
            } else {
                item.isSelected = false
                item.positionEdit = itemPosition
                listSelected.remove(item)
            }
            onTap?.let {
                it.onItemClickSelect(item, listSelected, itemPosition)
            }
        } else {
            singleSelecet = itemPosition
            // For example, with previosPosition 3, tapping row 3 again flips its flag, while
            // tapping row 5 sets it to true. isSelected must be non-null here.
            item.isSelected = if (previosPosition == itemPosition) !item.isSelected!! else true
            item.positionEdit = itemPosition
            onTap?.let {
                it.onItemClick(item, itemPosition)
            }
            // Rebinding every row clears the highlight on the previously tapped row, because bind
            // shows a flag only at singleSelecet.
            notifyDataSetChanged()
        }
    }


    inner class AllImagesHolderItem(
        val binding: InternalItemBinding,
        private val onTap: MainViewSecondAdapterCallback?) : BaseViewHolder<ImageEx>(binding.root) {
        override fun bind(item: ImageEx) {


            // In single-select mode, every row other than singleSelecet shows as unselected,
            // whatever its stored flag.
            var selected =
                if (singleSelecet == adapterPosition) item.isSelected!! else
                    false

            if (!isEnableMultiSelect)
                binding.selected.isSelected = selected
            else {
                binding.selected.isSelected = item.isSelected!!
            }
            // The listener reads adapterPosition when the tap happens, so positions stay correct
            // after swapItems moves rows without rebinding them.
            binding.root.setOnClickListener {
                click(item, binding, adapterPosition)
            }

            // Items with a null path start no image load.
            item.path?.let {
                picasso.load(File(it)).centerCrop().fit().into(binding.musicImage)
            }
            binding.executePendingBindings()
        }
    }

}
