/*
 * Shows a user's collection items in a RecyclerView, using the same item_list row as the recent
 * list. The ViewHolder writes each item's id and has Glide load its url into the image. Only a tap
 * on the whole row is reported, to an optional listener, with just the row's position.
 */
package com.torletor.selfies.ui.mainphoto.ui.recent.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torletor.selfies.R
import com.torletor.selfies.model.mycollection.Datum

class ImgUserCollectionAdapter (private val versionList :  ArrayList<Datum>): RecyclerView.Adapter<ImgUserCollectionAdapter.ViewHolder>() {

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bindItems (version: Datum) {

            val itemTitle: TextView = itemView.findViewById(R.id.tvName)
            val itemImages : ImageView = itemView.findViewById(R.id.imageView)

            itemTitle.text = version.id.toString()
            Glide.with(itemView.context).load(version.url).into(itemImages)

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list,parent,false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(versionList[position])

        // A null listener makes the tap do nothing. The position is fixed when the row is bound.
        holder.itemView.setOnClickListener {
            onClickListener?.onClick(position)
        }
    }

    /**
     * The row count follows versionList directly, so the adapter shows whatever the list holds
     * when RecyclerView asks.
     */
    override fun getItemCount(): Int {
        return versionList.size
    }

    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    //an interface for onclick items
    interface OnClickListener {
        fun onClick(position: Int)
    }

}
