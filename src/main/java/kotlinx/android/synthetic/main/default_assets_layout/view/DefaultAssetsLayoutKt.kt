package kotlinx.android.synthetic.main.default_assets_layout.view
