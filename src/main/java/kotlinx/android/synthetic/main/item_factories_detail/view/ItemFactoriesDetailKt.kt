package kotlinx.android.synthetic.main.item_factories_detail.view
