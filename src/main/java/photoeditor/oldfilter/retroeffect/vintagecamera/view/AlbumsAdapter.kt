/*
 * Shows a list of Bucket albums in a RecyclerView. Each row gets the album's image count, its
 * name, and a Picasso thumbnail loaded from the bucket's path. A tap on a row hands its Bucket to
 * the AlbumsAdapterCallback. The whole list changes only through replaceRange.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.io.File
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.AlbumsItemBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.Bucket

class AlbumsAdapter(private val context: Context, private val picasso: Picasso) :
    RecyclerView.Adapter<AlbumsAdapter.ViewHolder>() {
    /**
     * Each holder copies this value when it is created. A callback must therefore be set before
     * rows are first created to reach them.
     */
    var onTap: AlbumsAdapterCallback? = null
    private val list: MutableList<Bucket> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = DataBindingUtil.inflate<AlbumsItemBinding>(
            LayoutInflater.from(
                parent.context
            ), R.layout.albums_item, parent, false
        )
        // Every holder built here is a ViewHolderItem, which is what makes the cast in
        // onBindViewHolder hold.
        return ViewHolderItem(binding, onTap)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ViewHolderItem).bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * This copies the given elements into the adapter's own list. It then redraws every row, since
     * no finer change notification is sent.
     */
    fun replaceRange(locations: List<Bucket>) {
        list.clear()
        list.addAll(locations)
        notifyDataSetChanged()
    }

    inner class ViewHolderItem(
        private val binding: AlbumsItemBinding,

        val onTap: AlbumsAdapterCallback?
    ) : ViewHolder(binding.root) {


        @SuppressLint("SetTextI18n")
        fun bind(bucket: Bucket) {
            // Concatenating with an empty string turns the Int count into text. For example, 12
            // becomes "12".
            binding.count.text = "" + bucket.count
            binding.name.text = bucket.name
            // fit waits until the target view has been measured. centerCrop then fills it without
            // distortion.
            picasso.load(File(bucket.path)).centerCrop().fit().into(binding.path)

            // The listener is set again on every bind, so a recycled row reports the bucket it
            // currently shows.
            itemView.setOnClickListener {
                onTap?.onItemClick(bucket)
            }
            // This applies the binding changes at once, rather than on the next frame, so the row
            // is complete before it is drawn.
            binding.executePendingBindings()
        }
    }

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


    interface AlbumsAdapterCallback {
        fun onItemClick(name: Bucket)
    }


}
