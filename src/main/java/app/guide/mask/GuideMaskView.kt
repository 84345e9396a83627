/*
 * Inflates a guide layout into a parent FrameLayout and places a GuideViewStub in it so the stub
 * covers the target view's global rectangle. attachTo inflates the layout, finds the first stub
 * depth-first, checks it is a direct child of the root, and gives it layout params of the root's
 * type. It then hides the stub, adds the mask and calls onMaskAttached. updateTargetRect later
 * re-applies size and margins only when the rectangle changes. maskView is set only by attachTo,
 * so updateStubLayout and viewBinding delegates must not run before it.
 */
package app.guide.mask

import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.evrodor.common.widget.guide.GuideViewStub

import kotlin.properties.ReadOnlyProperty

import kotlin.reflect.KProperty

import androidx.annotation.LayoutRes

import androidx.viewbinding.ViewBinding
import androidx.core.view.children

abstract class GuideMaskView : GuideCallback {

  @get:LayoutRes
  abstract val layoutId: Int

  var guideStub: GuideViewStub? = null
  lateinit var maskView: ViewGroup

  override fun attachTo(parent: FrameLayout, targetViewGlobalRect: Rect) {
    maskView = LayoutInflater.from(parent.context)
      .inflate(layoutId, parent, false) as ViewGroup

    guideStub = findGuideStub(maskView)

    guideStub?.let {
      // updateStubLayout measures margins from the root's padding, which only fits a direct child
      // of the root.
      if (maskView.indexOfChild(it) == -1) {
        throw IllegalStateException("GuideViewStub 必须作为布局根视图的直接子视图")
      }
      val isLinerLayout = (maskView is LinearLayout)
      // Only the start|top gravity is accepted, and the check runs on API 24 and newer only.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isLinerLayout) {
        if ((maskView as LinearLayout).gravity != Gravity.START or Gravity.TOP)
          throw IllegalStateException("当根视图为LinearLayout时，不支持给LinearLayout设置Gravity属性")
      }
      it.setPadding(0, 0, 0, 0)
      it.setBackgroundColor(Color.TRANSPARENT)

      val width = targetViewGlobalRect.width()
      val height = targetViewGlobalRect.height()
      // A root of any other ViewGroup type keeps the params the stub was inflated with.
      when (maskView) {
        is LinearLayout -> {
          it.layoutParams = LinearLayout.LayoutParams(width, height)
        }
        is RelativeLayout -> {
          it.layoutParams = RelativeLayout.LayoutParams(width, height)
        }
        is FrameLayout -> {
          it.layoutParams = FrameLayout.LayoutParams(width, height)
        }
        is ConstraintLayout -> {
          // Constraining top and start to the parent (id 0) lets the margins alone place the stub.
          val lp = ConstraintLayout.LayoutParams(width, height).apply {
            topToTop = 0
            startToStart = 0
          }
          it.layoutParams = lp
        }
      }
      updateStubLayout(it, targetViewGlobalRect)
      // INVISIBLE, not GONE, so the stub still takes up the target's area in layout.
      it.visibility = View.INVISIBLE
    }
    parent.addView(maskView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    onMaskAttached()
  }

  /**
   * attachTo never records the rect here, so the first updateTargetRect after attaching lays out
   * the stub again even for the same rect.
   */
  private val lastTargetRect = Rect()

  open fun onMaskAttached() {}

  override fun updateTargetRect(targetViewGlobalRect: Rect) {
    // The window calls this after every layout pass; re-laying the stub for an unmoved target
    // would start the next pass, frame after frame.
    if (targetViewGlobalRect == lastTargetRect) return
    lastTargetRect.set(targetViewGlobalRect)
    guideStub?.let {
      updateStubLayout(it, targetViewGlobalRect)
    }
  }

  fun findGuideStub(view: View): GuideViewStub? {
    if (view is GuideViewStub) return view
    if (view is ViewGroup) {
      for (child in view.children) {
        val stub = findGuideStub(child)
        if (stub != null) return stub
      }
    }
    return null
  }

  /**
   * Example: rect (100,200)-(300,260) on a root with 16 px top and start padding gives a 200x60
   * stub with topMargin 184 and marginStart 84.
   */
  fun updateStubLayout(stub: GuideViewStub, rect: Rect) {
    val lp = stub.layoutParams
    lp.width = rect.width()
    lp.height = rect.height()
    if (lp is ViewGroup.MarginLayoutParams) {
      lp.topMargin = rect.top - maskView.paddingTop
      lp.marginStart = rect.left - maskView.paddingStart
      lp.marginEnd = 0
      lp.bottomMargin = 0
      lp.width = rect.width()
      lp.height = rect.height()
    }
    // Reassigning layoutParams requests a new layout so the changed values take effect.
    stub.layoutParams = lp
  }

  private class ViewBindingDelegate<MV : GuideMaskView, VB : ViewBinding>(
    private val viewBinder: (View) -> VB,
    private val guide: GuideMaskView
  ) : ReadOnlyProperty<MV, VB> {

    private var cachedBinding: VB? = null

    override fun getValue(thisRef: MV, property: KProperty<*>): VB {
      // Built on first read and then cached; a read before attachTo fails because maskView is
      // still uninitialized.
      cachedBinding?.let { return it }
      val binding = viewBinder(guide.maskView)
      cachedBinding = binding
      return binding
    }
  }

  fun <MV : GuideMaskView, VB : ViewBinding> MV.viewBinding(
    viewBinder: (View) -> VB
  ): ReadOnlyProperty<MV, VB> {
    return ViewBindingDelegate(viewBinder,this)
  }
}
