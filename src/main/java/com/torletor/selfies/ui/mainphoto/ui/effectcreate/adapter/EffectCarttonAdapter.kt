/*
 * Lists effect choices in a RecyclerView, one row per Version, showing its name, a preview image
 * chosen by row index, and a checkbox plus overlay that follow its check flag. A tap reports only
 * the row index to the one registered OnClickListener. Because the adapter reads the caller's own
 * list, the caller changes check flags there and calls setCheck to redraw.
 */
package com.torletor.selfies.ui.mainphoto.ui.effectcreate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torletor.selfies.R
import com.torletor.selfies.repository.SingletonClassApp
import com.torletor.selfies.ui.mainphoto.ui.effectcreate.model.Version

/**
 * versionList is the caller's ArrayList itself, not a copy, so edits made outside show up on the
 * next bind.
 */
internal class EffectCarttonAdapter(private val versionList: ArrayList<Version>) : RecyclerView.Adapter<EffectCarttonAdapter.ViewHolder>() {
    /**
     * Only one listener is kept: setting another replaces it, and while it is null taps do
     * nothing.
     */
    private var onClickListener: OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view:View = LayoutInflater.from(parent.context).inflate(R.layout.item_product_list,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(versionList[position])
        // The lambda captures position at bind time; setCheck rebinds every row, which refreshes
        // it.
        holder.itemView.setOnClickListener{
            onClickListener?.onClick(position)

        }
    }

    override fun getItemCount(): Int {
        return versionList.size
    }
    /**
     * Rebinds all rows so each checkbox and overlay matches the current check flags.
     */
    fun setCheck(){
        notifyDataSetChanged()
    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(version : Version){
            val name =itemView.findViewById<TextView>(R.id.tvName)
            val imageView =itemView.findViewById<ImageView>(R.id.imageView)
            val check =itemView.findViewById<CheckBox>(R.id.check_effect)
            val clickEffect =itemView.findViewById<ConstraintLayout>(R.id.click_effect)

            name.text =version.name
            // First item previews the user's avatar, the rest show bundled sample images
            when(this.position) {
                0->{
                    Glide.with(itemView.context)
                        .load(SingletonClassApp.getInstance().user_avatar_bitmap)
                        .into(imageView)}

                1 -> {
                    Glide.with(itemView.context)
                        .load(R.drawable.image_2)
                        .into(imageView) }
                2 -> {
                    Glide.with(itemView.context)
                        .load(R.drawable.image_3)
                        .into(imageView) }
                3 -> {
                    Glide.with(itemView.context)
                        .load(R.drawable.image_4)
                        .into(imageView) }
                4 -> {
                    Glide.with(itemView.context)
                        .load(R.drawable.image_5)
                        .into(imageView) }
                5 -> {
                    Glide.with(itemView.context)
                        .load(R.drawable.image_6)
                        .into(imageView) }
                6 -> {
                    Glide.with(itemView.context)
                        .load(R.drawable.image_7)
                        .into(imageView) }
                7 -> {
                    Glide.with(itemView.context)
                        .load(R.drawable.image_8)
                        .into(imageView) }
                8 -> {
                    Glide.with(itemView.context)
                        .load(R.drawable.image_9)
                        .into(imageView) }
            }
            // Both branches set the checkbox and overlay because recycled views keep the last
            // row's state; INVISIBLE keeps the overlay's space, so the layout does not shift.
            if (version.check){
                clickEffect.visibility =View.VISIBLE
                check.isChecked =true
            }else{
                check.isChecked =false
                clickEffect.visibility =View.INVISIBLE

            }
        }
    }



    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener =onClickListener
    }

    /**
     * Callers get the index, not the Version, and look the item up in their own list.
     */
    interface OnClickListener {
        fun onClick(position: Int)
    }
}
