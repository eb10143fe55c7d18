/*
 * Shows a list of time strings as RecyclerView rows, each reading the value followed by "  Seconds
 * Later", and sends a row tap to the given SlideTimeListener with that row's position. The init
 * block stores the list and listener, and onBindViewHolder and getItemCount read them.
 */
package app.gallery.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.SlideTimeListener
import sas.gallery.R

class SlideTimeAdapter(
    times: ArrayList<String>?,
    listener: SlideTimeListener
) :
    RecyclerView.Adapter<SlideTimeAdapter.SlideTimeViewHolder>() {


    @JvmField var times: ArrayList<String>? = ArrayList()
    @JvmField val listener: SlideTimeListener
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SlideTimeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.row_slidetime,
            parent, false
        )
        return SlideTimeViewHolder(view)
    }

    override fun onBindViewHolder(holder: SlideTimeViewHolder, position: Int) {
        try {
            // Marks each bound holder non-recyclable, so RecyclerView keeps it rather than reusing
            // it for another position.
            holder.setIsRecyclable(false)
            // For a value "5" the row shows "5  Seconds Later"; a null list or bad position
            // throws, and the catch below only prints it.
            holder.label.setText(times!![position] + "  Seconds Later")
            holder.container.setOnClickListener(TimeClickListener(position))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // Throws if times is null, because the list is read with !!.
        return times!!.size
    }

    inner class SlideTimeViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val label: TextView
        val container: LinearLayout

        init {
            label =
                view.findViewById<View>(R.id.tv_repeat) as TextView
            val img =
                view.findViewById<View>(R.id.img_repeat) as ImageView
            container =
                view.findViewById<View>(R.id.lout_repeat) as LinearLayout
        }
    }

    internal inner class TimeClickListener(private val position: Int) :
        View.OnClickListener {
        override fun onClick(view: View) {
            // Passes the position captured at bind time, not the holder's current adapter
            // position.
            listener.onClick(view, position)
        }
    }

    init {
        this.listener = listener
        this.times = times
    }
}
