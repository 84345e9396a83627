/*
 * Lists mode details as numbered rule cards, each showing an index icon, a title and content
 * passed to HtmlMessageUtils.
 */
package cynelin.vaccine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReminderRuleItemBinding
import app.chat2.HtmlMessageUtils
import com.evrodor.common.widget.list.NoHeaderLazyListAdapter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.ModeDetail

class ModeDetailAdapter : NoHeaderLazyListAdapter<ModeDetailAdapter.ModeDetailHolder, ModeDetail>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModeDetailHolder {
        val binding =
            ReminderRuleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModeDetailHolder(binding)
    }

    override fun onBindViewHolder(holder: ModeDetailHolder, position: Int) {
        val modeDetail = getItem(position)
        val binding = holder.viewBinding
        // Only the first two positions have their own icon; positions 2, 3 and every later one all
        // show icon_three.
        binding.ivIndex.setImageResource(
            when (position) {
                0 -> R.drawable.icon_one
                1 -> R.drawable.icon_two
                else -> R.drawable.icon_three
            }
        )
        binding.tvRuleTitle.setText(modeDetail.title)
        // The content is handed to HtmlMessageUtils instead of being set as plain text like the
        // title.
        HtmlMessageUtils.setHtmlText(binding.tvRuleContent, modeDetail.content)
    }

    /**
     * The holder only keeps the binding; all view setup happens in onBindViewHolder.
     */
    class ModeDetailHolder(val viewBinding: ReminderRuleItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
