/*
 * Renders an editable form of certification base info as a RecyclerView list and keeps a
 * CertificationBaseInfo in sync with it. On attach it either loads saved info and the business
 * list together and echoes them into the form, or loads only the business list and shows whatever
 * info is already held. Each item reads its value through a getter lambda and writes edits back
 * through a handler wrapped by BlockProvider, which re-runs the completion checker and notifies
 * the listener when the result changes. Business and address choices open dialogs and update
 * single rows in place, and submitAgreement posts the current info through the view model.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import data.area.AreaManager
import com.evrodor.common.CommonActivity
import com.evrodor.common.widget.EmptyView
import com.evrodor.common.widget.location.AddressPickerDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.certificate.model.CertificationBaseInfo
import com.evrodor.doctor.module.base.service.certificate.model.CertificationBiz
import com.evrodor.doctor.module.base.service.certificate.param.AgreementSource
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.certificate.outpatient.adapter.CertificationBaseInfoItem
import app.certification.item.CertificationBaseInfoItemAdapter
import com.evrodor.doctor.module.certificate.outpatient.adapter.InputOption
import com.evrodor.doctor.module.certificate.outpatient.adapter.SelectOption
import com.evrodor.location.AddressDetail
import databinding.DialogChooseBizBinding
import databinding.ItemBizOptionBinding
import databinding.ViewClinicCertificationBaseInfoBinding
import dialog.createBottomDialog
import app.ext.addDividerDecoration
import app.ext.dimenPx
import app.ext.findActivity
import app.ext.handleFailure
import app.ext.inflater
import app.ext.requireActivity
import app.ext.setTextColorRes
import app.ext.showTipPopup
import app.ext.toggleChecked
import app.ext.unsafeLazy
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import recycler.BaseListAdapter
import app.certificate.CertificationViewModel

class ClinicCertificationBaseInfoView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InterceptorViewGroup(context, attr, defStyleAttr) {

    /**
     * The layout is inflated into this view, with attachToRoot true, on the first access, so any
     * setter touching viewBinding (such as titleVisible) triggers inflation.
     */
    private val viewBinding: ViewClinicCertificationBaseInfoBinding by unsafeLazy(BindingProvider(context, this))

    /**
     * The view model comes from a new ViewModelStore, so the instance belongs to this view alone
     * and is not shared with any activity or fragment.
     */
    private val viewModel: CertificationViewModel by unsafeLazy(CertificateViewModelProvider)

    private val adapter by unsafeLazy(ItemAdapterProvider)

    /**
     * Edits through item handlers mutate this object in place, while a successful echo replaces it
     * wholesale.
     */
    var certificationBaseInfo: CertificationBaseInfo = CertificationBaseInfo()
        private set

    private var lifecycleScope: LifecycleCoroutineScope? = null
    /**
     * Stays null until a business list query succeeds. The dialog mutates the isChecked flags on
     * these same objects.
     */
    private var bizList: List<CertificationBiz>? = null

    var titleVisible: Boolean = true
        set(value) {
            viewBinding.titleGroup.isVisible = value
            field = value
        }

    /**
     * Read only in setupView, so it must be set before the view is attached to take effect.
     */
    var echoBaseInfo = true

    var agreementSource: AgreementSource = AgreementSource.OUTPATIENT_JOIN

    /**
     * When set, it shows loading and error states during the echo, and the form rows are filled
     * only after the load instead of immediately.
     */
    var bindEmptyView: EmptyView? = null

    /**
     * Holds the last result sent to the listener, so BlockProvider only notifies on a true/false
     * flip.
     */
    private var dataCompleted = false
    private var dataCompletedChangedListener: ((Boolean) -> Unit)? = null
    private var dataCompletedChecker: ((CertificationBaseInfo) -> Boolean)? = null

    /**
     * Applied in refreshItems to the full item list. Positions passed to the select callbacks
     * refer to the transformed list the adapter holds.
     */
    var itemListTransformer: ((List<CertificationBaseInfoItem<Any>>?) -> List<CertificationBaseInfoItem<Any>>?)? =
        null

    var itemEditable: Boolean
        get() = adapter.isEditable
        set(value) {
            adapter.isEditable = value
            // A read-only form switches the intercept mode to CLICK and an editable one to NONE.
            setInterceptEvent(if (value) {
                InterceptorViewGroup.InterceptEvent.NONE
            } else {
                InterceptorViewGroup.InterceptEvent.CLICK
            })
        }

    /**
     * Builds a fresh list on each call. Getters are lambdas, so they read certificationBaseInfo
     * and bizList at bind time, not at build time. The region row resolves regionId through
     * AreaManager into an AddressDetail and shows it via AddressNameExtractor.
     */
    private fun getItemList(): List<CertificationBaseInfoItem<out Any>> {
        return listOf(
            CertificationBaseInfoItem("入驻业务",
                valueGetter = { bizList },
                valueTransformer = BizNamesJoiner,
                valueHandler = BlockProvider<List<CertificationBiz>?> { value, _ ->
                    certificationBaseInfo.entryBusiness =
                        value?.filter { it.isChecked }?.map { it.code }
                },
                inputOption = SelectOption(::onClickChooseBiz)),
            CertificationBaseInfoItem("法定代表人",
                valueGetter = { certificationBaseInfo.legalRepresentative },
                inputOption = InputOption(10, 1),
                valueHandler = BlockProvider<String?> { _, text ->
                    certificationBaseInfo.legalRepresentative = text
                }),
            CertificationBaseInfoItem("联系人",
                description = "(业务代办人)",
                valueGetter = { certificationBaseInfo.concat },
                inputOption = InputOption(10, 1),
                valueHandler = BlockProvider<String?> { _, text ->
                    certificationBaseInfo.concat = text
                }),
            CertificationBaseInfoItem("统一社会信用代码",
                inputHint = "若无统一信用代码，用”/“代替",
                valueGetter = { certificationBaseInfo.creditCode },
                inputOption = InputOption(20, 3),
                valueHandler = BlockProvider<String?> { _, text ->
                    certificationBaseInfo.creditCode = text
                }),
            CertificationBaseInfoItem("联系电话",
                valueGetter = { certificationBaseInfo.concatNumber },
                inputOption = InputOption(11, 2),
                valueHandler = BlockProvider<String?> { _, text ->
                    certificationBaseInfo.concatNumber = text
                }),
            CertificationBaseInfoItem("联系邮箱",
                inputHint = "请填写准确的邮箱地址，用于接收入驻协议的电子文档",
                valueGetter = { certificationBaseInfo.concatEmail },
                inputOption = InputOption(30, 3),
                valueHandler = BlockProvider<String?> { _, text ->
                    certificationBaseInfo.concatEmail = text
                }),
            CertificationBaseInfoItem("所在地区",
                valueGetter = { AreaManager.getInstance().getRegion(certificationBaseInfo.regionId) },
                inputOption = SelectOption(::onClickChooseAddress),
                valueTransformer = AddressNameExtractor,
                valueHandler = BlockProvider<AddressDetail?> { value, _ ->
                    certificationBaseInfo.regionId = value?.id
                }),
            CertificationBaseInfoItem("单位地址",
                valueGetter = { certificationBaseInfo.organizationAddress },
                inputOption = InputOption(30),
                valueHandler = BlockProvider<String?> { _, text ->
                    certificationBaseInfo.organizationAddress = text
                }))
    }

    // Wraps a value handler so that the data-completed state is re-evaluated after every change.
    private fun <T> BlockProvider(
        handler: (T, String?) -> Unit
    ): (T, String?) -> Unit {
        // Example: if the checker turns true after an edit while dataCompleted was false, the flag
        // becomes true and the listener fires once. A further edit that keeps it true fires
        // nothing.
        return { value, text ->
            handler(value, text)
            if (dataCompletedChecker != null) {
                val completed = dataCompletedChecker!!(certificationBaseInfo)
                if (completed != dataCompleted) {
                    dataCompleted = completed
                    dataCompletedChangedListener?.invoke(dataCompleted)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resolved on every attach. Without a lifecycle owner it stays null, and all loading and
        // submitting calls below are skipped.
        lifecycleScope = findViewTreeLifecycleOwner()?.lifecycleScope
        setupView()
    }

    fun setupView() {
        viewBinding.tipIcon.setOnClickListener { showProtocolTip(it) }
        viewBinding.recyclerView.addDividerDecoration(1, R.color.gray_e9ebee, dimenPx(R.dimen.dp_30))
        viewBinding.recyclerView.adapter = adapter
        if (echoBaseInfo) {
            // Echo mode: the rows are rebuilt when the combined load delivers. They are also drawn
            // now only if an empty view will cover the loading state.
            lifecycleScope?.let { onEchoSubmissionResult(it) }
            if (bindEmptyView != null) {
                refreshItems()
            }
        } else {
            lifecycleScope?.let { queryCertificationBizList(it) }
            refreshItems()
            // Unlike the BlockProvider path, the listener is called here even if the value is
            // unchanged, so the host always gets an initial state.
            dataCompleted = dataCompletedChecker?.invoke(certificationBaseInfo) == true
            dataCompletedChangedListener?.invoke(dataCompleted)
        }
    }

    private fun refreshItems() {
        // The unchecked cast lets the adapter and transformer treat every item as
        // CertificationBaseInfoItem<Any>.
        @Suppress("UNCHECKED_CAST")
        val items = getItemList() as MutableList<CertificationBaseInfoItem<Any>>
        val filtered = itemListTransformer?.let { transform -> transform(items) } ?: items
        adapter.setData(filtered)
    }

    /**
     * Must be called before attach, otherwise the initial completion check in setupView and the
     * echo finds no checker.
     */
    fun setDataCompletedCallbacks(
        dataCompletedChangedListener: (Boolean) -> Unit,
        dataCompletedChecker: (CertificationBaseInfo) -> Boolean
    ) {
        this.dataCompletedChangedListener = dataCompletedChangedListener
        this.dataCompletedChecker = dataCompletedChecker
    }

    private fun submit(
        scope: LifecycleCoroutineScope,
        source: AgreementSource,
        editable: Boolean,
        onResult: (Result<Void>) -> Unit
    ) {
        // Loading is shown through CommonActivity and hidden through BaseActivity. onCompletion
        // runs on normal end, error or cancellation.
        context.findActivity<CommonActivity>()?.showLoading()
        viewModel.submitBaseInfo(source, editable, certificationBaseInfo)
            .onEach(onResult)
            .onCompletion { context.findActivity<BaseActivity>()?.hideLoading() }
            .launchIn(scope)
    }

    fun submitAgreement(editable: Boolean, onResult: (Result<Void>) -> Unit) {
        // Does nothing, and never calls onResult, while no lifecycle scope was found on attach.
        lifecycleScope?.let { submit(it, agreementSource, editable, onResult) }
    }

    // Loads the submitted base info together with the business list and echoes both into the form.
    private fun onEchoSubmissionResult(scope: LifecycleCoroutineScope) {
        bindEmptyView?.showLoading()
        // combine waits until both flows have emitted once, then runs the block again whenever
        // either emits.
        combine(
            viewModel.queryBaseInfo(agreementSource),
            viewModel.queryBizList()
        ) { baseInfoResult, bizResult ->
            bizResult.getOrNull()?.let { list ->
                val entryBusiness = baseInfoResult.getOrNull()?.entryBusiness
                // Marks each business whose code appears in the saved entryBusiness. For example,
                // saved codes [A] over list [A, B] checks A only.
                if (entryBusiness != null) {
                    list.forEach { it.isChecked = entryBusiness.contains(it.code) }
                    bizList = list.toMutableList()
                } else {
                    bizList = list
                }
            }
            // A successful but null info keeps the current object, yet still hides the empty view
            // and rebuilds the rows.
            baseInfoResult.onSuccess { info ->
                if (info != null) {
                    certificationBaseInfo = info
                    dataCompleted = dataCompletedChecker?.invoke(certificationBaseInfo) == true
                    dataCompletedChangedListener?.invoke(dataCompleted)
                }
                bindEmptyView?.hide()
                refreshItems()
            }
            // The business list above is still applied on failure. Retrying re-enters this method
            // and launches a new collection in the same scope.
            baseInfoResult.onFailure { e ->
                dataCompleted = dataCompletedChecker?.invoke(certificationBaseInfo) == true
                dataCompletedChangedListener?.invoke(dataCompleted)
                bindEmptyView?.showError(e.message) { onEchoSubmissionResult(scope) }
            }
            // The combined value only feeds launchIn, which ignores it. All effects happen inside
            // this block.
            baseInfoResult
        }.launchIn(scope)
    }

    private fun showProtocolTip(view: View) {
        view.showTipPopup(view.context, "添加后自动生成协议信息", dimenPx(R.dimen.dp_4))
    }

    private fun onClickChooseAddress(index: Int) {
        val activity = context.findActivity<BaseActivity>()
        // The picker opens at the currently stored regionId. Only the third-level selection is
        // used afterwards.
        AddressPickerDialog.Builder(activity)
            .setDefaultRegionId(certificationBaseInfo.regionId)
            .setOnAddressSelectedListener { province, city, county ->
                onAddressSelected(index, province, city, county)
            }
            .show()
    }

    private fun onAddressSelected(index: Int, p: AddressDetail?, c: AddressDetail?, d: AddressDetail?) {
        // A selection without a county id leaves the row untouched.
        if (d?.id != null) {
            // Replaces only the row's getter with the picked detail, keeping its other fields. A
            // later refreshItems rebuilds the row from certificationBaseInfo.regionId, which drops
            // this getter.
            val listItem: CertificationBaseInfoItem<Any> =
                adapter.dataSource[index].copy(valueGetter = { d })
            adapter.dataSource[index] = listItem
            adapter.notifyItemChanged(index)
        }
    }

    private fun onClickChooseBiz(index: Int) {
        // The dialog needs the list already loaded. Otherwise the list is fetched and this method
        // is called again.
        if (bizList != null) {
            val bindingVh = DialogChooseBizBinding.inflate(context.inflater)
            val dialog = createBottomDialog(context.requireActivity(), bindingVh.root)
            bindingVh.cancelButton.setOnClickListener {
                dialog.dismiss()
            }
            // The adapter here is the form's field, since the local one is declared below.
            // Checkbox changes were already written into bizList, so confirming only re-renders
            // the business row.
            bindingVh.confirmButton.setOnClickListener {
                dialog.dismiss()
                adapter.notifyItemChanged(index)
            }
            val adapter = BizOptionAdapter()
            adapter.setData(bizList)
            bindingVh.recyclerView.adapter = adapter
            dialog.show()
        } else {
            context.findActivity<CommonActivity>()?.showLoading()
            lifecycleScope?.let {
                // A non-null list has been stored in bizList by now, so the recursive call takes
                // the dialog branch.
                queryCertificationBizList(it) { result ->
                    context.findActivity<BaseActivity>()?.hideLoading()
                    result.getOrNull()?.let {
                        onClickChooseBiz(index)
                    }
                    result.handleFailure()
                }
            }
        }
    }

    private fun queryCertificationBizList(
        scope: LifecycleCoroutineScope,
        callback: ((Result<List<CertificationBiz>>) -> Unit)? = null
    ) {
        // Overwrites bizList on every emission, including with null on failure, before the
        // optional callback runs.
        viewModel.queryBizList()
            .onEach { result ->
                bizList = result.getOrNull()
                callback?.invoke(result)
            }
            .launchIn(scope)
    }

    /**
     * Used as lazy initializers, so the nested objects need no reference to the view.
     * BindingProvider does, because inflation needs this view as parent.
     */
    private object CertificateViewModelProvider : () -> CertificationViewModel {
        override fun invoke(): CertificationViewModel {
            return ViewModelProvider(
                ViewModelStore(),
                ViewModelProvider.NewInstanceFactory()
            ).get(CertificationViewModel::class.java)
        }
    }

    private object ItemAdapterProvider : () -> CertificationBaseInfoItemAdapter {
        override fun invoke(): CertificationBaseInfoItemAdapter {
            return CertificationBaseInfoItemAdapter()
        }
    }

    private class BindingProvider(
        private val context: Context,
        private val view: ClinicCertificationBaseInfoView
    ) : () -> ViewClinicCertificationBaseInfoBinding {
        override fun invoke(): ViewClinicCertificationBaseInfoBinding {
            return ViewClinicCertificationBaseInfoBinding.inflate(context.inflater, view, true)
        }
    }

    private object AddressNameExtractor : (AddressDetail) -> String {
        override fun invoke(value: AddressDetail): String {
            // Prefers shortName and falls back to name when it is null.
            return value.shortName ?: value.name
        }
    }

    private object BizNamesJoiner : (List<CertificationBiz>) -> String {
        override fun invoke(value: List<CertificationBiz>): String {
            // Only checked entries are shown. For example, checked A and C out of A, B, C gives
            // "A、C".
            return value.filter { it.isChecked }
                .joinToString("、") { it.name }
        }
    }

    class BizOptionAdapter :
        BaseListAdapter<BizOptionAdapter.OptionViewHolder, CertificationBiz>() {

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val item = items[position]
            val bindingVh = holder.vb
            updateOptionColor(bindingVh.optionName, item.isChecked)
            bindingVh.optionName.text = item.name
            // Clearing the listener before setting isChecked keeps a recycled holder's old
            // listener from writing this state into the previously bound item.
            bindingVh.checkbox.setOnCheckedChangeListener(null)
            bindingVh.checkbox.isChecked = item.isChecked
            bindingVh.root.setOnClickListener {
                // Toggling fires the checked listener below, which updates the item's isChecked
                // and the text color.
                bindingVh.checkbox.toggleChecked()
                updateOptionColor(bindingVh.optionName, bindingVh.checkbox.isChecked)
            }
            bindingVh.checkbox.setOnCheckedChangeListener { _, isChecked ->
                item.isChecked = isChecked
                updateOptionColor(bindingVh.optionName, isChecked)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OptionViewHolder {
            val inflater = parent.inflater
            val binding = ItemBizOptionBinding.inflate(inflater, parent, false)
            return OptionViewHolder(binding)
        }

        /**
         * Checked options use the theme color, unchecked ones the regular theme text color.
         */
        fun updateOptionColor(view: TextView, isChecked: Boolean) {
            view.setTextColorRes(
                if (isChecked) {
                    R.color.theme_color
                } else {
                    R.color.theme_text_color
                }
            )
        }

        class OptionViewHolder(val vb: ItemBizOptionBinding) :
            RecyclerView.ViewHolder(vb.root)
    }
}
