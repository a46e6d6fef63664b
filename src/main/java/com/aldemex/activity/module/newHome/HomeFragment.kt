package com.aldemex.activity.module.newHome

import androidx.fragment.app.Fragment
import com.aldemex.libvanke.data.RxManager

/**
 * The list home that HomeAdapter, HomeDataModule and BannerComponent report to (absent from the tree;
 * written from those callers): its adapter of home components, the RxManager its section requests run
 * on, and the lifecycle their observers and banner reports follow.
 */
class HomeFragment : Fragment() {
    val adapter by lazy { HomeAdapter(this) }
    val rxManager = RxManager()
}
