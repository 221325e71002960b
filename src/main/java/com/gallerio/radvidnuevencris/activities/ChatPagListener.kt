/*
 * Connects PagListener's paging callbacks to MainActivity's chat state. It reads isLoading and
 * isLastPage from the activity and asks it for more chats.
 */
package com.gallerio.radvidnuevencris.activities

import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerio.radvidnuevencris.adapters.PagListener

class ChatPagListener(linearLayoutManager: LinearLayoutManager, private val activity: MainActivity) :
    PagListener(linearLayoutManager) {
    override fun isLoading(): Boolean {
        return activity.isLoading
    }

    override fun isLastPage(): Boolean {
        return activity.isLastPage
    }

    override fun loadMoreItems() {
        // Nothing loads while the adapter is null or empty. isLoading is set before getsChats, so
        // isLoading() reports true while that request runs.
        if (activity.adapter != null && activity.adapter!!.getItemCount() > 0) {
            activity.isLoading = true
            activity.isFirst = false
            activity.getsChats(false, activity.adapter!!.firstDoc)
        }
    }
}
