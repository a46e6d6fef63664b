package kotlinx.android.synthetic.main.view_stub_shopping_mall.view
