/*
 * Fills rows inflated from ItemLayoutBeanDetailBinding with one BeanScore each: the rule name, a
 * formatted creation time and the signed bean change. The change is coloured theme_red when
 * positive and theme_color otherwise.
 */
package beans.list

import android.annotation.SuppressLint
import android.view.ViewGroup
import app.binding.ItemLayoutBeanDetailBinding
import app.ext.getColor
import app.ext.inflater
import com.evrodor.common.util.DateUtil
import com.evrodor.common.widget.list.NoHeaderPtrListAdapter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.bean.model.BeanScore
import java.util.Locale

class ScoreAdapter : NoHeaderPtrListAdapter<ScoreViewHolder, BeanScore>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
        val beanScore = getItem(position)
        holder.binding.ruleName.text = beanScore.ruleName
        holder.binding.beanTime.text =
            DateUtil.convertDateFormat(beanScore.createTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm")
        // %+d always prints a sign, so 5 gives "+5", -3 gives "-3" and 0 gives "+0".
        holder.binding.beanScore.text = String.format(Locale.CHINESE, "%+d", beanScore.beanChange)

        // Zero is not positive, so a change of 0 is drawn in theme_color like a negative one.
        if (beanScore.beanChange > 0) {
            holder.binding.beanScore.setTextColor(getColor(R.color.theme_red))
        } else {
            holder.binding.beanScore.setTextColor(getColor(R.color.theme_color))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        val view = ItemLayoutBeanDetailBinding.inflate(parent.inflater, parent, false)
        return ScoreViewHolder(view)
    }

}
