package com.torletor.selfies.ui.mainphoto.ui.mycollection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torletor.selfies.R
import com.torletor.selfies.model.mycollection.Datum

/**
 * Adaptador para el RecyclerView
 */
class MyImgAdapter(private val versionList: ArrayList<Datum>) :
    RecyclerView.Adapter<MyImgAdapter.ViewHolder>() {
    /**
     * Stays null until setOnClickListener is called. Menu taps are ignored until then.
     */
    private var onClickListener: OnClickListener? = null

    /**
     * Permite definer la vista de cada item de la lista
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_my_img, parent, false)
        return ViewHolder(view)
    }

    /**
     * Recibe la posicion del item que se esta llenado en la lista
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(versionList[position])
        // Rebinding a recycled holder replaces the listener, so each tap reports the position from
        // the latest bind.
        holder.itemView.findViewById<ImageView>(R.id.image_btn_menu_img).setOnClickListener {
            if (onClickListener !=null){
                onClickListener!!.onClick(position)
            }
        }
    }

    /**
     * Debuelve el tamano de la lista
     */
    override fun getItemCount(): Int {
        return versionList.size
    }

    /**
     * Funcion listener del adaptador, recibe la variable con la accion
     */
    fun setOnClickListener(onClickListener:OnClickListener){
        this.onClickListener = onClickListener
    }

    /**
     * ViewHolder para guardar la vista de los items
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(version: Datum) {
            // Needs an ImageView with id imageView in item_list_my_img. Glide loads version.url
            // into it.
            val imageView = itemView.findViewById<ImageView>(R.id.imageView)
            Glide.with(itemView.context).load(version.url)
                .into(imageView)
        }

    }
    /**
     * Interfaz de clickListener para hacer el onClick personalizado
     */
    interface OnClickListener{
        /**
         * position is the index into versionList at bind time.
         */
        fun onClick(position: Int)
    }

}
