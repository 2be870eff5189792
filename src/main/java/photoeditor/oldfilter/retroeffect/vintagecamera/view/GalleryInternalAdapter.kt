/*
 * Works like the plain gallery adapter (one list of images or albums, its kind chosen by one
 * adapter-wide type), but tapping an image toggles its selection. Each ImageEx stores its own
 * isSelectedGallery flag, which drives the highlight. The shared listSelected collects the
 * selected images in tap order and is passed to the callback on each tap. replaceRange swaps the
 * rows, the selection list and the type together, then rebinds everything.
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
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.AlbumsItemBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.GalleryInternalItemBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.Bucket
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

class GalleryInternalAdapter(private val context: Context,
                             private val picasso: Picasso) : RecyclerView.Adapter<GalleryInternalAdapter.BaseViewHolder<*>>() {
    private var type: Int = Constants.TYPE_ALL
    private val list = mutableListOf<Comparable<*>>()
    /**
     * The same instance is handed to onItemClick, so the callback sees live contents that later
     * taps will change; replaceRange refills it in place and never replaces it.
     */
    val listSelected = mutableListOf<ImageEx>()
    var onTap: RedactorAdapterCallback? = null

    interface RedactorAdapterCallback {
        fun onItemClick(redactor: ImageEx, images: MutableList<ImageEx>)
        fun onItemAlbumClick(filterModel: Bucket)
    }

    inner class AllImagesHolderItem(private val binding: GalleryInternalItemBinding,
                                    val onTap: RedactorAdapterCallback?) : BaseViewHolder<ImageEx>(binding.root) {

        override fun bind(item: ImageEx) {
            // isSelectedGallery must be non-null on every shown ImageEx, or !! throws while
            // binding.
            binding.selected.isSelected = item.isSelectedGallery!!
            itemView.setOnClickListener {
                // Flips the flag: e.g. false becomes true and the item is added; a second tap
                // makes it false and removes it again.
                item.isSelectedGallery = !item.isSelectedGallery!!
                if (item.isSelectedGallery!!) {
                    listSelected.add(item)
                } else {
                    // remove drops the first element equal to item, using ImageEx's equals.
                    listSelected.remove(item)
                }
                // Called after listSelected is updated, so the callback already sees this tap's
                // change.
                onTap?.onItemClick(item, listSelected)
                // Refreshes the highlight straight away, without a rebind through
                // notifyItemChanged.
                binding.selected.isSelected = item.isSelectedGallery!!
            }
            item.file?.let {
                picasso.load(it)
                        .centerCrop().fit().into(binding.musicImage)
            }
            binding.executePendingBindings()
        }
    }

    inner class AlbumHolderItem(private val binding: AlbumsItemBinding,
                                val onTap: RedactorAdapterCallback?) : BaseViewHolder<Bucket>(binding.root) {

        override fun bind(bucket: Bucket) {
            binding.count.text = bucket.count.toString()
            binding.name.text = bucket.name
            bucket.path?.let {
                picasso.load(File(it))
                        .centerCrop().fit().into(binding.path)
            }
            itemView.setOnClickListener { onTap?.onItemAlbumClick(bucket) }
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            Constants.TYPE_ALL -> {
                val binding = DataBindingUtil.inflate<GalleryInternalItemBinding>(
                        LayoutInflater.from(parent.context), R.layout.gallery_internal_item, parent, false)
                // onTap is copied into the holder here, so holders created before onTap is set
                // keep the older value.
                AllImagesHolderItem(binding, onTap)
            }
            Constants.TYPE_ALBUMS -> {
                val binding = DataBindingUtil.inflate<AlbumsItemBinding>(
                        LayoutInflater.from(parent.context), R.layout.albums_item, parent, false)
                AlbumHolderItem(binding, onTap)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (type) {
            Constants.TYPE_ALL -> Constants.TYPE_ALL
            Constants.TYPE_ALBUMS -> Constants.TYPE_ALBUMS
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = list[position]
        when (holder) {
            is AllImagesHolderItem -> {
                // Throws ClassCastException if the rows are Bucket items while type is TYPE_ALL.
                holder.bind(item as ImageEx)
            }
            is AlbumHolderItem -> {
                holder.bind(item as Bucket)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The given selection is copied into the existing listSelected. The isSelectedGallery flags on
     * the items are not changed here, so the highlight still follows each item's own flag.
     */
    fun replaceRange(redactors: List<Comparable<*>>, type: Int,listSelected: MutableList<ImageEx> ) {
        this.list.clear()
        this.list.addAll(redactors)
        this.listSelected.clear()
        this.listSelected.addAll(listSelected)
        this.type = type
        notifyDataSetChanged()
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }
}
