package kotlinx.android.synthetic.main.item_benefit.view
