package kotlinx.android.synthetic.main.module_chamber_item.view
