/*
 * Collects the third step of creating or editing a course: one share scope chosen from five check
 * boxes that behave as a single choice, a required or elective course type, and a set of selected
 * category ids, which buildCourseParam writes into a save or preview parameter. initView binds the
 * views, wires the listeners and observers, then starts the category list load and, when a
 * courseId argument is present, the course detail load. Category create, rename and delete
 * requests go to the fragment-scoped view model, and its LiveData results update the adapter and
 * selectedCategoryIds. Because the two loads can finish in either order, both paths reapply
 * selectedCategoryIds to the adapter once it exists.
 */
package com.evrodor.doctor.module.creation.ui.fragment

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CreateEditCourseStepThreeBinding
import app.creation.CategoryItemListener
import app.creation.CourseCategoryAdapter
import app.creation2.CourseCreationViewModel
import app.creation2.CourseDraftViewModel
import app.dialog5.InputDialog
import app.ext.createLazy as fastLazy
import app.ext.showBubbleFixed
import app.ext.toastShort
import app.share.StatisticsFragment
import app.util3.ToastUtils
import com.rey.material.widget.CheckBox
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.creation.model.CourseCategory
import com.evrodor.doctor.module.base.service.creation.param.CourseSaveOrPreviewParam
import kotlinx.coroutines.launch

class CreateEditCourseStepThreeFragment : StatisticsFragment() {

    /**
     * Bound in initView to the step_three_content_root child of the content view, so it must not
     * be read before initView runs.
     */
    private lateinit var viewBinding: CreateEditCourseStepThreeBinding

    private val categoryViewModel: CourseCreationViewModel by viewModels()
    private val courseViewModel: CourseDraftViewModel by activityViewModels()

    /**
     * Created only in showCategories, which is skipped when the loaded list is empty, so code that
     * may run earlier checks isInitialized.
     */
    private lateinit var courseCategoryAdapter: CourseCategoryAdapter
    /**
     * 默认不是必修课
     */
    private var mustCourseFlag = false
    /**
     * Zero-based index into shareScopeIds; buildCourseParam sends it plus one. It is null when a
     * loaded course has no scope.
     */
    private var shareScope: Int? = null
    private var publishFlag = false
    /**
     * Null both when there are no arguments and when courseId holds the -1 default, which marks a
     * new course.
     */
    private val courseIdLazy: Long? by fastLazy {
        arguments?.getLong("courseId", -1L)?.takeIf { it != -1L }
    }
    private lateinit var courseSaveParam: CourseSaveOrPreviewParam
    /**
     * Ids of the checked categories. initialCourseLoad replaces the whole set, and the adapter
     * callbacks read this property each time, so they always use the current set.
     */
    private var selectedCategoryIds = HashSet<Long>()
    /**
     * The one checked scope box, remembered so that checking another box can uncheck it.
     */
    private var selectedCheckBox: CheckBox? = null
    private val shareScopeIds = listOf(
        R.id.rb_scope_1,
        R.id.rb_scope_2,
        R.id.rb_scope_3,
        R.id.rb_scope_4,
        R.id.rb_scope_5
    )
    private var courseTypeGroup: RadioGroup? = null
    /**
     * Set by the host to learn whether at least one category is selected.
     */
    var categoryStateListener: CategoryStateListener? = null

    override fun initView(contentView: View) {
        super.initView(contentView)
        // Binding targets a child root inside the content view, not the content view itself.
        viewBinding = CreateEditCourseStepThreeBinding.bind(contentView.findViewById<View>(R.id.step_three_content_root)!!)

        setupViews()
        observeViewModels()

        loadInitialData()
    }

    /**
     * Neither load function suspends, so each coroutine only starts its request; the course detail
     * callback may come before or after the categories arrive.
     */
    private fun loadInitialData() {
        lifecycleScope.launch {
            launch { initialCategoryLoad() }
            launch { initialCourseLoad() }
        }
    }

