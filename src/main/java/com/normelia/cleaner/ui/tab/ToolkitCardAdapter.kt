/*
 * Binds a list of ToolkitItem entries into a card list with three row kinds: a header row and two
 * content rows that share one layout. ToolkitTypeDelegate maps each item's own itemType to a
 * layout. convert then styles the inflated row by that same type, giving the last row of a card a
 * rounded bottom background and extra bottom padding. The screen's aspect ratio is read once, when
 * the adapter is built, and decides whether content rows get extra inner padding.
 */
package com.normelia.cleaner.ui.tab

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normelia.cleaner.databinding.ItemToolkitContentBinding
import com.normelia.cleaner.databinding.ItemToolkitHeaderBinding
import com.pithy.clean.expert.hw.R
import ease.binding.ViewBindingHelper
import ease.util.DimenUtil
import ease.model.ToolkitItem
import ease.util.DensityUtils

class ToolkitCardAdapter(list: MutableList<ToolkitItem>) :
    BaseDelegateMultiAdapter<ToolkitItem, BaseViewHolder>(list) {

    // true when the screen is narrower than 9:16
    private val narrowScreen: Boolean

    init {
        val dm = DisplayMetrics()
        val wm = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(dm)
        // Example: a 1080×2400 screen gives 0.45, which is below 0.5625, so it counts as narrow; a
        // 1080×1920 screen gives exactly 0.5625 and does not.
        narrowScreen = dm.widthPixels * 1.0f / dm.heightPixels < 9.0f / 16
        setMultiTypeDelegate(ToolkitTypeDelegate())
    }

    override fun convert(holder: BaseViewHolder, item: ToolkitItem) {
        when (holder.itemViewType) {
            ToolkitTypeDelegate.HEADER -> {
                val binding = ViewBindingHelper.getBinding(holder.itemView, ItemToolkitHeaderBinding::class.java)
                val title = item.title
                if (title != null) {
                    binding.title.text = title
                } else {
                    // A null title hides the header's text view instead of showing empty text.
                    binding.title.visibility = View.GONE
                }
            }

            ToolkitTypeDelegate.CONTENT,
            ToolkitTypeDelegate.BOTTOM_CONTENT -> {
                val binding = ViewBindingHelper.getBinding(holder.itemView, ItemToolkitContentBinding::class.java)

                // Both content types reuse one layout, so the background and padding are set on
                // every bind in both branches; otherwise a recycled bottom row would keep its
                // rounded background when reused as a middle row.
                if (holder.itemViewType == ToolkitTypeDelegate.CONTENT) {
                    binding.root.setBackgroundResource(R.color.white)
                    binding.root.setPadding(0, 0, 0, 0)
                } else if (holder.itemViewType == ToolkitTypeDelegate.BOTTOM_CONTENT) {
                    binding.root.setBackgroundResource(R.drawable.shape_white_7_bottom)
                    binding.root.setPadding(0, 0, 0, DensityUtils.dp2px(20))
                }
                binding.title.text = item.title
                binding.title.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
                // The padding is added only on narrow screens; the flag is fixed for the adapter's
                // lifetime, so no row ever needs it undone.
                if (narrowScreen) {
                    binding.contentLayout.setPadding(
                        DimenUtil.dpToPx(20f),
                        DimenUtil.dpToPx(20f),
                        DimenUtil.dpToPx(20f),
                        DimenUtil.dpToPx(20f)
                    )
                }
            }
        }
    }

    class ToolkitTypeDelegate : BaseMultiTypeDelegate<ToolkitItem>() {

        /**
         * These are read-only from outside; Java callers see them as getHeaderType(),
         * getContentType() and getBottomContentType().
         */
        companion object {
            var HEADER: Int = 0
                @JvmName("getHeaderType") get
                private set
            var CONTENT: Int = 1
                @JvmName("getContentType") get
                private set
            var BOTTOM_CONTENT: Int = 2
                @JvmName("getBottomContentType") get
                private set
        }

        init {
            addItemType(HEADER, R.layout.item_toolkit_header)
            addItemType(CONTENT, R.layout.item_toolkit_content)
            addItemType(BOTTOM_CONTENT, R.layout.item_toolkit_content)
        }

        /**
         * The type comes from the item itself, so each item's itemType must be one of the three
         * ids registered above.
         */
        override fun getItemType(data: List<ToolkitItem>, position: Int): Int {
            return data[position].itemType
        }
    }
}
