/*
 * Base for holders that pair a ViewBinding with a data object outside any list adapter.
 * createViewBinding inflates the layout, and bind stores the data and binding and then calls
 * bindView. After that, updateData or refresh redraw through refreshView. viewBinding and data are
 * lateinit-backed, so reading them before bind throws.
 */
package app.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 基于ViewBinding的ViewHolder
 */
abstract class BindingViewHolder<VB : ViewBinding,T: Any> {

    private lateinit var _viewBinding: VB

    val viewBinding: VB
        get() = _viewBinding

    private lateinit var _data: T

    val data: T
        get() = _data

    /**创建ViewBinding*/
    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    /**绑定[ViewBinding]*/
    fun bind(viewBinding:VB, data: T){
        // Data is stored before the binding and before bindView runs, so bindView can already read
        // data.
        this._data = data
        this._viewBinding = viewBinding
        bindView(viewBinding)
    }

    /**通过[ViewBinding]绑定View*/
    abstract fun bindView(viewBinding: VB)

    fun updateData(data: T) {
        this._data = data
        refresh()
    }

    /**
     * 刷新当前View,Data不改变
     */
    fun refresh() {
        refreshView()
    }

    /**刷新[viewBinding]展示数据*/
    abstract fun refreshView()
}
