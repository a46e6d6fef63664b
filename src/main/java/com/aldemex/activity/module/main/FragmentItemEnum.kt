package com.aldemex.activity.module.main

/**
 * Stable pager ids (see GetItemId) of the main tabs whose fragment can be swapped; kept clear of
 * the position ids 0..n that other tabs get.
 */
enum class FragmentItemEnum(val id: Long) {
    ServiceFragment(1001L),
    NewServiceFragment(1002L),
    ComplexMineFragment(1003L);

    val itemId: Long
        get() = id
}
