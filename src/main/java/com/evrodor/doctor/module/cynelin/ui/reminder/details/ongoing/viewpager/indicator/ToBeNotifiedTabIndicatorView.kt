package com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.viewpager.indicator

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rey.material.widget.TabIndicatorView
import com.evrodor.common.skeleton.MTabIndicatorView
import com.evrodor.doctor.R
import app.ext.getLayoutInflater
import app.ext.isNotBlankOrNull
import app.ext.setFinalFieldValue
import java.lang.reflect.Modifier

/**
 * Tab indicator that can show an extra tag label on each tab, set per position with setTagText.
 */
class ToBeNotifiedTabIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MTabIndicatorView(context, attrs) {

    /**
     * Tag text keyed by tab position. A position with no entry reads as null, which hides its tag.
     */
    private val tagTexts: SparseArray<String> = SparseArray()

    var onTabSelected: ((Int) -> Unit)? = null

    override fun q(view: View?) {
        super.q(view)
        val textView = view?.findViewById<View>(R.id.textView)
        if (textView is CheckedTextView) {
            textView.isChecked = true
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // The base class is given this adapter in C, so every tab uses the tag layout below.
        C = object : c() {
            override fun onBindViewHolder(holder: TabIndicatorView.e, position: Int) {
                super.onBindViewHolder(holder, position)
                val tagViewHolder = holder as TagViewHolder
                val tabTagView = tagViewHolder.tabTagView
                val text: String? = tagTexts[position]
                // A null or blank text uses GONE, so the hidden tag takes no space in the tab.
                tabTagView.visibility = if (text.isNotBlankOrNull()) View.VISIBLE else View.GONE
                tabTagView.text = text
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabIndicatorView.e {
                val itemView =
                    this@ToBeNotifiedTabIndicatorView.getLayoutInflater()
                        .inflate(R.layout.to_be_notified_tab_indicator_tag_layout, parent, false)
                val holder = TagViewHolder(itemView)
                itemView.tag = holder
                itemView.layoutParams =
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Clicks go to the adapter itself, so the base class's own click handling still
                // runs.
                itemView.setOnClickListener(this)
                val textView = holder.a
                textView.setCheckMarkDrawable(null)
                textView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                textView.gravity = Gravity.CENTER
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.setSingleLine(true)
                return holder
            }
        }
        super.setAdapter(C)
    }

    fun setTagText(position: Int, text: String?) {
        tagTexts.put(position, text)
        // C is assigned in setAdapter, so call this only after setAdapter. Only the changed tab is
        // rebound.
        C.notifyItemChanged(position)
    }

    /**
     * The base holder needs a view when it is built, so a placeholder CheckedTextView is passed.
     * The inflated layout replaces it afterwards.
     */
    internal class TagViewHolder(itemView: View) : TabIndicatorView.e(CheckedTextView(itemView.context)) {
        val tabTagView: TextView

        init {
            a = itemView.findViewById(R.id.textView)
            tabTagView = itemView.findViewById(R.id.tabTagView)
            // Swap the holder's final itemView field for the inflated layout via reflection
            try {
                // If no final View field is found on RecyclerView.ViewHolder, the name "itemView"
                // is tried.
                val name = findItemViewFieldName() ?: "itemView"
                setFinalFieldValue(this, name, itemView)
            } catch (e: Exception) {
                e.printStackTrace()
                // If the swap fails, the placeholder stays the item view and also becomes the text
                // view, so no tag label is shown.
                a = this.itemView as CheckedTextView
                a.layoutParams = itemView.layoutParams
            }

        }

        fun findItemViewFieldName(): String? {
            val itemViewField =
                RecyclerView.ViewHolder::class.java.declaredFields.find { field ->
                    field.isAccessible = true
                    // The first final field of type View is taken as the holder's item view.
                    field.type == View::class.java && ((field.modifiers and Modifier.FINAL) == Modifier.FINAL)
                }
            return itemViewField?.name
        }
    }
}
