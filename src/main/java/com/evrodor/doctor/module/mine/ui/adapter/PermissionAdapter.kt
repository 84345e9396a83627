/*
 * List adapter that shows one row per Permission item, with its label as the title and its
 * description as the use text. A footer opens the app's system permission settings through
 * XXPermissions when tapped. Items are read back from the base adapter with getItem, after callers
 * have filled it.
 */
package com.evrodor.doctor.module.mine.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrodor.common.widget.list.FooterViewHolder
import com.evrodor.common.widget.list.ListFooterView
import com.evrodor.common.widget.list.NoHeaderPtrListAdapter
import com.evrodor.doctor.R
import permission.Permission
import com.hjq.permissions.XXPermissions

class PermissionAdapter :
    NoHeaderPtrListAdapter<PermissionAdapter.PermissionViewHolder, Permission>() {
    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val permission: Permission = getItem(position)
        holder.titleView.text = permission.label
        holder.useView.text = permission.description
    }

    /**
     * Looks up both text views once per inflated row, so binding only sets text. A missing id
     * fails when the holder is created.
     */
    class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_permission_title)!!
        val useView: TextView = itemView.findViewById(R.id.tv_permission_use)!!

    }

    override fun createFooterView(parent: ViewGroup?): ListFooterView {
        // The !! requires a parent. The click listener reuses that parent's context to start the
        // settings page.
        return PermissionFooterView(parent!!.context).apply {
            setOnClickListener {
                XXPermissions.startPermissionActivity(parent.context)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        return PermissionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_system_permission, parent, false)
        )

    }

    class PermissionFooterView(context: Context) : ListFooterView(context) {
        override fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
            View.inflate(context, R.layout.item_perrmission_footer_view, this)
        }

        /**
         * Left empty, so the footer shows the same inflated layout whatever state the list
         * reports.
         */
        override fun updateState(state: Int) {
        }
    }

    override fun bindFooter(holder: FooterViewHolder?) {
        super.bindFooter(holder)
    }

}
