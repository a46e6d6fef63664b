package kotlinx.android.synthetic.main.layout_region_drop
