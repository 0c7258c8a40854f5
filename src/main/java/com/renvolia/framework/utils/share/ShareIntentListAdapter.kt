/*
 * Shows a fixed list of apps, each row with the app's icon and label loaded from the package
 * manager, and reports taps to an ItemListener. The listener may be absent at construction and
 * replaced later through setListener. Each ViewHolder remembers the ApplicationInfo it was last
 * bound to, so a click reports that item.
 */
package com.renvolia.framework.utils.share

import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.utils.R

class ShareIntentListAdapter(
    private val items: List<ApplicationInfo>,
    private var mListener: ItemListener?
) : RecyclerView.Adapter<ShareIntentListAdapter.ViewHolder>() {

    fun setListener(listener: ItemListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.share_intent_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(items[position])
    }

    override fun getItemCount(): Int = items.size

    interface ItemListener {
        fun onItemClick(item: ApplicationInfo?)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var imageView: ImageView = itemView.findViewById(R.id.imageView)
        var textView: TextView = itemView.findViewById(R.id.textView)
        /**
         * Null until the first bind, so a click before then reports null to the listener.
         */
        var mItem: ApplicationInfo? = null

        init {
            itemView.setOnClickListener(this)
        }

        fun setData(item: ApplicationInfo) {
            mItem = item
            val packageManager = imageView.context.packageManager
            imageView.setImageDrawable(mItem?.loadIcon(packageManager))
            textView.text = mItem?.loadLabel(packageManager)
        }

        /**
         * Reads mListener at click time, so a listener set through setListener after binding still
         * receives clicks, and a null listener drops them.
         */
        override fun onClick(v: View) {
            mListener?.onItemClick(mItem)
        }
    }

}