    private fun observeViewModels() {
        // 观察分类数据
        categoryViewModel.categories.observe(this) { result ->
            if (result.isSuccessDataNotNull) {
                val categories = result.data!!
                hideLoading()
                // An empty list stops here after the loading indicator is hidden, so no adapter is
                // created.
                if (categories.isEmpty()) return@observe

                showCategories(categories)
            } else {
                hideLoading()
                result.errorMsg.toastShort()
            }
        }

        // 观察新增分类结果
        categoryViewModel.selectedCategory.observe(this) { result ->
            if (result.isSuccessDataNotNull) {
                val courseCategory = result.data!!
                courseCategoryAdapter.addItem(courseCategory)
                // A newly created category is counted as selected at once.
                selectedCategoryIds.add(courseCategory.id)
                updateAddCategoryVisibility()
                hideLoading()
                ToastUtils.showShortToast("添加成功")
            } else {
                hideLoading()
                result.errorMsg.toastShort()
            }
        }

        categoryViewModel.updateCategoryResult.observe(this) { result ->
            if (result.isSuccessDataNotNull) {
                val updateCategoryModel = result.data!!
                // The delete result carries both the row position and the id, so the row and the
                // selected id are removed together.
                courseCategoryAdapter.removeItemAt(updateCategoryModel.position)
                selectedCategoryIds.remove(updateCategoryModel.id)
                updateAddCategoryVisibility()
                updateCategoryState()
                hideLoading()
                ToastUtils.showShortToast("删除成功")
            } else {
                hideLoading()
                result.errorMsg.toastShort()
            }
        }

        categoryViewModel.renameCategoryResult.observe(this) { result ->
            if (result.isSuccessDataNotNull) {
                val updateCategoryModel = result.data!!
                courseCategoryAdapter.setItemName(updateCategoryModel.position, updateCategoryModel.name)
                hideLoading()
                ToastUtils.showShortToast("修改成功")
            } else {
                hideLoading()
                result.errorMsg.toastShort()
            }
        }
    }

