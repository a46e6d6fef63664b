package kotlinx.android.synthetic.main.activity_base_toolbar.view
