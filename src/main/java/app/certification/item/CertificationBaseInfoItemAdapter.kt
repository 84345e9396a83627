/*
 * Binds a list of form rows into RecyclerView items. Each item shows a label, an optional remark
 * and tip bubble, and a value that appears as an editable field, a picker text or plain text,
 * depending on the row's ItemType. A full bind lays out the row and then calls bindValue, while
 * toggling isEnabled sends a payload that rebinds only the parts that depend on the enabled state.
 * Values are pulled from each row's valueProvider at bind time, and changes flow back through
 * onValueChanged. For text fields, a single TextWatcher per holder finds the current callback
 * through view tags that bindValue sets.
 */
package app.certification.item

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Size
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import app.binding.CertificationBaseInfoItemBinding
import app.ext.getColor
import app.ext.getDimensionPixelSize
import app.ext.getTagValue
import app.ext.layoutInflater
import app.ext.setRightDrawable
import app.ext.setTagValue
import app.ext.showBubbleAuto
import com.airbnb.lottie.SimpleColorFilter
import com.evrodor.common.util.AppUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.DoctorApp
import tracking.ClickTracker

/**
 * 填写基础信息的适配器
 */
class CertificationBaseInfoItemAdapter :
    ItemListAdapter<CertificationBaseInfoItemAdapter.ViewHolder, CertificationBaseInfoItem<Any>>() {

    /**
     * 可编辑的状态
     */
    var isEnabled: Boolean = true
        /**
         * Only a real change does any work: the keyboard is hidden and every row is notified with
         * PAYLOAD_ENABLED_CHANGED, so each row rebinds through the enabledOnly path instead of a
         * full bind.
         */
        @SuppressLint("NotifyDataSetChanged") set(value) {
            if (field != value) {
                field = value
                //需要刷新所有的项
                AppUtils.hideSoftInput(DoctorApp.getInstance())
                repeat(items.size) {
                    notifyItemChanged(it, PAYLOAD_ENABLED_CHANGED)
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CertificationBaseInfoItemBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. A Unit payload means just the enabled state moved,
        // and any other or empty payload list goes to the superclass bind.
        if (payloads.firstOrNull() == PAYLOAD_ENABLED_CHANGED) {
            bindValue(holder.binding, position, true)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.nameTv.isEnabled = isEnabled
        binding.nameTv.text = item.name
        // The remark view is hidden only for null; an empty remark still shows its view.
        binding.remarkTv.isGone = item.remark === null
        binding.remarkTv.text = item.remark
        // With tips, the icon is shown and tapping it pops a bubble with the text; without tips,
        // the icon is hidden, so a recycled holder does not keep an earlier row's tip icon.
        item.tipsText.takeIf { text -> text !== null }?.let { tips ->
            binding.tipsIv.isVisible = true
            binding.tipsIv.setOnClickListener { v ->
                ClickTracker.trackViewOnClick(v)
                //弹出气泡提示
                v.showBubbleAuto(
                    holder.itemView.context,
                    tips,
                    getDimensionPixelSize(R.dimen.dp_6)
                )
            }
        } ?: run {
            binding.tipsIv.isGone = true
        }
        bindValue(binding, position, false)
    }

    /**
     * Reads the value from the provider afresh on each call and formats it only when it is
     * non-null, so a missing provider or a null value gives null text. With enabledOnly true, only
     * the enabled, focus, tag and tint state are refreshed; false also rebuilds the input rules,
     * hint and text.
     */
    fun bindValue(binding: CertificationBaseInfoItemBinding, position: Int, enabledOnly: Boolean) {
        val item = items[position]
        val valueProvider = item.valueProvider
        val value = valueProvider?.invoke()
        val valueText = value?.let { v -> item.valueFormatter(v) }
        binding.nameTv.isEnabled = isEnabled
        when (val itemType = item.itemType) {
            is EditTextItem -> {
                binding.valueEt.isEnabled = isEnabled
                binding.valueEt.isFocusable = isEnabled
                binding.valueEt.isFocusableInTouchMode = isEnabled
                binding.valueEt.isClickable = isEnabled
                // Disabled fields drop both tags, so the holder's TextWatcher finds no listener
                // and text changes are not reported.
                if(!isEnabled) {
                    binding.valueEt.clearFocus()
                    binding.valueEt.setTagValue(VALUE_TAG_ID, null)
                    binding.valueEt.setTagValue(LISTENER_TAG_ID, null)
                } else {
                    // The tags are set before setText below, so setting the text fires
                    // afterTextChanged and reports the value and its text to the row's callback.
                    binding.valueEt.setTagValue(VALUE_TAG_ID, value)
                    binding.valueEt.setTagValue(LISTENER_TAG_ID, item.onValueChanged)
                }
                if(!enabledOnly) {
                    binding.valueEt.isVisible = true
                    binding.valueTv.isGone = true
                    // Filters are cleared first, so a recycled holder does not stack a second
                    // length limit on top of the earlier row's limit.
                    binding.valueEt.clearInputFilters()
                    binding.valueEt.addInputFilter(InputFilter.LengthFilter(itemType.maxLength))
                    // Input types outside the three listed constants, including INPUT_TYPE_ANY,
                    // use the else branch.
                    when (itemType.inputType) {
                        EditTextItem.INPUT_TYPE_CHINESE -> {
                            //输入中文的需求限制，不允许输入任何符号字符串
                            binding.valueEt.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                            binding.valueEt.setInputRegex("[\\u4e00-\\u9fa5]*")
                        }
                        EditTextItem.INPUT_TYPE_PHONE -> {
                            binding.valueEt.setRawInputType(InputType.TYPE_CLASS_PHONE)
                            // The pattern takes a leading 1 followed by up to ten digits, so at
                            // most eleven characters.
                            binding.valueEt.setInputRegex("[1]\\d{0,10}")
                        }
                        EditTextItem.INPUT_TYPE_CODE -> {
                            binding.valueEt.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                            binding.valueEt.setInputRegex("^[a-zA-Z0-9@._/-]+$")
                        }
                        else -> {
                            binding.valueEt.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                            binding.valueEt.setInputRegex("\\S+")
                        }
                    }
                    binding.valueEt.hint = itemType.hintText
                    binding.valueEt.setText(valueText)
                }
            }
            is PickerItem -> {
                if(!enabledOnly) {
                    binding.valueTv.isVisible = true
                    binding.valueEt.isGone = true
                    binding.valueTv.setRightDrawable(
                        res = R.drawable.arrow_gray_right_28,
                        size = Size(
                            getDimensionPixelSize(R.dimen.dp_28),
                            getDimensionPixelSize(R.dimen.dp_28)
                        ),
                        paddingPx = getDimensionPixelSize(R.dimen.dp_8),
                    )
                    binding.valueTv.hint = itemType.hintText
                    // The click hands the position captured at this bind to the row's onClick.
                    binding.valueTv.setOnClickListener { view ->
                        ClickTracker.trackViewOnClick(view)
                        itemType.onClick(position)
                    }
                    // The callback runs only when the shown text differs from the new text. A null
                    // valueText counts as empty, so an empty view with no value reports nothing,
                    // while "A" shown and "B" computed reports the value with "B".
                    if(binding.valueTv.text.toString() != valueText.orEmpty()) {
                        item.onValueChanged(value, valueText)
                    }
                    binding.valueTv.text = valueText
                }
                // Runs on both paths so the arrow's tint follows isEnabled after a toggle.
                binding.valueTv.tintEndDrawable()
            }
            is PlainTextItem -> {
                if(!enabledOnly) {
                    binding.valueTv.isVisible = true
                    binding.valueEt.isGone = true
                    // Plain text rows clear any arrow and hint that a recycled picker holder may
                    // have left.
                    binding.valueTv.setRightDrawable(res = null, paddingPx = 0)
                    binding.valueTv.hint = ""
                    if(binding.valueTv.text.toString() != valueText.orEmpty()) {
                        item.onValueChanged(value, valueText)
                    }
                    binding.valueTv.text = valueText
                }
                binding.valueTv.tintEndDrawable()
            }
        }
    }

    /**
     * Sets the view's enabled state and greys or clears the right-hand compound drawable, which is
     * index 2 of left, top, right, bottom. mutate() keeps the color filter off other drawables
     * that share the same state, and the drawable is set back with its intrinsic bounds.
     */
    fun TextView.tintEndDrawable() {
        isEnabled = this@CertificationBaseInfoItemAdapter.isEnabled
        with(compoundDrawables[2]) {
            if (this !== null) {
                val drawable = mutate()
                if(!this@CertificationBaseInfoItemAdapter.isEnabled) {
                    drawable.setColorFilter(SimpleColorFilter(getColor(R.color.gray_C4C7D0)))
                } else {
                    drawable.clearColorFilter()
                }
                setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
        }
    }

    class ViewHolder(viewBinding: CertificationBaseInfoItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding

        init {
            // One watcher is added per holder at creation. Rebinding changes only the tags it
            // reads, so watchers never pile up on recycled views.
            viewBinding.valueEt.addTextChangedListener(object : TextWatcher {
                @Suppress("UNCHECKED_CAST")
                override fun afterTextChanged(s: Editable?) {
                    val listener = binding.valueEt.getTagValue(LISTENER_TAG_ID) as ((value: Any?, displayText: String?) -> Unit)?
                    listener?.invoke(binding.valueEt.getTagValue(VALUE_TAG_ID), s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
    }

    companion object {

        /**
         * View tag keys that bindValue writes and the holder's TextWatcher reads.
         */
        const val VALUE_TAG_ID = 10086

        const val LISTENER_TAG_ID = 10087

        /**
         * Unit serves as the marker payload for enabled-only rebinds.
         */
        val PAYLOAD_ENABLED_CHANGED = Unit
    }
}
