/*
 * Shows one RecyclerView list whose rows are either all images (ImageEx) or all albums (Bucket),
 * depending on a single adapter-wide type. replaceRange sets the rows and that type together, then
 * forces a full rebind. getItemViewType returns the stored type for every row, and
 * onCreateViewHolder uses it to pick the layout and holder class. onBindViewHolder then casts each
 * row to the class that holder expects. Taps go to the onTap callback. Each holder keeps the onTap
 * value it was given when it was created.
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
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.GalleryItemBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.Bucket
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

class GalleryAdapter(private val context: Context,
                     private val picasso: Picasso) : RecyclerView.Adapter<GalleryAdapter.BaseViewHolder<*>>() {
    /**
     * Applies to the whole list, not to single rows; it must match what is in list, or the casts
     * in onBindViewHolder fail.
     */
    private var type: Int = Constants.TYPE_ALL
    /**
     * Holds either ImageEx or Bucket items, typed only as Comparable<*> so one list can carry
     * either kind.
     */
    private val list = mutableListOf<Comparable<*>>()
    var onTap: RedactorAdapterCallback? = null

    interface RedactorAdapterCallback {
        fun onItemClick(redactor: ImageEx)
        fun onItemAlbumClick(filterModel: Bucket)
    }

    inner class AllImagesHolderItem(private val binding: GalleryItemBinding,
                                    val onTap: RedactorAdapterCallback?) : BaseViewHolder<ImageEx>(binding.root) {

        override fun bind(item: ImageEx) {
            // Set again on every bind because holders are recycled, so a tap reports the item
            // shown now, not an earlier one.
            itemView.setOnClickListener { onTap?.onItemClick(item) }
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
                val binding = DataBindingUtil.inflate<GalleryItemBinding>(
                        LayoutInflater.from(parent.context), R.layout.gallery_item, parent, false)
                // onTap is copied into the holder here, so setting onTap later does not reach
                // holders that already exist.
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

    /**
     * Every position gets the same type, e.g. after replaceRange(buckets, TYPE_ALBUMS) all rows
     * use albums_item; any other type value throws here.
     */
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
                // Throws ClassCastException if the list holds Bucket items while type is TYPE_ALL.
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
     * Replaces all rows and the type in one step, so the next layout pass never sees new rows with
     * the old type.
     */
    fun replaceRange(redactors: List<Comparable<*>>, type: Int) {
        this.list.clear()
        this.list.addAll(redactors)
        this.type = type
        notifyDataSetChanged()
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }
}
