/*
 * Extension helpers that connect a ViewPager2 to a page-change listener, a bottom navigation bar
 * and a fragment adapter. Page-change listening follows the lifecycle of the pager's view tree
 * owner. bindBottomNavigation builds on it so the checked menu item follows the current page,
 * while menu taps move the pager. setupFragmentTabs installs the adapter and then raises the drag
 * threshold by reflection on private fields.
 */
package com.normelia.lib.arch.ktx

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The callback is registered on CREATE and removed on DESTROY. An observer added to an owner that
 * is already created is replayed up to its current state, so registration still happens. If the
 * view has no lifecycle owner yet, nothing is registered.
 */
fun ViewPager2.attachOnPageSelectedListener(onPageSelectedListener: (currentPosition: Int) -> Unit) {
    val observer = TabOnPageChangeCallback(onPageSelectedListener)

    findViewTreeLifecycleOwner()?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            this@attachOnPageSelectedListener.registerOnPageChangeCallback(observer)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            this@attachOnPageSelectedListener.unregisterOnPageChangeCallback(observer)
        }
    })
}

fun ViewPager2.decreaseSwipeSensitivity() {
    try {
        // Both fields are read by name. If either is missing or has another type, the exception is
        // caught and the touch slop stays as it was.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // a larger touch slop means a longer drag is needed before paging starts
        touchSlopField.set(recyclerView, touchSlop * 6)
    } catch (e: Exception) {
    }
}

fun ViewPager2.bindBottomNavigation(bottomNav: BottomNavigationView) {
    bottomNav.setOnItemSelectedListener { onBottomNavItemSelected(this, it) }
    this.attachOnPageSelectedListener { currentPosition ->
        bottomNav.menu.getItem(currentPosition).isChecked = true
    }
}

/**
 * Menu items and pages are matched by position: the item's order is used as the page index.
 * Returning false leaves the checked state to the page listener, which checks the item for the
 * page actually shown.
 */
private fun onBottomNavItemSelected(viewPager: ViewPager2, item: MenuItem): Boolean {
    viewPager.setCurrentItem(item.order)
    return false
}

fun ViewPager2.setupFragmentTabs(activity: FragmentActivity, fragments: List<Fragment>) {
    adapter = TabFragmentPagerAdapter(activity, fragments)
    decreaseSwipeSensitivity()
}
