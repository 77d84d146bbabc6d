package com.torsalor.mop.presentation.ui.fragment

/**
 * Which screens a reload posted on the EventBus refreshes: MAIN also returns to the home tab.
 */
enum class FragmentType {
    /**
     * MAIN is the only type a reload can carry.
     */
    MAIN,
}
