package kotlinx.android.synthetic.main.union_bank_item_layout.view
