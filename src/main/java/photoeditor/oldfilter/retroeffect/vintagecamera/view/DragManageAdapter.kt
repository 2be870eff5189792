package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag reorders the workspace grid: rows swap while dragging, and on drop the new order
 * goes to the adapter's callback, which stores it, with the moved item made current. A swipe
 * removes nothing; the row is put back.
 */
class DragManageAdapter(
    private val adapter: InternalAdapter,
    context: Context,
    dragDirs: Int,
    swipeDirs: Int
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    // Position where the running drag started; -1 while no drag runs.
    private var fromPosition = -1

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (fromPosition == -1) fromPosition = viewHolder.adapterPosition
        adapter.swapItems(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.notifyItemChanged(viewHolder.adapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val position = viewHolder.adapterPosition
        if (fromPosition != -1 && position != RecyclerView.NO_POSITION && position != fromPosition) {
            adapter.onTap?.let {
                it.onProgress(true)
                it.updateList(adapter.list, position)
                it.updateMoved(adapter.list[position], position)
                it.onProgress(false)
            }
        }
        fromPosition = -1
    }
}