    private fun setupViews() {
        courseTypeGroup = rootView.findViewById<RadioGroup>(R.id.rg_course_type)


        // Box index 4 (rb_scope_5) is the default scope, later sent as 5. It is checked before its
        // listener is attached, so no callback fires for it.
        shareScopeIds.forEachIndexed { index, id ->
            val checkBox = rootView.findViewById<CheckBox>(id)!!
            if (index == 4) {
                selectedCheckBox = checkBox
                shareScope = index
                checkBox.isChecked = true
            }
            checkBox.setOnCheckedChangeListener { button, isChecked ->
                onShareScopeChecked(index, checkBox, button, isChecked)
            }
        }

        // The listener is attached before check() so that the default choice also sets
        // mustCourseFlag.
        courseTypeGroup?.setOnCheckedChangeListener { group, checkedId ->
            onCourseTypeChanged(group, checkedId)
        }

        courseTypeGroup?.check(R.id.rb_elective_course)

        rootView.findViewById<View>(R.id.iv_tips)!!.setOnClickListener {
            showShareScopeTip(it)
        }

        viewBinding.addCategoryLayout.setOnClickListener {
            onAddCategoryClick(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_edit_course_step_three
    }

    private fun initialCourseLoad() {
        // Without a course id this is a new course and nothing is loaded.
        val courseId = courseIdLazy ?: return
        courseViewModel.loadCourseDetail(courseId) { param ->
            courseSaveParam = param
            publishFlag = param.publishFlag ?: false
            // The stored scope is one-based: a stored 2 becomes index 1, which is rb_scope_2.
            shareScope = param.shareScope?.let { it - 1 }
            // The loaded scope and course type are shown checked (the box's listener keeps the scope).
            shareScope?.let { rootView.findViewById<CheckBox>(shareScopeIds[it])!!.isChecked = true }
            // Checking a button runs onCourseTypeChanged, which sets mustCourseFlag from the
            // loaded value.
            courseTypeGroup?.check(if (param.mustCourseFlag == true) R.id.rb_required_course else R.id.rb_elective_course)
            param.hospitalCategory?.let {
                selectedCategoryIds = HashSet(it)
                // If the categories have not arrived yet, showCategories applies the new set when
                // it runs.
                if (::courseCategoryAdapter.isInitialized) {
                    // The list may already show the defaults, so rows outside the loaded set are
                    // unchecked too.
                    courseCategoryAdapter.items.forEachIndexed { index, category ->
                        if (category.isChecked && category.id !in selectedCategoryIds) {
                            courseCategoryAdapter.setItemChecked(index, false)
                        }
                    }
                    courseCategoryAdapter.selectByIds(selectedCategoryIds)
                    updateCategoryState()
                }
            }
        }
    }

    private fun initialCategoryLoad() {
        // The showLoading call made here is matched by hideLoading in the categories observer, on
        // both the success and the error branch.
        reloadCourseData()
    }

    private fun showCategories(courseCategories: List<CourseCategory>) {
        viewBinding.courseCategoryLayout.visibility = View.VISIBLE

        val classTypeList = viewBinding.classTypeList
        classTypeList.layoutManager = LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false)

        courseCategoryAdapter = CourseCategoryAdapter().apply {
            setItemListener(object : CategoryItemListener {
                override fun onDelete(position: Int) {
                    // Asks for confirmation first; the row is removed only when
                    // updateCategoryResult reports success for the same position.
                    val message = String.format("删除“%s”后，该分类下所属课程将会全部并入“新手爸妈”分类中，确认继续删除？",items[position].categoryName)
                    MessageDialog.MessageBuilder(hostActivity)
                        .setMessage(message)
                        .setTitle("删除分类")
                        .setListener(object : SimpleAlertDialog.DialogListener() {
                            override fun onOkClick(): Boolean {
                                categoryViewModel.deleteCategory(position, this@apply.items[position].id)
                                return super.onOkClick()
                            }
                        })
                        .build()
                        .show()
                }

                override fun onRename(position: Int, name: CharSequence) {
                    hostActivity?.let {
                        // The dialog opens with the current name; the new name is shown only after
                        // renameCategoryResult succeeds.
                        val dialog = InputDialog(it, content = name)
                        dialog.onConfirm = { text ->
                            categoryViewModel.renameCategory(position, this@apply.items[position].id, text)
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }

                // Keeps selectedCategoryIds in step with each row check, then reports the new
                // state to the host.
                override fun onCheckedChanged(position: Int, isChecked: Boolean) {
                    if (isChecked) {
                        selectedCategoryIds.add(items[position].id)
                    } else {
                        selectedCategoryIds.remove(items[position].id)
                    }
                    updateCategoryState()
                }
            })
        }
        classTypeList.adapter = courseCategoryAdapter
        courseCategoryAdapter.replaceItems(courseCategories)

        updateAddCategoryVisibility()

        // Selection runs later from the list's message queue and uses whatever selectedCategoryIds
        // holds then, including ids set by initialCourseLoad if that has finished.
        classTypeList.post {
            courseCategoryAdapter.selectByIds(selectedCategoryIds)
            updateCategoryState()
        }
    }

    private fun updateCategoryState(){
        // Reports true when at least one id is selected; with none selected, the adapter's
        // defaults are applied.
        categoryStateListener?.onHasCategoriesChanged(selectedCategoryIds.size > 0)
        // 没有选中任何分类时，交给适配器处理默认选中
        if (selectedCategoryIds.size < 1) {
            courseCategoryAdapter.selectDefaults()
        }
    }

    private fun updateAddCategoryVisibility() {
        // The add entry is shown only below five categories: with 4 it stays visible, adding a 5th
        // hides it, and deleting one shows it again.
        if (courseCategoryAdapter.getItems().size >= 5) {
            viewBinding.addCategoryLayout.visibility = View.GONE
        } else {
            viewBinding.addCategoryLayout.visibility = View.VISIBLE
        }
    }

    private fun reloadCourseData() {
        showLoading()
        categoryViewModel.loadCategories()
    }

    private fun onShareScopeChecked(
        i: Int,
        checkBox: CheckBox,
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        // Only checks are handled. Unchecking the previous box fires this again with false, which
        // is ignored, so shareScope keeps the newly checked index.
        if (isChecked) {
            selectedCheckBox?.isChecked = false
            this@CreateEditCourseStepThreeFragment.shareScope = i
            selectedCheckBox = checkBox
        }
    }

    private fun onCourseTypeChanged(radioGroup: RadioGroup, i: Int) {
        // Any id other than the elective button counts as required, for example rb_required_course
        // gives true.
        this@CreateEditCourseStepThreeFragment.mustCourseFlag = i != R.id.rb_elective_course
    }

    private fun showShareScopeTip(view: View) {
        view.showBubbleFixed(requireContext(), resources.getString(R.string.set_share_scope_tip))
    }

    private fun onAddCategoryClick(view: View) {
        showAddCategoryDialog()
    }

    /**
     * Fills in the given param and returns that same object. The scope index is sent one-based
     * (index 4 becomes 5, null stays null), and courseId is null for a new course. The publishFlag
     * argument, not the loaded field, decides the flag.
     */
    fun buildCourseParam(param: CourseSaveOrPreviewParam, publishFlag: Boolean = true): CourseSaveOrPreviewParam {
        param.apply {
            this.publishFlag = publishFlag
            mustCourseFlag = this@CreateEditCourseStepThreeFragment.mustCourseFlag
            shareScope = this@CreateEditCourseStepThreeFragment.shareScope?.let { it + 1 }
            courseId = this@CreateEditCourseStepThreeFragment.courseIdLazy
            hospitalCategory = this@CreateEditCourseStepThreeFragment.selectedCategoryIds
        }
        return param
    }

    private fun showAddCategoryDialog() {
        hostActivity?.let {
            // The created category comes back through the selectedCategory observer, which adds
            // and selects it.
            val dialog = InputDialog(it, "添加分类")
            dialog.onConfirm = { text ->
                categoryViewModel.createCategory(text)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Implemented by the host to learn whether any category is selected after each change.
     */
    interface CategoryStateListener {
        fun onHasCategoriesChanged(hasCategories: Boolean)
    }
}
