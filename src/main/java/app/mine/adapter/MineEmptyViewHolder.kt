/*
 * Holder for the bottom feedback binding that adds nothing to the base holder.
 */
package app.mine.adapter

import app.binding.MineBottomFeedbackBinding

class MineEmptyViewHolder(viewBinding: MineBottomFeedbackBinding) :
    MineBaseViewHolder<MineBottomFeedbackBinding>(viewBinding)
