package kotlinx.android.synthetic.main.activity_base_title.view
