/*
 * Binds home cards in a BaseQuickAdapter list: each row shows the item's title with its icon above
 * it. On screens that are not large, the card container is shrunk to a fixed height.
 */
package com.normelia.cleaner.ui.tab

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normelia.cleaner.databinding.ItemHomeCardBinding
import com.pithy.clean.expert.hw.R
import ease.binding.BindingHelper
import ease.common.ScreenUtils
import ease.model.HomeCard as HomeCardItem
import ease.util.DensityUtils

class HomeCardAdapter(data: MutableList<HomeCardItem>?) :
    BaseQuickAdapter<HomeCardItem, BaseViewHolder>(R.layout.item_home_card, data) {
    override fun convert(holder: BaseViewHolder, item: HomeCardItem) {
        BindingHelper.bind(holder.itemView, ItemHomeCardBinding::class.java).apply {
            // Lower card height when the screen is not large
            if (!ScreenUtils.isLargeScreen()) {
                (homeCardTitle.parent.parent as ViewGroup).let {
                    val layoutParams = it.layoutParams
                    layoutParams.height = DensityUtils.dpToPx(100)
                    it.layoutParams = layoutParams
                }
            }
            homeCardTitle.text = item.title
            // The icon resource goes in the top slot; zeros leave the other three sides without a
            // drawable.
            homeCardTitle.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
        }
    }
}
