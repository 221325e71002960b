package com.gallerio.radvidnuevencris.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.firebase.firestore.DocumentSnapshot
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.models.Chat

/** The chat list, oldest message first: each row shows the sender's photo and name and the message. */
class ChatAdapter(private val chats: ArrayList<Chat>, private val context: Context) :
    RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {

    /** The oldest loaded chat's snapshot: the next older page ends before it. */
    val firstDoc: DocumentSnapshot?
        get() = chats.firstOrNull()?.doc

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false)
        return ChatViewHolder(v)
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(chats[position])
    }

    override fun getItemCount(): Int = chats.size

    /**
     * An older page goes in front, at its newIndex in that page. The first page's listener also
     * brings each new chat, with its index among the newest 20 only, so a chat of the first page
     * goes after every loaded chat that is not newer than it.
     */
    fun addMensaje(chat: Chat, newIndex: Int, isPrimero: Boolean) {
        val pos = if (isPrimero) chats.indexOfLast { it.timestamp <= chat.timestamp } + 1 else newIndex
        chats.add(pos, chat)
        notifyItemInserted(pos)
    }

    fun removeChats() {
        val n = chats.size
        chats.clear()
        notifyItemRangeRemoved(0, n)
    }

    inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageChat = itemView.findViewById<ImageView>(R.id.imageItemChat)
        private val textNombre = itemView.findViewById<TextView>(R.id.textNombreItemChat)
        private val textMensaje = itemView.findViewById<TextView>(R.id.textMensajeItemChat)

        fun bind(chat: Chat) {
            textNombre?.text = chat.nombre
            textMensaje?.text = chat.mensaje
            imageChat?.load(chat.foto)
        }
    }
}
