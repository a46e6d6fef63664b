package kotlinx.android.synthetic.main.activity_common_nav.view
