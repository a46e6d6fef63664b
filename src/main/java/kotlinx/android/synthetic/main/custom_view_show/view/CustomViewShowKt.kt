package kotlinx.android.synthetic.main.custom_view_show.view
